/*
 * Shared static helpers for the Robolectric job tests: one Backend for the whole JVM, the current
 * App's sender and chat client pointed at it, users with fresh mobile numbers, sign-in by writing
 * the values a login stores, and polling waits that idle the main looper. server() has to run
 * after each test's App is created, directly or through user and signIn, because it clears what
 * earlier tests left behind and starts the request dispatcher that App needs. Every helper is
 * static and the class can't be instantiated.
 */
package com.fennovan.symerix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatra.base.client.net.bagsend.BagSend;
import com.calsatra.base.client.net.bagsend.BagSendTask;
import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.base.App;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.Backend;
import app.common.util.CommonUtils;

/** Shared by the job tests: one replacement server for the run, the app pointed at it, a signed-in user. */
public final class JobSupport {
    /**
     * Created on the first server() call and kept for the run; tests add records to it directly
     * and read what the app changed.
     */
    public static Backend backend;
    /**
     * The sender of the previous test's App, kept so it can be pointed away once a new App
     * appears.
     */
    private static BagSend lastSend;
    /**
     * Starts at 100, so the first number made ends in 0101.
     */
    private static final AtomicInteger phones = new AtomicInteger(100);

    private JobSupport() {
    }

    /** Starts the server once and points the App's senders and the chat client at it (after App.onCreate). */
    public static Backend server() {
        if (backend == null) {
            backend = Backend.start(0);
        }
        // TaskManager runs one BagSendTask per class for the whole JVM, and the first App's never returns
        // (one App per process on a device); each later test's App gets its dispatcher started here.
        BagSendTask task = DataSave.context.getBean(BagSendTask.class);
        // The lock, EventBus and selector resets below run only when a dispatcher must be started,
        // once per new App.
        if (task.thread == null) {
            // a request of an earlier test whose callback never ran (its main looper was reset) still
            // holds its function's lock: this App's requests get fresh locks
            try {
                // lock_map is read with get(null), so it is a static map shared by every sender.
                Field locks = BagSend.class.getDeclaredField("lock_map");
                locks.setAccessible(true);
                ((Map<?, ?>) locks.get(null)).clear();
                // screens of earlier tests are never destroyed: a fresh default EventBus leaves them behind
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                // With defaultInstance null, the next EventBus.getDefault() call builds a fresh
                // bus, so new screens do not share one with earlier ones.
                bus.set(null, null);
                // the picture selector opens again only 800 ms after it last opened, or its result goes
                // to the listener an earlier test's screen left
                Field picked = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
                picked.setAccessible(true);
                // A last-open time of 0 means the next open is not ignored as too soon after the
                // last.
                picked.setLong(null, 0);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // The daemon flag keeps this thread from holding the JVM open; the wait below ends
            // once run() has set task.thread.
            Thread dispatcher = new Thread(task::run);
            dispatcher.setDaemon(true);
            dispatcher.start();
            waitUntil("request dispatcher", () -> task.thread != null);
        }
        // requests an earlier test's screens left waiting in its App's sender would go out under this App's
        // session (still empty: their 4012 handlers log this App out, clearing the token signIn stores and
        // stopping a chat login), so that sender is pointed at a closed port
        if (App.bagSend != lastSend) {
            // The first call only records the sender; later ones aim the old sender at loopback
            // port 1, where its requests fail to connect.
            if (lastSend != null) {
                lastSend.setServerUrl("127.0.0.1:1");
            }
            lastSend = App.bagSend;
        }
        // Runs on every call, not only the first, because each test's App has its own sender and
        // chat options to point at the backend.
        App.bagSend.setServerUrl(backend.address());
        EMClient.getInstance().getOptions().setRestServer(backend.address());
        return backend;
    }

    /** A fresh mobile number for each user a test makes. */
    public static String newMobile() {
        // A fixed prefix plus the counter padded to at least four digits, e.g. 101 gives
        // "13900000101".
        return "1390000" + String.format("%04d", phones.incrementAndGet());
    }

    /** A user with a complete profile. */
    public static Backend.User user(String nickname, int sex) {
        // Every user gets the same birth date, region, height 170 and weight 55; server() runs
        // first so the backend exists.
        return server().addUser(newMobile(), nickname, sex, "1995-05-05", "浙江", "杭州", 170, 55);
    }

    /** Stores what LoginResultCallback stores after user/login for this user (token, verify, ids). */
    public static Backend.User signIn(Backend.User u) {
        // The same token goes into the named preferences file and through CommonUtils; commit()
        // writes synchronously, so reads right after see it.
        String token = server().sessionFor(u);
        App app = App.instance;
        app.getSharedPreferences("calsatra", 0).edit().putString("token", token).commit();
        CommonUtils.putValue(app, "token", token);
        CommonUtils.putValue(app, "phone", u.mobile);
        CommonUtils.putValue(app, "userName", u.hxId);
        CommonUtils.putValue(app, "psd", u.chatPassword);
        CommonUtils.putValue(app, "verify", "1");
        return u;
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Gives 30 seconds and idles before each check, so callbacks other threads posted to the
        // main looper run first; fails naming what it waited for.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the value stays the same object for half a second (a screen that loads more than once). */
    public static void settled(String what, Supplier<Object> value) {
        // One-slot arrays hold state across calls of the lambda.
        Object[] shown = {null};
        long[] since = {0};
        waitUntil(what + " settled", () -> {
            // Compares by identity: each new object restarts the 500 ms timer. If the value is
            // null from the first poll, since stays 0 and the wait ends at once.
            if (value.get() != shown[0]) {
                shown[0] = value.get();
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 500;
        });
    }

    /** Waits for a toast with this text, plain or drawn with its own view (BaseActivity/BaseFragment showToast). */
    public static void waitForToast(String text) {
        // Only the latest toast is checked, so a toast already replaced by another won't match.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast())
                || ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && findText(ShadowToast.getLatestToast().getView(), text) != null);
    }

    /** Waits until the activity has started the given screen (the last started intent) and returns that intent. */
    public static Intent waitForStart(Activity from, Class<?> screen) {
        waitUntil(screen.getSimpleName(), () -> {
            // peek leaves the intent queued; only the final getNextStartedActivity removes and
            // returns it.
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** The first view under root showing exactly this text, or null. */
    public static View findText(View root, String text) {
        // Depth-first, parent before children; contentEquals needs the whole shown text to match,
        // not a part of it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }
}
