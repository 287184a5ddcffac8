/*
 * Drives the filter screen and nickname search through Robolectric against the in-process Backend.
 * The height test seeds users outside 160–180, drags the range bar with synthetic touches and
 * saves. It then hands the result back to HomeActivity, checks that the reloaded cards stay in
 * range, and checks that a new filter screen restores the saved range. The search test types into
 * the input, waits for the asynchronous list, opens a row's profile, then types a text that
 * matches nothing and expects the empty view.
 */
package com.fennovan.symerix.activity;

import static app.community.MatchCardsJobsTest.openCards;
import static com.fennovan.symerix.JobSupport.server;
import static com.fennovan.symerix.JobSupport.waitForStart;
import static com.fennovan.symerix.JobSupport.newMobile;
import static com.fennovan.symerix.JobSupport.user;
import static com.fennovan.symerix.JobSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.widget.RxSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.community.RandomUserFragment;
import backend.Backend;
import app.common.util.CommonUtils;

/** Tab 友爱's filter screen (J16) and nickname search (J17). */
@RunWith(RobolectricTestRunner.class)
public class SearchAndFilterJobsTest {

    /** Drags one thumb of a range bar as a finger does, from one value to another. */
    static void drag(RxSeekBar bar, float from, float to) {
        float y = bar.getHeight() / 2f;
        // Maps a value to an x coordinate: the track's left edge plus its width times the value's
        // fraction. For example, with lineLeft 20, lineWidth 1000 and toPercent 0.5, this gives
        // 520.
        float x0 = bar.lineLeft() + bar.lineWidth() * bar.toPercent(from);
        // The target adds 0.002 to the fraction, so with the same bar a 0.5 target lands at 522,
        // just right of the exact point.
        float x1 = bar.lineLeft() + bar.lineWidth() * (bar.toPercent(to) + 0.002f);
        // All three events share downTime t and are 50 ms apart, so the bar sees a single press,
        // move and release gesture.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y, 0));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** J16: 筛选 opens the filter; the height bar set to 160–180 is saved, returned as 505 and the cards reload within it. */
    @Test
    public void filterCardsByHeight() {
        Backend backend = server();
        // Heights 150 and 190 lie outside 160–180, so both must drop out once the filter applies.
        backend.addUser(newMobile(), "矮个", 0, "1995-05-05", "浙江", "杭州", 150, 45);
        backend.addUser(newMobile(), "高个", 0, "1995-05-05", "浙江", "杭州", 190, 80);
        user("中个", 0);
        RandomUserFragment cards = openCards(user("筛选人", 1));
        HomeActivity home = (HomeActivity) cards.requireActivity();

        cards.actionLayout.performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScreenActivity.class.getName(), started.intent.getComponent().getClassName());
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, started.intent).setup().get();
        // Before any drag the label reads 不限 with a leading space, the same space that prefixes
        // the range text below.
        assertEquals(" 不限", text(screen, R.id.tv_height));
        drag(screen.heightSeekBar, 120, 160);
        // The first drag moves the low thumb up from 120, the second the high thumb down from 200.
        drag(screen.heightSeekBar, 200, 180);
        assertEquals(" 160-180", text(screen, R.id.tv_height));
        screen.saveView.performClick();

        assertEquals(505, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("160", result.getStringExtra("minHeight"));
        assertEquals("180", result.getStringExtra("maxHeight"));
        // Bounds the test never touched still come back with their starting values.
        assertEquals("18", result.getStringExtra("minage"));
        assertEquals("150", result.getStringExtra("maxWeight"));
        // The filter is also stored under the key max, as text that contains the minHeight field.
        assertTrue(String.valueOf(CommonUtils.getValue(App.instance, "max", "")).contains("\"minHeight\":\"160\""));

        // Delivers the result to HomeActivity as if the filter screen had finished, which starts
        // the reload.
        shadowOf(home).receiveResult(started.intent, 505, result);
        // the cards are cleared at once and reloaded within the bounds
        waitUntil("filtered cards", () -> !cards.records.isEmpty());
        assertTrue(cards.records.stream().allMatch(r -> r.getHeight() >= 160 && r.getHeight() <= 180));

        // A fresh screen built without any intent must show the stored range again.
        ScreenActivity again = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        assertEquals(" 160-180", text(again, R.id.tv_height));
        assertArrayEquals(new float[]{160, 180}, again.heightSeekBar.getCurrentRange(), 0f);
    }

    /** J17: the search icon opens SearchActivity; typing lists matching nicknames, a row opens the profile, no match shows the empty view. */
    @Test
    public void searchByNickname() {
        server();
        Backend.User star = user("星空漫步", 0);
        RandomUserFragment cards = openCards(user("搜索人", 1));
        cards.searchButton.performClick();
        Intent open = waitForStart(cards.requireActivity(), SearchActivity.class);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();

        ((EditText) search.findViewById(R.id.search_input)).setText("空漫");
        // Results arrive asynchronously, so the test polls for the first row.
        waitUntil("results", () -> search.resultList.getChildCount() > 0);
        View row = search.resultList.getChildAt(0);
        assertEquals("星空漫步", ((TextView) row.findViewById(R.id.fri_name)).getText().toString());
        row.performClick();
        Intent details = waitForStart(search, UserDetailsActivity.class);
        assertEquals(String.valueOf(star.userId), details.getStringExtra("userId"));

        ((EditText) search.findViewById(R.id.search_input)).setText("无此昵称");
        // With no match the empty view shows and the list itself is hidden.
        waitUntil("empty view", () -> search.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.resultList.getVisibility());
    }
}
