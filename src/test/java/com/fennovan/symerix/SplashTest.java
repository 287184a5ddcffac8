/*
 * Runs the splash screen three times under different stored login values and checks which activity
 * each run starts. It then checks that leaving early starts nothing. runSplash is the shared
 * driver for these runs. The values written between calls persist, so each case builds on the
 * state left by the previous one and the order of the assertions matters.
 */
package com.fennovan.symerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.activity.PerfectDataOneActivity;
import com.fennovan.symerix.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import app.common.util.CommonUtils;

/** J01: the splash counts down from 5 and routes by the stored token and verify state. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Intent runSplash() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity splash = controller.get();
        assertEquals("5", splash.countdownText.getText().toString());
        // Six seconds covers the countdown from "5" to its end. After that the splash must have
        // finished itself and queued its start intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void routesByLoginState() {
        // No token is stored yet, so the route is the login screen.
        assertEquals(LoginActivity.class.getName(), runSplash().getComponent().getClassName());

        CommonUtils.putValue(App.instance, "token", "t1");
        CommonUtils.putValue(App.instance, "verify", "0");
        // A token with verify "0" routes to profile completion; verify "1" below routes to home.
        assertEquals(PerfectDataOneActivity.class.getName(), runSplash().getComponent().getClassName());

        CommonUtils.putValue(App.instance, "verify", "1");
        assertEquals(HomeActivity.class.getName(), runSplash().getComponent().getClassName());

        // left with back before the countdown ends: no page opens after it
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().onBackPressed();
        // The activity is destroyed before the looper idles. The null check below therefore proves
        // that no delayed start from the countdown fires after the screen is gone.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
