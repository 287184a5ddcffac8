/*
 * Robolectric tests that drive the messages tab of the home screen against the local backend and
 * the chat client. Each test starts the server, signs a user in and logs the chat client in with
 * chatLogin. It then injects peer messages with sendAs, which builds a message JSON through
 * message and passes it to the server's relay. Most tests wait until the unread count reaches the
 * expected total before building HomeActivity, so the list exists only after every message has
 * arrived. Helpers find rows, tap the nearest clickable ancestor, drain started intents and poll
 * shown toasts, and all waits go through waitUntil.
 */
package app.community;

import static com.fennovan.symerix.JobSupport.findText;
import static com.fennovan.symerix.JobSupport.signIn;
import static com.fennovan.symerix.JobSupport.user;
import static com.fennovan.symerix.JobSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.message.ChatActivity;
import com.hyphenate.EMCallBack;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.hyphenate.chat.EMClient;

import com.alibaba.fastjson.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Backend;

/** Conversations tab: list, open, delete, receive (J39–J42). */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest {

    /** Logs the chat client in as this user, as the login screen does after user/login. */
    public static void chatLogin(Backend.User u) {
        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read. onError leaves it false, so a failed login shows up only as waitUntil never seeing
        // the flag.
        final boolean[] done = {false};
        EMClient.getInstance().login(u.hxId, u.chatPassword, new EMCallBack() {
            public void onSuccess() { done[0] = true; }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
        waitUntil("chat login", () -> done[0]);
    }

    /** The other account sends a text through the server's relay, with the ext the app puts on its messages. */
    public static void sendAs(Backend.User from, Backend.User to, String text, long time) throws Exception {
        // The text goes into the body under "message", and the time also fixes the message id
        // built by message().
        JobSupport.server().relay(from.hxId, to.hxId, message(from, to, "TXT", new JSONObject().fluentPut("message", text), time));
    }

    /** A message as the chat stand-in relays it (EMMessage.toJson), with the ext the app puts on its messages. */
    public static JSONObject message(Backend.User from, Backend.User to, String type, JSONObject body, long time) {
        // Sex and user id are stored as strings through String.valueOf, while nickname, icon and
        // hxId go in unchanged, for both sender and receiver.
        JSONObject ext = new JSONObject()
                .fluentPut("fromUserName", from.nickname).fluentPut("fromUserSex", String.valueOf(from.sex)).fluentPut("fromIconUrl", from.icon)
                .fluentPut("fromUserHxId", from.hxId).fluentPut("fromUserId", String.valueOf(from.userId))
                .fluentPut("toUserName", to.nickname).fluentPut("toUserSex", String.valueOf(to.sex)).fluentPut("toUserIconUrl", to.icon)
                .fluentPut("toUserHxId", to.hxId).fluentPut("toUserId", String.valueOf(to.userId));
        // The id is "m" plus the time, so each call needs a distinct time to get a distinct msgId;
        // the tests here space their times by at least 1000 ms or send at different moments.
        return new JSONObject().fluentPut("msgId", "m" + time).fluentPut("from", from.hxId).fluentPut("to", to.hxId)
                .fluentPut("type", type).fluentPut("chatType", "Chat").fluentPut("msgTime", time)
                .fluentPut("body", body).fluentPut("ext", ext);
    }

    /**
     * Builds HomeActivity through its full lifecycle and clicks the tab titled 消息; nothing is
     * awaited, so callers poll the list afterwards.
     */
    public static HomeActivity openMessagesTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        JobSupport.clickText(home.tabLayout, "消息");
        return home;
    }

    /**
     * Resolved from the activity on every call, so polling lambdas always read the view that is
     * currently attached.
     */
    public static RecyclerView list(HomeActivity home) {
        return home.findViewById(R.id.conversation_list);
    }

    /** J39: the conversations sorted newest first with nickname, last text and unread count; the tab badge. */
    @Test
    public void conversationList() throws Exception {
        // Called first only for its side effect; the returned server is not used here.
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        Backend.User c = user("小车", 0);
        chatLogin(me);
        // The times set the expected order: c's newest message is at now and b's is a minute old,
        // so c's conversation must sort first.
        sendAs(b, me, "你好", System.currentTimeMillis() - 60000);
        sendAs(c, me, "在吗", System.currentTimeMillis() - 1000);
        sendAs(c, me, "晚上好", System.currentTimeMillis());
        // The wait counts messages, not conversations: 1 from b plus 2 from c gives 3, while the
        // list should have 2 rows.
        waitUntil("messages arrive", () -> EMClient.getInstance().chatManager().getUnreadMessageCount() == 3);

        HomeActivity home = openMessagesTab();
        waitUntil("two rows", () -> list(home).getChildCount() == 2);
        View first = list(home).getChildAt(0);
        assertEquals("小车", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("晚上好", ((TextView) first.findViewById(R.id.tvContent)).getText().toString());
        // The row badge is per conversation: c sent two messages, so its row shows 2.
        assertEquals("2", ((TextView) first.findViewById(R.id.tvUnRead)).getText().toString());
        assertEquals("小贝", ((TextView) list(home).getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        // The tab badge sums all unread messages, 1 + 2 = 3.
        assertNotNull(findText(home.tabLayout, "3"));
    }

    /** Waits until the activity starts one of this class; other started intents are skipped. */
    public static Intent started(android.app.Activity from, Class<?> target) {
        // A holder array so the polled lambda can hand the matching intent back to the caller.
        Intent[] found = {null};
        waitUntil("start of " + target.getSimpleName(), () -> {
            // Each poll drains the whole queue of started intents and prints each one. Intents for
            // other classes, or with no component, are consumed and dropped, and a later match
            // overwrites an earlier one.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                System.out.println("started: " + i);
                if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the text's nearest clickable container (a list row's item view, a swipe-menu item). */
    public static void tap(View root, String text) {
        // The loop below has no limit except finding a click listener, so the text must sit inside
        // some clickable view.
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View row(HomeActivity home, String name) {
        // Walks up from the name's view to the list's direct child, which is the row's item view.
        View name_ = findText(list(home), name);
        assertNotNull("no row for " + name, name_);
        View row = name_;
        // list(home) is looked up at every step, and the loop ends only when the parent is that
        // RecyclerView, so the name must be inside the list.
        while (row.getParent() != list(home)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** J40: tapping a conversation asks user/getIcons and both blacklist checks, then opens the chat with that peer. */
    @Test
    public void openConversation() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        chatLogin(me);
        sendAs(b, me, "你好", System.currentTimeMillis());
        waitUntil("message arrives", () -> EMClient.getInstance().chatManager().getUnreadMessageCount() == 1);

        HomeActivity home = openMessagesTab();
        waitUntil("row", () -> list(home).getChildCount() == 1);
        tap(list(home), "小贝");
        // started drains intents until one targets ChatActivity; the peer is identified by its
        // hxId in the friendHXId extra.
        assertEquals(b.hxId, started(home, ChatActivity.class).getStringExtra("friendHXId"));
    }

    /** J40 rules: blocked by the peer -> "您已被对方拉黑", peer blocked by me -> "您已拉黑该用户"; no chat opens. */
    @Test
    public void openConversationBlacklisted() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        chatLogin(me);
        sendAs(b, me, "你好", System.currentTimeMillis());
        waitUntil("message arrives", () -> EMClient.getInstance().chatManager().getUnreadMessageCount() == 1);
        HomeActivity home = openMessagesTab();
        waitUntil("row", () -> list(home).getChildCount() == 1);

        // The blacklist entry is added after the list is shown, so the check must happen at tap
        // time against the server.
        JobSupport.server().blacklist.add(block(b, me));
        tap(list(home), "小贝");
        waitForToast("您已被对方拉黑");

        // Clearing first leaves only the reverse entry, so the second toast must come from me
        // blocking b and not from the earlier entry.
        JobSupport.server().blacklist.clear();
        JobSupport.server().blacklist.add(block(me, b));
        tap(list(home), "小贝");
        waitForToast("您已拉黑该用户");
        // Every intent started during the blocked taps must have no component, so no activity such
        // as ChatActivity was targeted; the loop drains them all.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    /** A finger drags the row from right to left across the list (opens its right swipe menu). */
    static void swipeLeft(RecyclerView list, View row) {
        // The vertical centre of the row in list coordinates; all the events share one downTime t.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Starts 10 px from the right edge and moves in ten steps of (width - 20) / 10 each, 20 ms
        // apart, ending with ACTION_UP at x = 10 at t + 220. For example, a width of 1000 gives
        // steps of 98 px, from 990 down to 10.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, list.getWidth() - 10 - i * (list.getWidth() - 20) / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 10, y, 0));
        // Runs the main looper for one second so the menu-open animation finishes before the
        // caller looks for 删除.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for a custom toast (ToastUtils.showCustomToast) showing this text. */
    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> {
            // Only toasts with a view are searched, because findText walks a view tree; toasts
            // whose getView is null are skipped.
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (toast.getView() != null && findText(toast.getView(), text) != null) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Direction matters: userId is the blocker and shieldingUserId is the blocked user, which is
     * how openConversationBlacklisted pairs them with its two toasts.
     */
    static Backend.Block block(Backend.User who, Backend.User whom) {
        Backend.Block k = new Backend.Block();
        k.userId = who.userId;
        k.shieldingUserId = whom.userId;
        k.createTime = System.currentTimeMillis();
        return k;
    }

    /** J41: swipe a row open and tap "删除": the row and the local conversation go. */
    @Test
    public void deleteConversation() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        Backend.User c = user("小车", 0);
        chatLogin(me);
        sendAs(b, me, "你好", System.currentTimeMillis() - 1000);
        sendAs(c, me, "在吗", System.currentTimeMillis());
        waitUntil("messages arrive", () -> EMClient.getInstance().chatManager().getUnreadMessageCount() == 2);
        HomeActivity home = openMessagesTab();
        waitUntil("rows", () -> list(home).getChildCount() == 2);

        swipeLeft(list(home), row(home, "小贝"));
        tap(row(home, "小贝"), "删除");
        // The removal must also reach the chat client: b's conversation is gone from chatManager
        // while c's remains.
        waitUntil("row gone", () -> list(home).getChildCount() == 1);
        assertNull(findText(list(home), "小贝"));
        assertNull(EMClient.getInstance().chatManager().getConversation(b.hxId));
        assertNotNull(EMClient.getInstance().chatManager().getConversation(c.hxId));
    }

    /**
     * J42: a message from another account shows up in the open list with its unread count and the
     * tab badge; with no activity in front (after the screen turned) a notification is posted instead.
     */
    @Test
    public void receiveMessages() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        chatLogin(me);
        // The controller is kept, rather than only get(), so the same activity can later be
        // recreated, paused and stopped.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        JobSupport.clickText(home.tabLayout, "消息");

        // No unread-count wait here: the message arrives while the list is open, so the row must
        // appear through a live update.
        sendAs(b, me, "你好", System.currentTimeMillis());
        waitUntil("row arrives", () -> findText(list(home), "你好") != null);
        assertEquals("1", ((TextView) row(home, "小贝").findViewById(R.id.tvUnRead)).getText().toString());
        assertNotNull(findText(home.tabLayout, "1"));

        // the screen turns: Home and its tabs are made again; one message still counts once
        controller.recreate();
        // The recreated activity is paused and stopped, leaving no activity in front, which is
        // when a notification is expected instead of a row update.
        controller.pause().stop();
        sendAs(b, me, "在吗", System.currentTimeMillis());
        // The manager comes from controller.get(), the recreated activity, not from the old home.
        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification: the second message must be counted once even though Home and
        // its tabs were created twice.
        waitUntil("notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
        // The text counts one contact and one message, so only the second message enters the
        // notification count.
        assertEquals("1个联系人发来1条消息",
                shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString());
    }
}
