/*
 * Runs the settings and account jobs end to end: the settings page, log out, changing the bound
 * phone, deleting the account and the blacklist. Each test signs a user in and opens the screen,
 * either by the same clicks a user makes or by building it directly. It then checks both the UI
 * and the in-process Backend, whose sessions, codes, users and blacklist the tests read and edit.
 * The token in the calsatra preferences marks being signed in: empty after log out or deletion,
 * replaced after a phone change. The blacklist test finally points the client at an unreachable
 * address to reach the error and load-more paths.
 */
package com.fennovan.symerix.activity;

import static app.community.MineJobsTest.follow;
import static app.community.MineJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calsatra.base.appbean.bean.UserInfoBean;
import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import app.chat.MmkvStore;
import app.community.MineFragment;
import app.community.MineJobsTest;
import backend.Backend;
import app.common.util.CommonUtils;

/** Settings and account: settings page, log out, change phone, delete account, blacklist (J58–J62). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    static String token() {
        // Mode 0 is the private mode; an absent token reads as an empty string, which these tests
        // treat as signed out.
        return App.instance.getSharedPreferences("calsatra", 0).getString("token", "");
    }

    static SetingActivity openSettings(Backend.User me) {
        // Reaches settings the way a user does, through the Mine tab's rlUserMoments row, and
        // follows the SetingActivity it starts.
        MineFragment mine = MineJobsTest.openMine();
        mine.getView().findViewById(R.id.rlUserMoments).performClick();
        return follow(mine.getActivity(), SetingActivity.class);
    }

    static void assertStartsLoginAsNewTask(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Comparing the whole flag set means no flag beyond NEW_TASK and CLEAR_TASK may be
        // present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    /** J58: 设置 shows the masked phone, the version and the push switch from pushStatus; rows open their screens. */
    @Test
    public void settingsPage() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        // Set before the screen opens, so the switch state checked below comes from this value;
        // pushStatus 0 is expected to show the switch on.
        me.pushStatus = 0;
        SetingActivity settings = openSettings(me);
        assertEquals("设置", settings.titleView.getText().toString());
        // The mask keeps the first three digits and everything from index 7, so 13812345678 shows
        // as +86 138****5678.
        assertEquals("+86 " + me.mobile.substring(0, 3) + "****" + me.mobile.substring(7), settings.phoneView.getText().toString());
        assertTrue(settings.versionView.getText().toString().startsWith("V"));
        // The switch and pendingCount reach these values only after the screen's load, so the test
        // polls for them.
        JobSupport.waitUntil("push switch", () -> settings.switchButton.isChecked() && settings.pendingCount == 1);

        settings.findViewById(R.id.ll_account_security).performClick();
        assertEquals(AccountAndSecurityActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.ll_backlist).performClick();
        assertEquals(MyBlackListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.ll_logout).performClick();
        assertEquals(LogoutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** J59: 退出登录 ends the session on the server, clears token and verify, opens login as a new task. */
    @Test
    public void logOut() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        SetingActivity settings = openSettings(me);
        // Read before logging out so that the server's session for this token can be checked
        // afterwards.
        String token = token();
        JobSupport.waitUntil("settings loaded", () -> settings.pendingCount == 1);
        assertNotNull(MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class));
        assertNotNull(JobSupport.findText(settings.accountLayout, "退出登录"));
        settings.findViewById(R.id.rl_account).performClick();
        // Log out finishes asynchronously, so the test polls until the stored token is empty.
        JobSupport.waitUntil("logged out", () -> token().isEmpty());
        assertStartsLoginAsNewTask(settings);
        // Logging out must revoke the session on the server, not only forget it locally.
        assertTrue(JobSupport.backend.sessions.get(token).revoked);
        assertEquals("", CommonUtils.getValue(App.instance, "verify", ""));
        assertNull(MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class));
    }

    /** J60: code to the old phone, verify it (a wrong code is refused), then the new phone's code (a malformed number is refused); "修改成功", new phone and token stored. */
    @Test
    public void changeBoundPhone() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        // Kept to prove later that the phone change issued a different token.
        String oldToken = token();
        JobSupport.server();
        AccountAndSecurityActivity security = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        security.changePhoneButton.performClick();
        waitForToast("发送成功");
        // Once the code is sent, the send button stays disabled.
        assertFalse(security.changePhoneButton.isEnabled());
        // 000000 is not the code the server issued, so it must be refused with 验证码错误.
        security.verifyCodeInput.setText("000000");
        security.changePasswordText.performClick();
        waitForToast("验证码错误");
        // lastCode returns the code the server last issued to that number.
        security.verifyCodeInput.setText(JobSupport.backend.lastCode(me.mobile));
        assertTrue(security.changePasswordText.isEnabled());
        security.changePasswordText.performClick();
        // The second step opens asynchronously after the server accepts the code.
        JobSupport.waitUntil("second step", () -> shadowOf(security).peekNextStartedActivity() != null);
        AccountAndSecurityActivity2 change = follow(security, AccountAndSecurityActivity2.class);

        change.sendCodeButton.performClick();
        waitForToast("手机号不能为空");
        // Seven digits is too short for a phone number, so it fails the format check.
        change.mobileInput.setText("1390000");
        change.sendCodeButton.performClick();
        waitForToast("手机号格式不正确");
        String newMobile = JobSupport.newMobile();
        change.mobileInput.setText(newMobile);
        // Confirming before any code is entered is refused with 验证码不能为空.
        change.confirmButton.performClick();
        waitForToast("验证码不能为空");
        change.sendCodeButton.performClick();
        JobSupport.waitUntil("code sent", () -> JobSupport.backend.lastCode(newMobile) != null);
        change.codeInput.setText(JobSupport.backend.lastCode(newMobile));
        change.confirmButton.performClick();
        waitForToast("修改成功");
        assertTrue(change.isFinishing());
        // The server's user record, the stored phone and the token all change, and the new token
        // still maps to the same userId.
        assertEquals(newMobile, me.mobile);
        assertEquals(newMobile, CommonUtils.getValue(App.instance, "phone", ""));
        assertTrue(!token().isEmpty() && !token().equals(oldToken));
        assertEquals(me.userId, JobSupport.backend.sessions.get(token()).userId);
    }

    /** J61: 注销 -> 安全验证: code, confirm dialog (cancel closes it; a wrong code is refused), account removed, logout flag, login as a new task. */
    @Test
    public void deleteAccount() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        JobSupport.server();
        LogoutActivity notice = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // The notice screen leads to 安全验证 before anything is deleted.
        notice.findViewById(R.id.safety_verify_button).performClick();
        SafetyVerifyActivity verify = follow(notice, SafetyVerifyActivity.class);
        assertEquals("安全验证", verify.titleView.getText().toString());
        verify.sendCodeView.performClick();
        JobSupport.waitUntil("code sent", () -> JobSupport.backend.lastCode(me.mobile) != null);
        verify.codeEdit.setText("000000");
        // The verify button opens a confirm dialog; the wrong code is refused after tv_confirm,
        // and the account stays ACTIVE.
        verify.verifyView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("验证码错误");
        assertEquals(Backend.ACTIVE, me.status);
        verify.codeEdit.setText(JobSupport.backend.lastCode(me.mobile));

        verify.verifyView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog, and the account stays ACTIVE even though the right code is now
        // entered.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Backend.ACTIVE, me.status);

        verify.verifyView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The logout preference set to 1 is the signal that deletion has completed.
        JobSupport.waitUntil("account deleted", () -> "1".equals(CommonUtils.getValue(App.instance, "logout", "")));
        assertEquals(Backend.CANCELLED, me.status);
        assertEquals("", token());
        assertStartsLoginAsNewTask(verify);
    }

    static Backend.Block block(Backend.User me, Backend.User other) {
        // Writes a block straight into the server's blacklist, bypassing the UI, so the list can
        // be tested with known rows.
        Backend.Block block = new Backend.Block();
        block.userId = me.userId;
        block.shieldingUserId = other.userId;
        block.createTime = System.currentTimeMillis();
        JobSupport.backend.blacklist.add(block);
        return block;
    }

    static boolean blocks(Backend.User me, Backend.User other) {
        // True when any record has me as the blocker and other as the blocked user; the direction
        // matters.
        return JobSupport.backend.blacklist.stream().anyMatch(k -> k.userId == me.userId && k.shieldingUserId == other.userId);
    }

    /** Lets the screen's time run on (the list's pull-to-refresh animates before it loads). */
    static boolean shown(android.view.View view) {
        // Each call moves the main looper clock 20 ms, so polling with it lets the pull-to-refresh
        // animation finish between checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return view.getVisibility() == android.view.View.VISIBLE;
    }

    /** J62: 我的黑名单 lists the blocked users; swipe 删除 asks "将Ta移出黑名单?", the server drops the block and the row goes. */
    @Test
    public void blacklist() {
        Backend.User me = JobSupport.signIn(JobSupport.user("小明", 0));
        JobSupport.server();
        // Opened before any block exists, so the first load returns nothing and the empty layout
        // shows.
        MyBlackListActivity empty = Robolectric.buildActivity(MyBlackListActivity.class).setup().get();
        JobSupport.waitUntil("empty layout", () -> shown(empty.emptyLayout));

        Backend.User a = JobSupport.user("阿花", 1), b = JobSupport.user("阿草", 1);
        block(me, a);
        block(me, b);
        // A fresh activity loads the list again, now with both blocks present.
        MyBlackListActivity page = Robolectric.buildActivity(MyBlackListActivity.class).setup().get();
        JobSupport.waitUntil("rows", () -> MineJobsTest.row(page.blackListView, "阿花") != null && MineJobsTest.row(page.blackListView, "阿草") != null);

        SwipeMenuLayout row = (SwipeMenuLayout) MineJobsTest.row(page.blackListView, "阿花");
        // Opens the swipe menu, then clicks the parent of the 删除 text, the view that holds that
        // label.
        row.smoothOpenRightMenu();
        ((android.view.View) JobSupport.findText(row, "删除").getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(JobSupport.findText(dialog.getWindow().getDecorView(), "将Ta移出黑名单?") != null);
        // Confirming removes only the chosen row: 阿草's block and row remain.
        MineJobsTest.confirmOptionsDialog();
        JobSupport.waitUntil("row removed", () -> MineJobsTest.row(page.blackListView, "阿花") == null);
        assertTrue(MineJobsTest.row(page.blackListView, "阿草") != null);
        assertFalse(blocks(me, a));
        assertTrue(blocks(me, b));

        // offline, the list never loaded: pulling up to load more asks again
        App.bagSend.setServerUrl("127.0.0.1:1");
        MyBlackListActivity offline = Robolectric.buildActivity(MyBlackListActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the first load is asked for
        JobSupport.waitUntil("error layout", () -> offline.errorLayout.getVisibility() == android.view.View.VISIBLE);
        // Pulling up on the failed list makes a load-more request; the check below expects
        // listType to read 1 afterwards.
        offline.refreshLayout.autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, offline.listType);
        JobSupport.server();
    }
}
