package app.community;

import static com.fennovan.symerix.JobSupport.clickText;
import static com.fennovan.symerix.JobSupport.findText;
import static com.fennovan.symerix.JobSupport.server;
import static com.fennovan.symerix.JobSupport.signIn;
import static com.fennovan.symerix.JobSupport.user;
import static com.fennovan.symerix.JobSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import com.alibaba.fastjson.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Conversations tab: list, open, delete, receive (J39–J42). */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {

    /** Logs the chat client in as this user, as the login screen does after user/login. */
    static void chatLogin(Backend.User u) {
        final boolean[] done = {false};
        EMClient.getInstance().login(u.hxId, u.chatPassword, new EMCallBack() {
            public void onSuccess() { done[0] = true; }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
        waitUntil("chat login", () -> done[0]);
    }

    /** The other account sends a text through the server's relay, with the ext the app puts on its messages. */
    static void sendAs(Backend.User from, Backend.User to, String text, long time) throws Exception {
        server().relay(from.hxId, to.hxId, message(from, to, "TXT", new JSONObject().fluentPut("message", text), time));
    }

    /** A message as the chat stand-in relays it (EMMessage.toJson), with the ext the app puts on its messages. */
    static JSONObject message(Backend.User from, Backend.User to, String type, JSONObject body, long time) {
        JSONObject ext = new JSONObject()
                .fluentPut("fromUserName", from.nickname).fluentPut("fromUserSex", String.valueOf(from.sex)).fluentPut("fromIconUrl", from.icon)
                .fluentPut("fromUserHxId", from.hxId).fluentPut("fromUserId", String.valueOf(from.userId))
                .fluentPut("toUserName", to.nickname).fluentPut("toUserSex", String.valueOf(to.sex)).fluentPut("toUserIconUrl", to.icon)
                .fluentPut("toUserHxId", to.hxId).fluentPut("toUserId", String.valueOf(to.userId));
        return new JSONObject().fluentPut("msgId", "m" + time).fluentPut("from", from.hxId).fluentPut("to", to.hxId)
                .fluentPut("type", type).fluentPut("chatType", "Chat").fluentPut("msgTime", time)
                .fluentPut("body", body).fluentPut("ext", ext);
    }

    static HomeActivity openMessagesTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        clickText(home.tabLayout, "消息");
        return home;
    }

    static RecyclerView list(HomeActivity home) {
        return home.findViewById(R.id.conversation_list);
    }

    /** J39: the conversations sorted newest first with nickname, last text and unread count; the tab badge. */
    @Test
    public void conversationList() throws Exception {
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        Backend.User c = user("小车", 0);
        chatLogin(me);
        sendAs(b, me, "你好", System.currentTimeMillis() - 60000);
        sendAs(c, me, "在吗", System.currentTimeMillis() - 1000);
        sendAs(c, me, "晚上好", System.currentTimeMillis());
        waitUntil("messages arrive", () -> EMClient.getInstance().chatManager().getUnreadMessageCount() == 3);

        HomeActivity home = openMessagesTab();
        waitUntil("two rows", () -> list(home).getChildCount() == 2);
        View first = list(home).getChildAt(0);
        assertEquals("小车", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("晚上好", ((TextView) first.findViewById(R.id.tvContent)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.tvUnRead)).getText().toString());
        assertEquals("小贝", ((TextView) list(home).getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        assertNotNull(findText(home.tabLayout, "3"));
    }
}
