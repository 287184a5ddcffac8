/*
 * Robolectric tests that drive the chat screen against the in-process backend held in
 * JobSupport.backend. chatWith reproduces a signed-in session: it logs in to the chat client,
 * wires the call kit and message listener, and waits for a MineFragment to load the profile. Only
 * then does it start ChatActivity for the friend. The tests tap rows by calling the adapters'
 * listeners directly through tapItem and tapChild, read started activities from Robolectric
 * shadows, and poll with JobSupport.waitUntil. The backend's relay map serves as each user's
 * inbox, and its blacklist is shared state; both are touched only under the backend's lock.
 */
package com.fennovan.symerix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fennovan.symerix.JobSupport;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.OnlineServiceJobsTest;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.chat.CallKitListener;
import app.chat.CallUserInfoManager;
import app.chat.ChatMessageListener;
import app.community.MineFragment;
import backend.Backend;

/** J49 video call from the chat, J50 the chat partner's profile. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobsTest {

    @After
    public void settle() {
        // Teardown is delegated to OnlineServiceJobsTest.settle through a throwaway instance, so
        // this class has no cleanup of its own.
        new OnlineServiceJobsTest().settle();
    }

    /**
     * What the user has when a chat opens: the chat login (J05), the call kit and message listener
     * the 消息 tab sets up (J39/J42), the profile the 我的 tab caches (J54); then the chat with the friend.
     */
    static ChatActivity chatWith(Backend.User me, Backend.User friend) {
        // The login callback may run off the test thread, so the flag is atomic and the test only
        // reads it through waitUntil.
        AtomicBoolean in = new AtomicBoolean();
        // onError and onProgress are ignored, so a failed login shows up only as the "chat login"
        // wait never being met.
        EMClient.getInstance().login(me.hxId, me.chatPassword, new EMCallBack() {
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
        // The call kit must be initialised before the video call class and the listener are
        // registered on it.
        CallUserInfoManager manager = CallUserInfoManager.getInstance();
        EaseCallKitConfig config = new EaseCallKitConfig();
        // The call timeout is in milliseconds, here 30 s, and RTC tokens are turned off.
        config.setCallTimeOut(30000);
        config.setEnableRTCToken(false);
        EaseCallKit.getInstance().init(com.fennovan.symerix.base.App.instance, config);
        EaseCallKit.getInstance().registerVideoCallClass(VideoCallActivity.class);
        // The listener is stored on the manager first, so the manager and the kit hold the same
        // instance.
        manager.callKitListener = new CallKitListener(manager);
        EaseCallKit.getInstance().setCallKitListener(manager.callKitListener);
        // This listener is what delivers relayed messages into the open chat;
        // partnerAvatarOpensProfile depends on it.
        EMClient.getInstance().chatManager().addMessageListener(new ChatMessageListener(manager));

        androidx.appcompat.app.AppCompatActivity home = Robolectric.setupActivity(androidx.appcompat.app.AppCompatActivity.class);
        MineFragment mine = new MineFragment();
        // commitNow runs the fragment's lifecycle synchronously, so the wait below starts with the
        // fragment already attached.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        JobSupport.waitUntil("profile", () -> mine.userInfo != null);

        // start only records the intent on the home activity; the next line takes that intent from
        // its shadow, so ChatActivity is built with exactly the extras start put in.
        ChatActivity.start(home, friend.hxId);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // A non-null messageAdapter is the signal that the chat has finished setting up; the tests
        // touch the adapter right after this returns.
        JobSupport.waitUntil("chat ready", () -> chat.messageAdapter != null);
        return chat;
    }

    /*
     * BaseRecyclerViewAdapterHelper 3.0.14's click dispatch calls ViewHolder.getBindingAdapterPosition
     * (recyclerview 1.2), absent from the recyclerview 1.1.0 on the class path: the taps below hand
     * the row to the adapter's listener as that dispatch does.
     */
    static void tapItem(RecyclerView list, int position) {
        // The cast assumes the list's adapter is a BaseQuickAdapter. The view holder is only found
        // for a row that is laid out, so callers first wait until findViewHolderForAdapterPosition
        // returns non-null, as the "grid rows" wait does.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list.findViewHolderForAdapterPosition(position).itemView, position);
    }

    /**
     * This is the child-view counterpart of tapItem: it hands the tapped view and its row to the
     * chat adapter's item-child listener.
     */
    static void tapChild(ChatActivity chat, View child, int position) {
        chat.messageAdapter.getOnItemChildClickListener().onItemChildClick(chat.messageAdapter, child, position);
    }

    static List<JSONObject> inboxOf(Backend.User u) {
        // The backend is also written by other threads, so reads take the same lock as the
        // blacklist write below. The messages are copied into a new list so that callers iterate
        // outside the lock.
        synchronized (JobSupport.backend) {
            List<JSONObject> out = new ArrayList<>();
            // A user with no relayed messages yields an empty list rather than null.
            for (Backend.RelayMessage m : JobSupport.backend.relay.getOrDefault(u.hxId, new ArrayList<>())) {
                out.add(m.message);
            }
            return out;
        }
    }

    /**
     * J49: 更多 -> 视频聊天 opens the call screen with the friend; hanging up after the friend joined
     * sends the call-record message (duration, status 1) that the chat shows.
     */
    @Test
    public void videoCallLeavesACallRecord() {
        // Only the caller is signed in. The friend exists as a backend user, and these display
        // names come back as fromUserName and toUserName in the call's ext.
        Backend.User me = JobSupport.signIn(JobSupport.user("视频", 0));
        Backend.User friend = JobSupport.user("好友", 1);
        ChatActivity chat = chatWith(me, friend);

        // 更多 opens the more fragment; its view and its recycler rows appear asynchronously, hence
        // the two waits before the tap.
        chat.findViewById(R.id.btnMore).performClick();
        JobSupport.waitUntil("media grid", () -> chat.inputLayout.moreFragment != null && chat.inputLayout.moreFragment.getView() != null);
        RecyclerView grid = chat.inputLayout.moreFragment.recyclerView;
        JobSupport.waitUntil("grid rows", () -> grid.findViewHolderForAdapterPosition(1) != null);
        // Position 1 of the media grid is the 视频聊天 entry; tapItem needs that row's holder to
        // exist.
        tapItem(grid, 1);

        // The call screen is started through the application context rather than the chat
        // activity, so the intent is read from the App shadow.
        Intent call = shadowOf(com.fennovan.symerix.base.App.instance).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(friend.hxId, call.getStringExtra(EaseCallKit.EXTRA_USERNAME));
        JSONObject ext = JSONObject.parseObject(call.getStringExtra(EaseCallKit.EXTRA_EXT));
        assertEquals("1", ext.getString("needHidden"));
        assertEquals("视频", ext.getString("fromUserName"));
        assertEquals("好友", ext.getString("toUserName"));

        // Building the activity from the captured intent gives it the username and ext extras that
        // were just checked.
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        assertNotNull(JobSupport.findText(screen.getWindow().getDecorView(), "好友"));
        JobSupport.clickText(screen.getWindow().getDecorView(), "挂断");
        // Tapping 挂断 finishes the call screen synchronously.
        assertTrue(screen.isFinishing());

        // The record is sent to the friend, so it is found in the friend's relay list and
        // identified by ext.videoChatStatus "1".
        JobSupport.waitUntil("call record sent", () -> inboxOf(friend).stream().anyMatch(m ->
                "1".equals(m.getJSONObject("ext").getString("videoChatStatus"))));
        // The chat started empty, so once the call record is shown it is the only row.
        JobSupport.waitUntil("call record shown", () -> chat.messageAdapter.getData().size() == 1);
    }

    /** J50: tapping the friend's avatar on a received message opens the friend's profile; blocked, a notice. */
    @Test
    public void partnerAvatarOpensProfile() {
        Backend.User me = JobSupport.signIn(JobSupport.user("看看", 1));
        Backend.User friend = JobSupport.user("对方", 0);
        ChatActivity chat = chatWith(me, friend);
        // The true argument makes fastjson keep insertion order, so the fields serialise in the
        // order they are put below; the nanoTime suffix keeps msgId unique between runs.
        JSONObject message = new JSONObject(true);
        message.put("msgId", "m" + System.nanoTime());
        message.put("from", friend.hxId);
        message.put("to", me.hxId);
        message.put("type", "TXT");
        message.put("msgTime", System.currentTimeMillis());
        JSONObject body = new JSONObject();
        body.put("message", "你好");
        message.put("body", body);
        JSONObject ext = new JSONObject();
        ext.put("fromUserHxId", friend.hxId);
        ext.put("fromUserId", String.valueOf(friend.userId));
        ext.put("fromUserName", "对方");
        ext.put("toUserHxId", me.hxId);
        ext.put("toUserId", String.valueOf(me.userId));
        message.put("ext", ext);
        // This relays the message as if the friend sent it, so it reaches the chat through the
        // ChatMessageListener registered in chatWith.
        JobSupport.backend.relay(friend.hxId, me.hxId, message);
        // Both conditions are needed: the data row alone is not enough, because the avatar is
        // looked up on the laid-out view holder of row 0.
        JobSupport.waitUntil("received row", () -> chat.messageAdapter.getData().size() == 1
                && chat.messageList.findViewHolderForAdapterPosition(0) != null);
        View avatar = chat.messageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iViUser);

        tapChild(chat, avatar, 0);
        // peek waits without consuming the intent; getNextStartedActivity then consumes it, so the
        // second tap below starts with no leftover intent.
        JobSupport.waitUntil("profile opened", () -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The profile is addressed by the friend's numeric userId passed as a string extra.
        assertEquals(String.valueOf(friend.userId), open.getStringExtra("userId"));

        // The block entry records the friend as having blocked the caller (shieldingUserId is me).
        // It is added under the backend lock because the backend is read concurrently.
        Backend.Block block = new Backend.Block();
        block.userId = friend.userId;
        block.shieldingUserId = me.userId;
        synchronized (JobSupport.backend) {
            JobSupport.backend.blacklist.add(block);
        }
        // The same avatar view is tapped again; with the block in place the expected result is the
        // 您已被对方拉黑 toast instead of a profile.
        tapChild(chat, avatar, 0);
        // BaseActivity.showToast shows a toast with its own view
        JobSupport.waitUntil("blocked notice", () -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getLatestToast().getView() != null
                && JobSupport.findText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "您已被对方拉黑") != null);
    }
}
