package com.fennovan.symerix.message;

import static com.fennovan.symerix.JobSupport.findText;
import static com.fennovan.symerix.JobSupport.signIn;
import static com.fennovan.symerix.JobSupport.user;
import static com.fennovan.symerix.JobSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.message.dto.MessageInfo;
import com.calsatra.base.appbean.bean.UserInfoBean;
import app.chat.MmkvStore;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import java.time.Duration;
import java.util.List;

import app.community.ConversationJobsTest;
import backend.Backend;
import com.fennovan.symerix.JobSupport;

/** The chat screen: history, text and emoji, voice, images, burn after reading (J43–J48). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** The user goes Home -> 消息 -> taps the peer's conversation; the chat screen it starts is returned. */
    static ChatActivity openChat(Backend.User peer) {
        HomeActivity home = ConversationJobsTest.openMessagesTab();
        waitUntil("row and own profile", () -> findText(ConversationJobsTest.list(home), peer.nickname) != null
                && MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class) != null);
        ConversationJobsTest.tap(ConversationJobsTest.list(home), peer.nickname);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                ConversationJobsTest.started(home, ChatActivity.class)).setup().get();
        waitUntil("chat title", () -> peer.nickname.equals(chat.titleView.getText().toString()));
        return chat;
    }

    /** Relay messages waiting for this user (what the server holds for them). */
    static List<Backend.RelayMessage> waiting(Backend.User u) {
        List<Backend.RelayMessage> list = JobSupport.server().relay.get(u.hxId);
        return list == null ? java.util.Collections.emptyList() : list;
    }

    /**
     * J43: the chat shows the peer's name and the 15 newest messages, 15 older ones when scrolled
     * to the top; a new message from the peer is added, marked read and acked to the peer.
     */
    @Test
    public void openChatAndReadHistory() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        long t = System.currentTimeMillis() - 100000;
        for (int i = 1; i <= 20; i++) {
            ConversationJobsTest.sendAs(b, me, "第" + i + "条", t + i);
        }
        waitUntil("history arrives", () -> EMClient.getInstance().chatManager().getUnreadMessageCount() == 20);

        ChatActivity chat = openChat(b);
        assertEquals(15, chat.messageAdapter.getData().size());
        assertEquals("第6条", ((MessageInfo) chat.messageAdapter.getData().get(0)).getContent());
        chat.messageList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("older page", () -> chat.messageAdapter.getData().size() == 20);
        assertNotNull(findText(chat.messageList, "第20条"));

        ConversationJobsTest.sendAs(b, me, "新消息", System.currentTimeMillis());
        waitUntil("new message shown", () -> chat.messageAdapter.getData().size() == 21);
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(b.hxId).getUnreadMsgCount());
        waitUntil("read ack at the server", () -> waiting(b).stream()
                .anyMatch(m -> "READ_ACK".equals(m.message.getString("type"))
                        && m.message.getString("msgId").equals(((MessageInfo) chat.messageAdapter.getData().get(20)).getEmMessage().getMsgId())));
    }

    /**
     * J44: a typed text (with an emoji from the panel) is sent with its ext and push ext, shown as
     * a row, and waits at the server for the peer; a sensitive word gives "违规" and sends nothing.
     */
    @Test
    public void sendTextAndEmoji() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        ConversationJobsTest.sendAs(b, me, "你好", System.currentTimeMillis());
        ChatActivity chat = openChat(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        EditText input = chat.findViewById(R.id.inputEditText);
        input.setText("晚上好");
        chat.findViewById(R.id.btnSend).performClick();
        waitUntil("sent row", () -> chat.messageAdapter.getData().size() == 2);
        waitUntil("message at the server", () -> waiting(b).stream().anyMatch(m -> "TXT".equals(m.message.getString("type"))));
        JSONObject sent = waiting(b).stream().filter(m -> "TXT".equals(m.message.getString("type"))).findFirst().get().message;
        assertEquals("晚上好", sent.getJSONObject("body").getString("message"));
        assertEquals("小安", sent.getJSONObject("ext").getString("fromUserName"));
        assertEquals("小贝", sent.getJSONObject("ext").getString("toUserName"));
        assertTrue(sent.getJSONObject("ext").getString("em_apns_ext").contains("向您发送了文本消息"));
        assertEquals("", input.getText().toString());

        input.setText("来赌博吗");
        chat.findViewById(R.id.btnSend).performClick();
        ConversationJobsTest.waitForToast("违规");
        assertEquals(2, chat.messageAdapter.getData().size());
    }

    /**
     * J47: 更多 -> 照片 opens the picture selector; the picked image goes through the burn-after-reading
     * screen and is sent as an image message with needDestory "1": uploaded to the server, relayed
     * to the peer and shown as a row.
     */
    @Test
    public void sendBurnAfterReadingImage() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        ConversationJobsTest.sendAs(b, me, "你好", System.currentTimeMillis());
        ChatActivity chat = openChat(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int uploads = JobSupport.server().uploads.size();

        chat.findViewById(R.id.btnMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationJobsTest.tap(chat.findViewById(R.id.panelContainer), "照片");
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());

        File photo = new File(chat.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        media.setWidth(40);
        media.setHeight(30);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        Intent setting = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActivityController<SettingPictureActivity> settingController = Robolectric.buildActivity(SettingPictureActivity.class, setting).setup();
        SettingPictureActivity settingScreen = settingController.get();
        settingScreen.findViewById(R.id.setting_picture_destroy).performClick();
        settingScreen.findViewById(R.id.setting_picture_send).performClick();
        assertTrue(settingScreen.isFinishing());
        shadowOf(chat).receiveResult(setting, Activity.RESULT_OK, shadowOf(settingScreen).getResultIntent());

        waitUntil("image row", () -> chat.messageAdapter.getData().size() == 2);
        waitUntil("image at the server", () -> waiting(b).stream().anyMatch(m -> "IMAGE".equals(m.message.getString("type"))));
        JSONObject sent = waiting(b).stream().filter(m -> "IMAGE".equals(m.message.getString("type"))).findFirst().get().message;
        assertEquals("1", sent.getJSONObject("ext").getString("needDestory"));
        assertEquals(uploads + 1, JobSupport.server().uploads.size());
        assertTrue(sent.getJSONObject("body").getString("remoteUrl").contains("/app/images/"));
    }

    /**
     * J48: a received burn-after-reading image opens large; on return it is marked destroyed (ext
     * isDestroy "1"), read and acked to the sender, shows the destroyed placeholder and no longer opens.
     */
    @Test
    public void viewBurnAfterReadingImage() throws Exception {
        Backend backend = JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        String url = "http://" + backend.address() + "/app/images/" + backend.uploads.keySet().iterator().next();
        JSONObject image = ConversationJobsTest.message(b, me, "IMAGE",
                new JSONObject().fluentPut("remoteUrl", url).fluentPut("fileName", "a.png"), System.currentTimeMillis());
        image.getJSONObject("ext").put("needDestory", "1");
        backend.relay(b.hxId, me.hxId, image);
        ChatActivity chat = openChat(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(b.hxId).getUnreadMsgCount());

        ImageView photo = chat.messageList.getChildAt(0).findViewById(R.id.iviPic);
        photo.performClick();
        Intent large = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(PictureLargeActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(url, large.getStringExtra("path"));
        PictureLargeActivity largeScreen = Robolectric.buildActivity(PictureLargeActivity.class, large).setup().get();
        largeScreen.pictureView.performClick();
        assertTrue(largeScreen.isFinishing());
        shadowOf(chat).receiveResult(large, Activity.RESULT_OK, shadowOf(largeScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        EMMessage message = ((MessageInfo) chat.messageAdapter.getData().get(0)).getEmMessage();
        assertEquals("1", message.getStringAttribute("isDestroy", null));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(b.hxId).getUnreadMsgCount());
        waitUntil("read ack at the server", () -> waiting(b).stream().anyMatch(m -> "READ_ACK".equals(m.message.getString("type"))));
        ImageView shown = chat.messageList.getChildAt(0).findViewById(R.id.iviPic);
        assertEquals(2131689583, shadowOf(shown.getDrawable()).getCreatedFromResId());
        while (shadowOf(chat).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        shown.performClick();
        for (Intent i; (i = shadowOf(chat).getNextStartedActivity()) != null; ) {
            assertNotEquals(PictureLargeActivity.class.getName(), String.valueOf(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }
    }
}
