/*
 * Drives one cold start from end to end. It seeds demo data, runs the splash until its countdown
 * has routed, builds whichever activity the started intent names, and then renders that window
 * into a PNG. Each step depends on the one before it. The splash must finish before its intent
 * exists, and the window must be laid out before a bitmap can be sized from it.
 */
package com.fennovan.symerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device would, in Robolectric (the host), against the replacement server: App, then the
 * launcher MainActivity; prints the screen the splash opens and saves a screenshot of it as target/launch.png.
 * Not a test (the name keeps it out of `mvn test`); run it with `mvn -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        JobSupport.server().seedDemo();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Six seconds of main-looper time outlasts the countdown from 5. With less time,
        // getNextStartedActivity returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        JobSupport.waitUntil("screen drawn", () -> opened.getWindow().getDecorView().getWidth() > 0);
        View root = opened.getWindow().getDecorView();
        // Width and height are nonzero only because of the wait above; createBitmap rejects a zero
        // size.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("opened: " + screen.getSimpleName() + ", screenshot target/launch.png");
    }
}
