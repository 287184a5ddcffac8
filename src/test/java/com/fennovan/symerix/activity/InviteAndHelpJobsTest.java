/*
 * Follows two flows from settings and profile screens into the pages they launch. The help test
 * clicks three rows in turn. For each started intent it builds the WebActivity and checks the type
 * extra, the title and the URL the WebView last loaded. The invite test hosts the profile fragment
 * alone in a plain activity and follows its button to the invite screen. There it waits for the QR
 * image and counts SDK log lines recording each share being refused. After every test, settle lets
 * late replies arrive so they do not reach the next test.
 */
package com.fennovan.symerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** J63 invite friends (QR code, WeChat shares), J64 help center rows. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndHelpJobsTest {

    /** J64: settings -> 帮助中心; the three rows open WebActivity with types 1, 0 and 2 and their pages. */
    @Test
    public void helpCenterOpensTheThreePages() {
        JobSupport.signIn(JobSupport.user("帮助", 0));
        SetingActivity settings = Robolectric.setupActivity(SetingActivity.class);
        settings.findViewById(R.id.ll_help_center).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class, open).setup().get();
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.AppCommonTopLabelTextView)).getText().toString());

        // These are parallel arrays indexed by i: row id, expected title, page file and type
        // extra. For example, row 0 must open type 1, show 用户协议 and load the server base followed
        // by proilcy/user.html.
        int[] rows = {R.id.user_agreement_layout, R.id.privacy_policy_layout, R.id.feedback_layout};
        String[] titles = {"用户协议", "隐私政策", help.getString(R.string.app_agreement_title)};
        String[] pages = {"user.html", "privacy.html", "behavior.html"};
        int[] types = {1, 0, 2};
        for (int i = 0; i < 3; i++) {
            help.findViewById(rows[i]).performClick();
            // Each click queues one intent, and taking it here keeps the queue in step with the
            // loop.
            Intent page = shadowOf(help).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(types[i], page.getIntExtra("type", -1));
            WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
            assertEquals(titles[i], web.titleText.getText().toString());
            WebView view = findWebView(web);
            // The URL is compared whole: the server base, then the fixed proilcy/ folder, then the
            // page file, joined with no separator added.
            assertEquals(App.bagSend.getHttpServer() + "proilcy/" + pages[i], shadowOf(view).getLastLoadedUrl());
        }
    }

    /**
     * J63: 我的 -> 邀请好友 shows the QR code of the download address; each WeChat button captures
     * the window and hands it to the served WeChat OpenSDK, which refuses here (no WeChat app).
     */
    @Test
    public void inviteFriendsShowsQrAndSharesToWeChat() {
        JobSupport.signIn(JobSupport.user("邀请", 1));
        // the 我的 tab, hosted on its own (HomeActivity's other tabs belong to other jobs)
        androidx.appcompat.app.AppCompatActivity home = Robolectric.setupActivity(androidx.appcompat.app.AppCompatActivity.class);
        // commitNow runs the fragment's lifecycle at once, so its view exists once the profile
        // wait below passes.
        app.community.MineFragment mine = new app.community.MineFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        JobSupport.waitUntil("profile", () -> mine.userInfo != null);
        mine.getView().findViewById(R.id.rlSettings).performClick();
        // The invite screen is started for a result, so its intent appears only in
        // getNextStartedActivityForResult and not in the plain queue.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(InviteFriendsActivity.class.getName(), open.getComponent().getClassName());

        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, open).setup().get();
        assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.title)).getText().toString());
        ImageView qr = invite.findViewById(R.id.download_image);
        JobSupport.waitUntil("QR code", () -> qr.getDrawable() != null);
        // the 89×89 code, scaled by Glide into the 160dp view (Robolectric's legacy graphics keep no pixels)
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Pixels cannot be checked here, so a square bitmap is the evidence that a code image was
        // set.
        assertEquals(code.getWidth(), code.getHeight());

        // Clearing the log first means only lines produced by the two clicks below are counted.
        ShadowLog.clear();
        invite.wxSessionButton.performClick();
        invite.wxTimelineButton.performClick();
        List<String> refused = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .map(l -> l.msg).filter(m -> m.contains("signature check failed")).collect(Collectors.toList());
        // One refusal per button is expected, and the screen stays open after both.
        assertEquals(2, refused.size());
        assertFalse(invite.isFinishing());
    }

    /** Lets replies still on their way reach the main looper (see OnlineServiceJobsTest.settle). */
    @org.junit.After
    public void settle() {
        // Reuses the other class's cleanup, so both classes wait for late replies the same way.
        new OnlineServiceJobsTest().settle();
    }

    /**
     * Searches the window's view tree breadth-first and returns the first WebView. It returns null
     * when none is attached, which makes the caller's shadowOf fail.
     */
    static WebView findWebView(android.app.Activity a) {
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (v instanceof WebView) {
                return (WebView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    q.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }
}
