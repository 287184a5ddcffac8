package com.fennovan.symerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;

/** J51 help topics, J52 queueing for an agent, J53 chatting with the agent. */
@RunWith(RobolectricTestRunner.class)
public class OnlineServiceJobsTest {

    /** Settings -> 在线客服, as the user reaches it. */
    static OnlineServiceActivity openOnlineService() {
        SetingActivity settings = Robolectric.setupActivity(SetingActivity.class);
        settings.findViewById(R.id.ll_online_service).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(OnlineServiceActivity.class, open).setup().get();
    }

    static Backend.ServeEntry entryOf(Backend.User u) {
        synchronized (JobSupport.backend) {
            return JobSupport.backend.serveList.stream().filter(e -> e.userId == u.userId).findFirst().orElse(null);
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
        for (int key = 1; key <= 4; key++) {
            rows[key - 1].performClick();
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
     * ~5 s and is put through to the agent once free; leaving takes the user off the server's list.
     */
    @Test
    public void queueUntilAnAgentIsFree() {
        Backend.User me = JobSupport.signIn(JobSupport.user("排队", 1));
        Backend.User other = JobSupport.user("占线", 0);
        Backend.ServeEntry busy = new Backend.ServeEntry();
        busy.userId = other.userId;
        busy.staffHxId = "kefu01";
        synchronized (JobSupport.backend) {
            JobSupport.backend.serveList.add(busy);
        }
        OnlineServiceActivity service = openOnlineService();

        service.startButton.performClick();
        JobSupport.waitUntil("waiting text", () -> service.endButton.getVisibility() == View.VISIBLE);
        assertEquals("当前排队第1位，请耐心等待", service.endButton.getText().toString());
        assertEquals(View.VISIBLE, service.leaveButton.getVisibility());
        assertFalse(service.startButton.isEnabled());
        assertNull(entryOf(me).staffHxId);

        // the agent is freed; the next poll (5 s later) puts the user through
        synchronized (JobSupport.backend) {
            JobSupport.backend.serveList.remove(busy);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        JobSupport.waitUntil("agent chat", () -> service.endButton.getVisibility() == View.GONE);
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(OnlineServiceChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefu01", chat.getStringExtra("friendHXId"));
        assertEquals("kefu01", entryOf(me).staffHxId);
        assertTrue(service.startButton.isEnabled());

        // back on this screen the user leaves the list
        service.leaveButton.performClick();
        JobSupport.waitUntil("left the list", () -> entryOf(me) == null);
    }

    /** J52 rules: no agent online -> the server's message only; back from a topic leaves the queue. */
    @Test
    public void noAgentOnlineAndBackLeaves() {
        Backend.User me = JobSupport.signIn(JobSupport.user("无人", 1));
        OnlineServiceActivity service = openOnlineService();
        JobSupport.backend.staff.get(0).online = false;
        try {
            service.startButton.performClick();
            JobSupport.waitForToast("暂无客服在线，请稍后再试");
            assertEquals(View.GONE, service.endButton.getVisibility());
        } finally {
            JobSupport.backend.staff.get(0).online = true;
        }
        assertNull(entryOf(me));

        service.problemView1.performClick();
        ProblemDetailsActivity details = Robolectric.buildActivity(ProblemDetailsActivity.class,
                shadowOf(service).getNextStartedActivity()).setup().get();
        details.primaryActionButton.performClick();
        JobSupport.waitUntil("put through", () -> entryOf(me) != null && "kefu01".equals(entryOf(me).staffHxId));
        details.findViewById(R.id.back).performClick();
        JobSupport.waitUntil("left the list", () -> entryOf(me) == null);
    }
}
