/*
 * Drives the login screen's checks and outcomes against the test backend. openLogin sets up the
 * server and builds a fresh LoginActivity, type writes straight into a field, and nextScreen reads
 * the class of the next started activity. Launch flags are written before openLogin so the new
 * screen starts in that state: First controls the consent dialog and logout controls the deletion
 * notice. Verification codes are read from the backend with lastCode rather than guessed. Waits
 * poll for toasts or for the screen to finish, except where the countdown timing itself is under
 * test.
 */
package com.fennovan.symerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.MainActivity;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.chat.MmkvStore;
import backend.Backend;
import app.common.util.CommonUtils;

/** J02–J06 on the login screen, J67 forced logout on a session error. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    static LoginActivity openLogin() {
        JobSupport.server();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * setText puts the text in place without simulated typing; TextWatchers on the field still
     * run.
     */
    static void type(LoginActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String nextScreen(android.app.Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started, so a caller can assert that no navigation
        // happened.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** J02: the first launch asks for consent; its links open the pages; agree ticks the box, refuse leaves. */
    @Test
    public void firstLaunchConsent() {
        // Forces the first-launch path. The flag stays true until the consent dialog is answered.
        MmkvStore.putValue("First", true);
        LoginActivity login = openLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // not answered yet: closing the app now brings the dialog again on the next launch
        assertTrue(MmkvStore.store.decodeBool("First", false));

        TextView message = dialog.findViewById(R.id.message_text);
        // The message holds two clickable spans in order: the agreement link opens type 1, and the
        // privacy link opens type 0.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(1, page.getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(0, shadowOf(login).getNextStartedActivity().getIntExtra("type", -1));

        JobSupport.clickText(dialog.getWindow().getDecorView(), "同意");
        assertFalse(dialog.isShowing());
        assertTrue(login.agreeCheckBox.isChecked());
        // Idling lets the queued cancel run before First is read back.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog reports its cancel through the main looper
        assertFalse(MmkvStore.store.decodeBool("First", true));

        // refused: the login screen closes and the dialog comes again on the next launch
        MmkvStore.putValue("First", true);
        LoginActivity again = openLogin();
        Dialog second = ShadowDialog.getLatestDialog();
        JobSupport.clickText(second.getWindow().getDecorView(), "不同意并退出");
        assertFalse(second.isShowing());
        assertTrue(again.isFinishing());
        assertTrue(MmkvStore.store.decodeBool("First", false));
    }

    /** J03: the agreement and privacy links open WebActivity on their pages. */
    @Test
    public void agreementAndPrivacyPages() {
        // A false First keeps the consent dialog away, so the clicks below reach the link views.
        MmkvStore.putValue("First", false);
        LoginActivity login = openLogin();
        login.findViewById(R.id.protocolTextView).performClick();
        WebActivity agreement = Robolectric.buildActivity(WebActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", agreement.titleText.getText().toString());
        assertEquals(App.bagSend.getHttpServer() + "proilcy/user.html", shadowOf(agreement.webView).getLastLoadedUrl());

        login.findViewById(R.id.policyTextView).performClick();
        WebActivity policy = Robolectric.buildActivity(WebActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("隐私政策", policy.titleText.getText().toString());
        assertEquals(App.bagSend.getHttpServer() + "proilcy/privacy.html", shadowOf(policy.webView).getLastLoadedUrl());
    }

    /** J04: the phone checks, then user/message makes a code and the button counts down 60 s; a second request within 60 s is refused. */
    @Test
    public void requestSmsCode() {
        LoginActivity login = openLogin();
        View button = login.findViewById(R.id.loginLayout);
        button.performClick();
        JobSupport.waitForToast("手机号不能为空");
        // This number fails the phone check, which produces a different toast from the empty case.
        type(login, R.id.phoneEdit, "12812345678");
        button.performClick();
        JobSupport.waitForToast("手机号错误，请检查手机号");

        // newMobile gives a number with no code yet, so the backend's 60-second limit starts from
        // nothing.
        String mobile = JobSupport.newMobile();
        type(login, R.id.phoneEdit, mobile);
        button.performClick();
        JobSupport.waitForToast("发送成功");
        assertNotNull(JobSupport.backend.lastCode(mobile));
        assertFalse(button.isEnabled());
        // A second screen requesting for the same number shows the server's refusal. It must leave
        // no spinner and the window alpha back at 1.
        LoginActivity again = openLogin();
        type(again, R.id.phoneEdit, mobile);
        again.findViewById(R.id.loginLayout).performClick();
        JobSupport.waitForToast("验证码已发送，请稍后再试");
        assertEquals(View.GONE, again.progressView.getVisibility());
        assertEquals(1.0f, again.getWindow().getAttributes().alpha, 0f);
        // After 10 s of looper time, the first screen's counter reads 49 or 50 depending on when
        // its first tick ran. Another 51 s passes the 60 s mark and restores the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(login.hintText.getText().toString().matches("倒计时(49|50)秒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("获取验证码", login.hintText.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** J05: the login checks, a wrong code, then login: token stored, chat login, next screen by profile state. */
    @Test
    public void loginWithSmsCode() {
        LoginActivity login = openLogin();
        String mobile = JobSupport.newMobile();
        // agreement_layout acts as the login button, while loginLayout requests the code.
        View submit = login.findViewById(R.id.agreement_layout);
        type(login, R.id.phoneEdit, mobile);
        submit.performClick();
        JobSupport.waitForToast("验证码不能为空");
        // Before any code was sent, six zeros pass the empty check. They then meet the checkbox
        // check, and finally the server's wrong-code refusal.
        type(login, R.id.verificationCode, "000000");
        login.agreeCheckBox.setChecked(false);
        submit.performClick();
        JobSupport.waitForToast("未选择复选框协议");
        login.agreeCheckBox.setChecked(true);
        submit.performClick();
        JobSupport.waitForToast("验证码错误");
        // A refused login hides the progress view again, so the user can retry.
        assertEquals(View.GONE, login.progressView.getVisibility());

        login.findViewById(R.id.loginLayout).performClick();
        JobSupport.waitForToast("发送成功");
        type(login, R.id.verificationCode, JobSupport.backend.lastCode(mobile));
        submit.performClick();
        JobSupport.waitUntil("login", login::isFinishing);
        // A new number creates a user with no profile, which routes to profile completion.
        assertEquals(PerfectDataOneActivity.class.getName(), nextScreen(login));
        Backend.User created = JobSupport.backend.userByMobile(mobile);
        String token = App.instance.getSharedPreferences("calsatra", 0).getString("token", "");
        // The token stored in calsatra must map to a backend session of the new user, and the chat
        // login must use that user's hxId.
        assertEquals(created.userId, JobSupport.backend.sessions.get(token).userId);
        assertEquals(mobile, CommonUtils.getValue(App.instance, "phone", ""));
        assertEquals(created.hxId, EMClient.getInstance().getCurrentUser());

        // a user whose profile is complete goes to the home screen, verified
        Backend.User done = JobSupport.user("小明", 0);
        LoginActivity second = openLogin();
        type(second, R.id.phoneEdit, done.mobile);
        second.findViewById(R.id.loginLayout).performClick();
        JobSupport.waitUntil("code sent", () -> JobSupport.backend.lastCode(done.mobile) != null);
        type(second, R.id.verificationCode, JobSupport.backend.lastCode(done.mobile));
        second.agreeCheckBox.setChecked(true);
        // submit is reassigned to the second screen's button; the old view belongs to the finished
        // first screen.
        submit = second.findViewById(R.id.agreement_layout);
        submit.performClick();
        JobSupport.waitUntil("login", second::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextScreen(second));
        assertEquals("1", CommonUtils.getValue(App.instance, "verify", ""));
    }

    /** J06: after the account was deleted the login screen shows the notice once; confirm clears it. */
    @Test
    public void noticeAfterAccountDeletion() {
        // logout is set before opening so the notice shows on creation. First set to false keeps
        // the consent dialog from appearing over it.
        CommonUtils.putValue(App.instance, "logout", "1");
        MmkvStore.putValue("First", false);
        openLogin();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.logout_confirm_button).performClick();
        assertFalse(notice.isShowing());
        // Confirming resets logout to an empty string, so the notice is shown only once.
        assertEquals("", CommonUtils.getValue(App.instance, "logout", ""));
    }

    /** J67: a revoked session (4012) met on the home screen logs the user out to a fresh login task. */
    @Test
    public void revokedSessionLogsOut() {
        JobSupport.server();
        JobSupport.signIn(JobSupport.user("小芳", 1));
        String token = App.instance.getSharedPreferences("calsatra", 0).getString("token", "");
        // The splash runs with a valid session and routes to home. Revoking only afterwards makes
        // the home screen the first to meet the 4012 error.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        JobSupport.backend.sessions.get(token).revoked = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        JobSupport.waitUntil("logout", () -> App.instance.getSharedPreferences("calsatra", 0).getString("token", "").isEmpty());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags checks that they are set without requiring every other flag to
        // be absent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // verify is cleared and the chat client is logged out as well, so a later splash routes to
        // login.
        assertEquals("", CommonUtils.getValue(App.instance, "verify", ""));
        assertEquals(null, EMClient.getInstance().getCurrentUser());
    }
}
