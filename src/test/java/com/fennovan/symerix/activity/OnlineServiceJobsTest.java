/*
 * Drives the online customer service flow end to end under Robolectric against an in-process
 * backend: the help topics, queueing for the single agent kefu01, and the chat with that agent.
 * Tests reach the queue screen through the settings screen, as a user would. They check both the
 * widgets and the backend's serveList, and they read and edit that list while holding the
 * backend's lock because replies arrive on other threads. chatWithAgent sets up what the chat
 * needs before pressing start, and agentSends and agentInbox play the agent's side of the relay.
 * Each test starts with an empty serveList and ends by pumping the main looper for half a second.
 */
package com.fennovan.symerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.chat.CallUserInfoManager;
import app.chat.ChatMessageListener;
import app.community.MineFragment;

import backend.Backend;

/** J51 help topics, J52 queueing for an agent, J53 chatting with the agent. */
@RunWith(RobolectricTestRunner.class)
public class OnlineServiceJobsTest {

    /** Settings -> 在线客服, as the user reaches it. */
    static OnlineServiceActivity openOnlineService() {
        // Returns the activity after setup, for tests that need no later lifecycle control.
        return onlineService().get();
    }

    static ActivityController<OnlineServiceActivity> onlineService() {
        // Entering through the settings row means the tests use the intent the app itself builds,
        // not a hand-made one.
        SetingActivity settings = Robolectric.setupActivity(SetingActivity.class);
        settings.findViewById(R.id.ll_online_service).performClick();
        // getNextStartedActivity takes the intent off the recorded queue, so a second call would
        // return the next one, or null.
        Intent open = shadowOf(settings).getNextStartedActivity();
        // setup() runs create, start and resume. The controller is returned so a test can later
        // pause, stop or destroy the screen.
        return Robolectric.buildActivity(OnlineServiceActivity.class, open).setup();
    }

    /**
     * Returns null when the user has no entry, which the tests read as "off the server's list". It
     * takes the first match if there are several.
     */
    static Backend.ServeEntry entryOf(Backend.User u) {
        // serveList is also changed by server threads, so reads hold the backend's monitor.
        synchronized (JobSupport.backend) {
            return JobSupport.backend.serveList.stream().filter(e -> e.userId == u.userId).findFirst().orElse(null);
        }
    }

    @Before
    public void noOneInLine() {
        // Empties the list so that entries left by an earlier test can't keep the agent busy or
        // put this test's user behind them.
        synchronized (JobSupport.server()) {
            JobSupport.backend.serveList.clear();
        }
    }

    /**
     * Lets the replies still on their way reach the main looper: the sender holds each function's
     * lock until the screen's callback has run, and a callback dropped with the test's looper would
     * hold it for the rest of the run.
     */
    @After
    public void settle() {
        // Uses a wall-clock window rather than a single idle, because replies post to the main
        // looper from other threads at unknown times. Each pass drains whatever has arrived, then
        // sleeps 20 ms.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** J51: the four help rows open ProblemDetailsActivity with problemkey 1–4 and its text. */
    @Test
    public void helpTopicsOpenTheirText() {
        JobSupport.signIn(JobSupport.user("求助", 0));
        OnlineServiceActivity service = openOnlineService();
        assertEquals("在线客服", service.titleView.getText().toString());
        TextView[] rows = {service.problemView1, service.problemView2, service.problemView3, service.problemView4};
        String[] titles = {"账号被冻结", "怎么注销账号", "如何更换手机号", "接收不到验证码"};
        // key runs from 1 to 4 and indexes rows and titles at key - 1. Only key 4 expects the
        // secondary button to be GONE.
        for (int key = 1; key <= 4; key++) {
            rows[key - 1].performClick();
            // Takes each click's intent off the queue here, so the next pass reads its own intent.
            Intent open = shadowOf(service).getNextStartedActivity();
            assertEquals(key, open.getIntExtra("problemkey", 0));
            ProblemDetailsActivity details = Robolectric.buildActivity(ProblemDetailsActivity.class, open).setup().get();
            assertEquals(titles[key - 1], details.titleText.getText().toString());
            assertTrue(details.contentText.getText().length() > 20);
            // 接收不到验证码 shows only the first action button
            assertEquals(key == 4 ? View.GONE : View.VISIBLE, details.secondaryActionButton.getVisibility());
        }
    }

    /**
     * J52: with the only agent busy the user waits in line (text + leave button), polls again every
     * ~5 s and is put through to the agent once free; leaving takes the user off the server's list;
     * the queue screen stopping as the chat opens leaves the agent with the user.
     */
    @Test
    public void queueUntilAnAgentIsFree() {
        Backend.User me = JobSupport.signIn(JobSupport.user("排队", 1));
        Backend.User other = JobSupport.user("占线", 0);
        // A second user already served by kefu01 keeps the only agent busy, so pressing start must
        // put this user in line.
        Backend.ServeEntry busy = new Backend.ServeEntry();
        busy.userId = other.userId;
        busy.staffHxId = "kefu01";
        synchronized (JobSupport.backend) {
            JobSupport.backend.serveList.add(busy);
        }
        ActivityController<OnlineServiceActivity> screen = onlineService();
        OnlineServiceActivity service = screen.get();

        service.startButton.performClick();
        // Polls because the queue reply comes back asynchronously.
        JobSupport.waitUntil("waiting text", () -> service.queueTipText.getVisibility() == View.VISIBLE);
        assertEquals("当前排队第1位，请耐心等待", service.queueTipText.getText().toString());
        assertEquals(View.VISIBLE, service.leaveButton.getVisibility());
        assertFalse(service.startButton.isEnabled());
        assertTrue(service.startButton.getCurrentTextColor() != android.graphics.Color.WHITE); // looks disabled
        // The user's entry exists but has no agent yet, which means queued, not served.
        assertNull(entryOf(me).staffHxId);
        service.leaveButton.performClick();
        // Needs both: the entry gone on the server, and the start button re-enabled by the leave
        // reply.
        JobSupport.waitUntil("left the list", () -> entryOf(me) == null && service.startButton.isEnabled());
        service.startButton.performClick();
        JobSupport.waitUntil("in line again", () -> service.queueTipText.getVisibility() == View.VISIBLE);

        // the agent is freed; the next poll (5 s later) puts the user through
        synchronized (JobSupport.backend) {
            // Frees the agent under the lock before the clock moves, so the next poll finds kefu01
            // free.
            JobSupport.backend.serveList.remove(busy);
        }
        // Moving the main looper's clock on 5 s fires the poll that was scheduled after the last
        // queue reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        JobSupport.waitUntil("agent chat", () -> service.queueTipText.getVisibility() == View.GONE);
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(OnlineServiceChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefu01", chat.getStringExtra("friendHXId"));
        // Being put through is recorded on the user's entry as the agent's id.
        assertEquals("kefu01", entryOf(me).staffHxId);
        assertTrue(service.startButton.isEnabled());

        // the chat covers the queue screen, whose stop takes the user off the queue only (its reply enables start)
        service.startButton.setEnabled(false);
        // Start was just disabled, so its re-enabling shows that the reply to the stop's removal
        // request has come back.
        screen.pause().stop();
        JobSupport.waitUntil("removal answered", service.startButton::isEnabled);
        // The entry still holds kefu01, so stopping the screen removes a queued user but not a
        // served one.
        assertEquals("kefu01", entryOf(me).staffHxId);
    }

    /** J52: the topic screen closed while waiting in line, its removal lost offline: it asks the server no more. */
    @Test
    public void closedWhileWaitingAsksNoMore() {
        Backend.User me = JobSupport.signIn(JobSupport.user("离开", 1));
        // The same busy-agent setup as in queueUntilAnAgentIsFree, so pressing the primary button
        // queues the user.
        Backend.ServeEntry busy = new Backend.ServeEntry();
        busy.userId = JobSupport.user("占线", 0).userId;
        busy.staffHxId = "kefu01";
        synchronized (JobSupport.backend) {
            JobSupport.backend.serveList.add(busy);
        }
        OnlineServiceActivity service = openOnlineService();
        // This time the user enters the queue from a topic's detail screen, whose primary button
        // starts queueing.
        service.problemView1.performClick();
        ActivityController<ProblemDetailsActivity> screen = Robolectric.buildActivity(ProblemDetailsActivity.class,
                shadowOf(service).getNextStartedActivity()).setup();
        ProblemDetailsActivity details = screen.get();
        details.primaryActionButton.performClick();
        // messageText becoming visible is the detail screen's sign that the user is waiting in
        // line.
        JobSupport.waitUntil("waiting text", () -> details.messageText.getVisibility() == View.VISIBLE);

        // Points the request sender at an address where nothing answers, so the removal sent when
        // the screen closes fails and the user's queued entry stays on the server.
        App.bagSend.setServerUrl("127.0.0.1:1");
        // Unlike the queue test, the screen is destroyed here, not just stopped.
        screen.pause().stop().destroy();
        settle(); // the removal fails
        JobSupport.server();
        synchronized (JobSupport.backend) {
            JobSupport.backend.serveList.remove(busy);
        }
        // Six seconds covers a full 5-second poll interval, so a poll still scheduled by the
        // destroyed screen would have run and found the agent free.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        settle();
        // The entry is still queued with no agent, and no chat was started, so the closed screen
        // made no further requests.
        assertNull(entryOf(me).staffHxId);
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** J52 rules: no agent online -> the server's message only; back from a topic leaves the queue, not the agent. */
    @Test
    public void noAgentOnlineAndBackLeaves() {
        Backend.User me = JobSupport.signIn(JobSupport.user("无人", 1));
        OnlineServiceActivity service = openOnlineService();
        // Sets the first staff member offline. finally sets it back, so later tests in the same
        // run still find an agent online.
        JobSupport.backend.staff.get(0).online = false;
        try {
            service.startButton.performClick();
            JobSupport.waitForToast("暂无客服在线，请稍后再试");
            // Only the server's toast appears. The waiting text stays hidden.
            assertEquals(View.GONE, service.queueTipText.getVisibility());
        } finally {
            JobSupport.backend.staff.get(0).online = true;
        }
        // A refused start leaves no entry on the server.
        assertNull(entryOf(me));

        service.problemView1.performClick();
        ProblemDetailsActivity details = Robolectric.buildActivity(ProblemDetailsActivity.class,
                shadowOf(service).getNextStartedActivity()).setup().get();
        details.primaryActionButton.performClick();
        // With the agent free, the detail screen goes straight to the chat without queueing.
        JobSupport.waitForStart(details, OnlineServiceChatActivity.class);
        assertEquals("kefu01", entryOf(me).staffHxId);
        // Disabled so that its re-enabling marks the answer to the removal request sent on back.
        details.primaryActionButton.setEnabled(false);
        details.findViewById(R.id.back).performClick();
        JobSupport.waitUntil("removal answered", details.primaryActionButton::isEnabled);
        // Back from the topic screen leaves the agent assignment in place.
        assertEquals("kefu01", entryOf(me).staffHxId);
    }
    /**
     * The chat set-up the user has by then: the chat login (J05) and the message listener that the
     * 消息 tab registers (J42), and the profile the 我的 tab caches (J54); then the queue screen's
     * start button puts the user through to the agent (J52).
     */
    static OnlineServiceChatActivity chatWithAgent(Backend.User me) {
        // Set from the chat SDK's callback thread. AtomicBoolean makes the change visible to the
        // polling wait below.
        java.util.concurrent.atomic.AtomicBoolean in = new java.util.concurrent.atomic.AtomicBoolean();
        // onError does nothing, so a failed login leaves the flag false and the wait below never
        // passes.
        EMClient.getInstance().login(me.hxId, me.chatPassword, new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
                in.set(true);
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        JobSupport.waitUntil("chat login", in::get);
        // Registered directly, because the 消息 tab that would normally do this is never shown.
        EMClient.getInstance().chatManager().addMessageListener(new ChatMessageListener(CallUserInfoManager.getInstance()));
        // A bare activity hosts MineFragment only so that its profile request runs. Waiting on
        // userInfo ensures the profile is in place before the chat opens.
        androidx.appcompat.app.AppCompatActivity home = Robolectric.setupActivity(androidx.appcompat.app.AppCompatActivity.class);
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment synchronously, so its lifecycle has started before the
        // wait.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        JobSupport.waitUntil("profile", () -> mine.userInfo != null);

        OnlineServiceActivity service = openOnlineService();
        service.startButton.performClick();
        // peek leaves the intent in place for the getNextStartedActivity call on the next line.
        JobSupport.waitUntil("put through", () -> shadowOf(service).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(OnlineServiceChatActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
    }

    /** What the relay holds for the agent, as the agent's client would take it. */
    static List<JSONObject> agentInbox() {
        // Copies the payloads while holding the lock. getOrDefault gives an empty list when
        // nothing has been relayed to kefu01 yet.
        synchronized (JobSupport.backend) {
            List<JSONObject> out = new ArrayList<>();
            for (Backend.RelayMessage m : JobSupport.backend.relay.getOrDefault("kefu01", new ArrayList<>())) {
                out.add(m.message);
            }
            return out;
        }
    }

    /** The agent sends a message to the user through the relay. */
    static void agentSends(Backend.User me, String type, String key, String value) {
        // With true, fastjson keeps the keys in insertion order.
        JSONObject message = new JSONObject(true);
        // nanoTime keeps ids distinct when a test sends several messages in quick succession.
        message.put("msgId", "kf" + System.nanoTime());
        message.put("from", "kefu01");
        message.put("to", me.hxId);
        message.put("type", type);
        message.put("msgTime", System.currentTimeMillis());
        JSONObject body = new JSONObject();
        body.put(key, value);
        message.put("body", body);
        JSONObject ext = new JSONObject();
        // ext names sender and receiver in the same fields the join-command check reads, such as
        // fromUserName.
        ext.put("fromUserHxId", "kefu01");
        ext.put("fromUserName", "在线客服");
        ext.put("toUserHxId", me.hxId);
        message.put("ext", ext);
        JobSupport.backend.relay("kefu01", me.hxId, message);
    }

    static TextView tipText() {
        // Throws if no dialog has shown yet, which is why the force-leave wait checks
        // getLatestDialog for null first.
        return ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.info_view);
    }

    /**
     * J53: opening the chat tells the agent (join command with the user's name); a typed message
     * goes to the agent and shows; the agent's reply shows; the agent's force-leave command ends
     * the session with its notice and takes the user off the server's list.
     */
    @Test
    public void chatWithTheAgent() {
        Backend.User me = JobSupport.signIn(JobSupport.user("咨询", 1));
        OnlineServiceChatActivity chat = chatWithAgent(me);
        assertEquals("在线客服", chat.titleView.getText().toString());
        // The join command must carry the user's own nickname in ext.fromUserName, not just any
        // join.
        JobSupport.waitUntil("join command", () -> agentInbox().stream().anyMatch(m ->
                "CMD".equals(m.getString("type")) && "action_join_cmd".equals(m.getJSONObject("body").getString("action"))
                        && "咨询".equals(m.getJSONObject("ext").getString("fromUserName"))));

        chat.inputLayout.inputEdit.setText("我的账号登录不了");
        chat.inputLayout.sendButton.performClick();
        // One row in the adapter is the user's own sent message.
        JobSupport.waitUntil("sent row", () -> chat.messageAdapter.getData().size() == 1);
        assertTrue(agentInbox().stream().anyMatch(m -> "我的账号登录不了".equals(m.getJSONObject("body").getString("message"))));
        // Sending clears the input box.
        assertEquals("", chat.inputLayout.inputEdit.getText().toString());

        agentSends(me, "TXT", "message", "请提供您的手机号");
        // The second row is the agent's reply.
        JobSupport.waitUntil("agent reply", () -> chat.messageAdapter.getData().size() == 2);
        assertNotNull(JobSupport.findText(chat.messageList, "请提供您的手机号"));

        agentSends(me, "CMD", "action", "action_force_leave_cmd");
        JobSupport.waitUntil("force-leave notice", () -> ShadowDialog.getLatestDialog() != null
                && tipText().getText().toString().startsWith("您好，由于您长时间未回复"));
        // The force-leave command also takes the user off the server's list, with no action from
        // the user.
        JobSupport.waitUntil("left the list", () -> entryOf(me) == null);
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_ok).performClick();
        assertTrue(chat.isFinishing());
        // Ending the session deletes the local conversation with kefu01.
        assertNull(EMClient.getInstance().chatManager().getConversation("kefu01"));
    }

    /**
     * J53 rules: back asks "您是否要结束会话？" (cancel keeps the chat, confirm leaves with the agent's
     * id); the agent's busy command gives "系统繁忙，请稍后再试"; back from another screen asks
     * serve/isServeJoin and, no longer joined, shows the notice.
     */
    @Test
    public void endBusyAndRejoinCheck() {
        Backend.User me = JobSupport.signIn(JobSupport.user("结束", 0));
        OnlineServiceChatActivity chat = chatWithAgent(me);
        // Hardware back goes through onKeyDown, which asks for confirmation instead of finishing.
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("您是否要结束会话？", tipText().getText().toString());
        // Cancel only closes the dialog, so the chat stays open.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_cancel).performClick();
        assertFalse(chat.isFinishing());
        // The toolbar's back asks the same question. This time it is confirmed, which ends the
        // session.
        chat.findViewById(R.id.toolbar_lin_left).performClick();
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_ok).performClick();
        assertTrue(chat.isFinishing());
        JobSupport.waitUntil("left the list", () -> entryOf(me) == null);

        // The same user can be put through again once off the list.
        OnlineServiceChatActivity busy = chatWithAgent(me);
        agentSends(me, "CMD", "action", "action_system_busy_cmd");
        JobSupport.waitUntil("busy notice", () -> "系统繁忙，请稍后再试".equals(tipText().getText().toString()));
        JobSupport.waitUntil("left the list", () -> entryOf(me) == null);

        // Builds a new chat screen from the busy chat's intent. Running it through stop and
        // restart triggers the join check that runs on return, and it finds the user no longer
        // joined.
        ActivityController<OnlineServiceChatActivity> again = Robolectric.buildActivity(OnlineServiceChatActivity.class,
                busy.getIntent()).setup();
        again.pause().stop().restart().start().resume();
        JobSupport.waitUntil("not joined notice", () -> tipText().getText().toString().startsWith("您好，由于您长时间未回复"));
    }
}
