/*
 * Robolectric tests that drive the chat screen end to end against the in-process backend that
 * JobSupport provides. Each test gets the backend and signs in one user, then creates a peer and
 * logs the chat client in. The peer usually sends a message first so that a conversation row
 * exists. The test then opens ChatActivity through the messages tab and checks both the adapter's
 * rows and what the backend's relay holds for the peer. The static helpers navigate, read relay
 * queues, drive the emoji grid and the hold-to-talk button, and plant incoming voice messages.
 * Tests share the EMClient and VoiceManager.instance singletons and the main looper, so the order
 * of calls and the looper idling steps matter.
 */
package com.fennovan.symerix.message;

import static com.fennovan.symerix.JobSupport.findText;
import static com.fennovan.symerix.JobSupport.signIn;
import static com.fennovan.symerix.JobSupport.user;
import static com.fennovan.symerix.JobSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.message.dto.MessageInfo;
import com.calsatra.base.appbean.bean.UserInfoBean;
import app.chat.MmkvStore;
import app.chat.VoiceManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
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
        // setup() takes the activity through create, start and resume. The wait then holds until
        // the title text equals the peer's nickname, so callers get a screen whose title has
        // already been filled.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent(peer)).setup().get();
        waitUntil("chat title", () -> peer.nickname.equals(chat.titleView.getText().toString()));
        return chat;
    }

    /** The user goes Home -> 消息 -> taps the peer's conversation; the chat screen's intent is returned. */
    static Intent chatIntent(Backend.User peer) {
        // Opens HomeActivity on the messages tab. The tap below needs the peer's row to be present
        // in its list.
        HomeActivity home = ConversationJobsTest.openMessagesTab();
        // Waits for two things before tapping: the conversation row for the peer, and the
        // signed-in user's profile stored under "userInfo" in MmkvStore.
        waitUntil("row and own profile", () -> findText(ConversationJobsTest.list(home), peer.nickname) != null
                && MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class) != null);
        ConversationJobsTest.tap(ConversationJobsTest.list(home), peer.nickname);
        // Only the intent the tap started is returned and the activity is not built here. This
        // lets sendBeforeTheProfileArrives and sendWithoutThePeersProfile choose exactly when the
        // screen is created.
        return ConversationJobsTest.started(home, ChatActivity.class);
    }

    /** Relay messages waiting for this user (what the server holds for them). */
    static List<Backend.RelayMessage> waiting(Backend.User u) {
        // The relay map is keyed by the recipient's hxId and has no entry until something is
        // queued. Mapping null to an empty list lets callers stream over the result without a null
        // check.
        List<Backend.RelayMessage> list = JobSupport.server().relay.get(u.hxId);
        return list == null ? java.util.Collections.emptyList() : list;
    }

    /**
     * J43: the chat shows the peer's name and the 15 newest messages, 15 older ones when scrolled
     * to the top; a new message from the peer is added (after a history a month old, still last),
     * marked read and acked to the peer.
     */
    @Test
    public void openChatAndReadHistory() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        // Sets the history one month back: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms. The 30L keeps
        // the product in long arithmetic; in int it would overflow past 2,147,483,647.
        long t = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
        // Timestamps t+1 to t+20 keep the twenty messages in a strict order, so "第20条" is the
        // newest.
        for (int i = 1; i <= 20; i++) {
            ConversationJobsTest.sendAs(b, me, "第" + i + "条", t + i);
        }
        // All twenty must be counted unread by the local chat client before the screen opens, so
        // the first page is cut from a complete history.
        waitUntil("history arrives", () -> EMClient.getInstance().chatManager().getUnreadMessageCount() == 20);

        ChatActivity chat = openChat(b);
        assertEquals(15, chat.messageAdapter.getData().size());
        // A page of 15 newest out of 20 starts at message 20 − 15 + 1 = 6, which is why the first
        // row is "第6条".
        assertEquals("第6条", ((MessageInfo) chat.messageAdapter.getData().get(0)).getContent());
        // Scrolling to the top row and letting a second pass on the main looper triggers the load
        // of the older page. Only 5 messages remain, so the total becomes 20 rather than 30.
        chat.messageList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("older page", () -> chat.messageAdapter.getData().size() == 20);
        assertNotNull(findText(chat.messageList, "第20条"));

        // Stamped with the current time, the new message is later than the month-old history and
        // must land at index 20, after all of it.
        ConversationJobsTest.sendAs(b, me, "新消息", System.currentTimeMillis());
        waitUntil("new message shown", () -> chat.messageAdapter.getData().size() == 21);
        assertEquals("新消息", ((MessageInfo) chat.messageAdapter.getData().get(20)).getContent());
        // With the chat open, the incoming message is marked read at once, so the conversation's
        // unread count drops to zero.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(b.hxId).getUnreadMsgCount());
        // The acknowledgement is matched by type and by the msgId of the row's own EMMessage. This
        // proves the ack refers to the newly shown message and not to an older one.
        waitUntil("read ack at the server", () -> waiting(b).stream()
                .anyMatch(m -> "READ_ACK".equals(m.message.getString("type"))
                        && m.message.getString("msgId").equals(((MessageInfo) chat.messageAdapter.getData().get(20)).getEmMessage().getMsgId())));
    }

    /**
     * J44: a typed text with an emoji from the panel (one tapped, deleted as a whole code, another
     * tapped) is sent with its ext and push ext, shown as a row, and waits at the server for the
     * peer; a sensitive word gives "违规" and sends nothing.
     */
    @Test
    public void sendTextAndEmoji() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        // The peer writes first so that the conversation exists and chatIntent has a row to tap.
        // The other tests that send from the chat do the same.
        ConversationJobsTest.sendAs(b, me, "你好", System.currentTimeMillis());
        ChatActivity chat = openChat(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        EditText input = chat.findViewById(R.id.inputEditText);
        input.setText("晚上好");
        // Puts the cursor after the third character, at the end of "晚上好", so each emoji code is
        // inserted there.
        input.setSelection(3);
        chat.findViewById(R.id.btnEmoji).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View panel = chat.findViewById(R.id.panelContainer);
        // Tapping the emoji cell inserts a bracketed text code rather than the emoji character
        // itself.
        tapCell(panel, "😊");
        assertEquals("晚上好[微笑]", input.getText().toString());
        // The delete cell removes the whole code "[微笑]" in one step, taking the text from
        // "晚上好[微笑]" back to "晚上好" rather than cutting one character.
        tapCell(panel, "⌫");
        assertEquals("晚上好", input.getText().toString());
        tapCell(panel, "👍");
        assertEquals("晚上好[强]", input.getText().toString());
        chat.findViewById(R.id.btnSend).performClick();
        // Two rows: the peer's "你好" plus the one just sent.
        waitUntil("sent row", () -> chat.messageAdapter.getData().size() == 2);
        waitUntil("message at the server", () -> waiting(b).stream().anyMatch(m -> "TXT".equals(m.message.getString("type"))));
        // The peer's own "你好" sits in the signed-in user's queue, not the peer's. The first TXT
        // message in the peer's queue is therefore the one just sent.
        JSONObject sent = waiting(b).stream().filter(m -> "TXT".equals(m.message.getString("type"))).findFirst().get().message;
        assertEquals("晚上好[强]", sent.getJSONObject("body").getString("message"));
        assertEquals("小安", sent.getJSONObject("ext").getString("fromUserName"));
        assertEquals("小贝", sent.getJSONObject("ext").getString("toUserName"));
        assertTrue(sent.getJSONObject("ext").getString("em_apns_ext").contains("向您发送了文本消息"));
        // A successful send clears the input field.
        assertEquals("", input.getText().toString());

        input.setText("来赌博吗");
        chat.findViewById(R.id.btnSend).performClick();
        ConversationJobsTest.waitForToast("违规");
        // The row count stays at 2, so the blocked text produced no row.
        assertEquals(2, chat.messageAdapter.getData().size());
    }

    /**
     * J44: a text sent before the peer's profile has come back goes out too (without the peer's
     * sex, like the other to* fields), and shows as a row once the profile is there.
     */
    @Test
    public void sendBeforeTheProfileArrives() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        ConversationJobsTest.sendAs(b, me, "你好", System.currentTimeMillis());
        Intent open = chatIntent(b);
        ChatActivity chat;
        // The activity is created and the main looper drained while this test holds the backend's
        // monitor. Leaving the block releases the lock, so the held request can only continue
        // after the screen is up.
        synchronized (JobSupport.backend) { // the profile request waits at the server while the screen opens
            chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Polls at most 1000 times with 10 ms sleeps, about 10 s in all. It stops as soon as the
        // main looper is no longer idle.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) { // until its reply waits for the main thread
            Thread.sleep(10);
        }
        // The reply has been posted but not yet run, so the screen has no peer profile when the
        // user sends.
        assertNull(chat.friend);
        ((EditText) chat.findViewById(R.id.inputEditText)).setText("在吗");
        chat.findViewById(R.id.btnSend).performClick();
        waitUntil("message at the server", () -> waiting(b).stream().anyMatch(m -> "TXT".equals(m.message.getString("type"))));
        // The adapter null check keeps the wait from failing while the adapter has not been set.
        waitUntil("sent row", () -> chat.messageAdapter != null && findText(chat.messageList, "在吗") != null);
        JSONObject sent = waiting(b).stream().filter(m -> "TXT".equals(m.message.getString("type"))).findFirst().get().message;
        assertEquals("在吗", sent.getJSONObject("body").getString("message"));
        assertEquals("小安", sent.getJSONObject("ext").getString("fromUserName"));
        // The field is absent from ext, so get returns null.
        assertNull(sent.getJSONObject("ext").get("toUserSex"));
    }

    /** J44/J39: the peer's profile never comes (account cancelled): the message still goes, and the messages tab shows its row. */
    @Test
    public void sendWithoutThePeersProfile() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        ConversationJobsTest.sendAs(b, me, "你好", System.currentTimeMillis());
        Intent open = chatIntent(b);
        // Cancelling the peer after the intent is taken, but before the screen is built, makes
        // only the profile request from the new chat screen meet the cancelled account.
        b.status = Backend.CANCELLED;
        // Keeps the last getIcons request object. The wait compares by reference, so any new
        // request counts as the screen having asked.
        Object asked = JobSupport.server().lastRequest.get("user/getIcons");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        waitUntil("profile asked", () -> JobSupport.server().lastRequest.get("user/getIcons") != asked);
        ((EditText) chat.findViewById(R.id.inputEditText)).setText("在吗");
        chat.findViewById(R.id.btnSend).performClick();
        waitUntil("message at the server", () -> waiting(b).stream().anyMatch(m -> "TXT".equals(m.message.getString("type"))));
        assertNull(chat.friend);
        // Reopens the messages tab to check that the conversation row now shows the text just
        // sent.
        HomeActivity home = ConversationJobsTest.openMessagesTab();
        waitUntil("row of the sent message", () -> findText(ConversationJobsTest.list(home), "在吗") != null);
    }

    /** Taps the emoji panel's cell that shows this text. */
    static void tapCell(View panel, String text) {
        // Finds the view showing the text anywhere under the panel. A missing cell fails with the
        // emoji named in the message.
        View cell = findText(panel, text);
        assertNotNull("no emoji cell " + text, cell);
        // The cell's parent is taken to be the GridView of the current emoji page.
        GridView grid = (GridView) cell.getParent();
        int position = grid.getPositionForView(cell);
        // performItemClick runs the grid's item-click listener the way a real tap would. Calling
        // performClick on the cell alone would not reach it.
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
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
        // Records the upload count beforehand so the test can check that exactly one new upload
        // happened.
        int uploads = JobSupport.server().uploads.size();

        chat.findViewById(R.id.btnMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationJobsTest.tap(chat.findViewById(R.id.panelContainer), "照片");
        // The selector is started for a result. Its intent is kept so the picked media can be fed
        // back to the chat through the same request.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());

        // A real 40 × 30 PNG is written to the cache directory, so the path the app reads points
        // to an actual image file.
        File photo = new File(chat.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The same path is also set as the Android Q copy path, so either path the app reads leads
        // to the file.
        media.setAndroidQToPath(photo.getPath());
        media.setWidth(40);
        media.setHeight(30);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The selection comes back as a parcelable list under
        // PictureConfig.EXTRA_RESULT_SELECTION, in the shape the selector itself returns.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        // Handling the pick starts the burn-after-reading screen for a result. Robolectric does
        // not launch it, so the test builds it from that intent.
        Intent setting = shadowOf(chat).getNextStartedActivityForResult().intent;
        ActivityController<SettingPictureActivity> settingController = Robolectric.buildActivity(SettingPictureActivity.class, setting).setup();
        SettingPictureActivity settingScreen = settingController.get();
        // The destroy option is chosen before sending, which is what makes ext needDestory "1".
        settingScreen.findViewById(R.id.setting_picture_destroy).performClick();
        settingScreen.findViewById(R.id.setting_picture_send).performClick();
        assertTrue(settingScreen.isFinishing());
        // The screen's result intent is returned to the chat, which then sends the image.
        shadowOf(chat).receiveResult(setting, Activity.RESULT_OK, shadowOf(settingScreen).getResultIntent());

        waitUntil("image row", () -> chat.messageAdapter.getData().size() == 2);
        waitUntil("image at the server", () -> waiting(b).stream().anyMatch(m -> "IMAGE".equals(m.message.getString("type"))));
        JSONObject sent = waiting(b).stream().filter(m -> "IMAGE".equals(m.message.getString("type"))).findFirst().get().message;
        assertEquals("1", sent.getJSONObject("ext").getString("needDestory"));
        assertEquals(uploads + 1, JobSupport.server().uploads.size());
        // The relayed body points at the backend's image path, so the file was uploaded before the
        // message went out.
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
        // Takes the first stored upload as the image. The backend must already hold at least one
        // upload, or next() throws NoSuchElementException.
        String url = "http://" + backend.address() + "/app/images/" + backend.uploads.keySet().iterator().next();
        // The IMAGE message is built by hand and relayed straight from the peer. This way
        // needDestory can be set in ext before it reaches the client.
        JSONObject image = ConversationJobsTest.message(b, me, "IMAGE",
                new JSONObject().fluentPut("remoteUrl", url).fluentPut("fileName", "a.png"), System.currentTimeMillis());
        image.getJSONObject("ext").put("needDestory", "1");
        backend.relay(b.hxId, me.hxId, image);
        ChatActivity chat = openChat(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One unread message: opening the chat does not mark the burn-after-reading image read
        // before it is viewed.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(b.hxId).getUnreadMsgCount());

        // The image is the only message, so its row is child 0.
        ImageView photo = chat.messageList.getChildAt(0).findViewById(R.id.iviPic);
        photo.performClick();
        Intent large = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(PictureLargeActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(url, large.getStringExtra("path"));
        // The large view is built from the captured intent. Clicking its picture finishes it with
        // a result.
        PictureLargeActivity largeScreen = Robolectric.buildActivity(PictureLargeActivity.class, large).setup().get();
        largeScreen.pictureView.performClick();
        assertTrue(largeScreen.isFinishing());
        shadowOf(chat).receiveResult(large, Activity.RESULT_OK, shadowOf(largeScreen).getResultIntent());
        // Drains the main looper so the chat handles the returned result before its state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        EMMessage message = ((MessageInfo) chat.messageAdapter.getData().get(0)).getEmMessage();
        // The message is read from the adapter's EMMessage, so the attribute was set on the
        // message itself.
        assertEquals("1", message.getStringAttribute("isDestroy", null));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(b.hxId).getUnreadMsgCount());
        waitUntil("read ack at the server", () -> waiting(b).stream().anyMatch(m -> "READ_ACK".equals(m.message.getString("type"))));
        ImageView shown = chat.messageList.getChildAt(0).findViewById(R.id.iviPic);
        assertEquals(2131689583, shadowOf(shown.getDrawable()).getCreatedFromResId());
        // Empties the queue of started activities, so the check below sees only starts caused by
        // the next tap.
        while (shadowOf(chat).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        shown.performClick();
        // A started intent without a component is mapped to the string "null". It is then compared
        // with the large view's class name instead of throwing.
        for (Intent i; (i = shadowOf(chat).getNextStartedActivity()) != null; ) {
            assertNotEquals(PictureLargeActivity.class.getName(), String.valueOf(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }
    }

    /** The device's external storage is mounted (the app keeps its voice files there). */
    @Before
    public void storageMounted() {
        // Runs before every test, so the voice file directory under external storage is usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Touches the hold-to-talk button with this action at this height (MotionEvent y). */
    static void touch(View button, int action, float y) {
        // Down time and event time are both the current uptime, and x stays at 20. Only the action
        // and y vary between calls. The event is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 20f, y, 0);
        button.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The recording the press started: the host's recorder writes no file, so the test puts the
     * clip where the app records it and tells the host's player how long it is.
     */
    static byte[] recorded(int millis) throws Exception {
        // The path comes from VoiceManager.instance.voiceUrl. It must be called after ACTION_DOWN
        // has started a recording; each test here calls it right after the press.
        File file = new File(VoiceManager.instance.voiceUrl);
        // The clip must sit directly in the DIRECTORY_AUDIOBOOKS folder.
        assertTrue(file.getPath(), file.getParent().endsWith("/" + Environment.DIRECTORY_AUDIOBOOKS));
        file.getParentFile().mkdirs();
        // Content such as "clip 2750" makes each clip distinct. sendVoiceMessage compares these
        // bytes with the uploaded data.
        byte[] clip = ("clip " + millis).getBytes();
        Files.write(file.toPath(), clip);
        // Registers the file with ShadowMediaPlayer with this duration and no preparation delay.
        // The app's player then reports that length for the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return clip;
    }

    /** The chat with the peer, switched to hold-to-talk (btnVoice); the record button is returned. */
    static Button voiceInput(ChatActivity chat) {
        // After the toggle, the record button must be visible and the text input gone; the two
        // asserts check both.
        chat.findViewById(R.id.btnVoice).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Button record = chat.findViewById(R.id.btnRecord);
        assertEquals(View.VISIBLE, record.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.inputEditText).getVisibility());
        return record;
    }

    /**
     * Keeps only the VOICE messages waiting for this user, in queue order.
     */
    static List<JSONObject> voicesAt(Backend.User u) {
        List<JSONObject> out = new ArrayList<>();
        for (Backend.RelayMessage m : waiting(u)) {
            if ("VOICE".equals(m.message.getString("type"))) out.add(m.message);
        }
        return out;
    }

    /**
     * J45: 语音 -> hold the record button: the microphone permission is asked, the recording
     * overlay shows; on release the clip is uploaded to the server and sent as a voice message
     * with its length, ext and push ext, shown as a row and waiting for the peer.
     */
    @Test
    public void sendVoiceMessage() throws Exception {
        Backend backend = JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        ConversationJobsTest.sendAs(b, me, "你好", System.currentTimeMillis());
        ChatActivity chat = openChat(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int uploads = backend.uploads.size();
        Button record = voiceInput(chat);

        touch(record, MotionEvent.ACTION_DOWN, 40f);
        // The first press asks for RECORD_AUDIO. Permission is granted only afterwards, and the
        // recording still goes on.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        byte[] clip = recorded(2750);
        // After 600 ms the recording overlay is up and shows the slide-up-to-cancel hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, chat.chatContainer.getVisibility());
        assertEquals("手指上滑，取消发送", chat.recordHint.getText().toString());

        touch(record, MotionEvent.ACTION_UP, 40f);
        waitUntil("voice row", () -> chat.messageAdapter.getData().size() == 2);
        assertEquals(3, ((MessageInfo) chat.messageAdapter.getData().get(1)).getItemType());
        // A 2750 ms clip is shown as "3s" and sent with body length 3.
        assertNotNull(findText(chat.messageList, "3s"));
        waitUntil("voice at the server", () -> voicesAt(b).size() == 1);
        JSONObject sent = voicesAt(b).get(0);
        assertEquals(3, sent.getJSONObject("body").getIntValue("length"));
        assertEquals("小安", sent.getJSONObject("ext").getString("fromUserName"));
        assertEquals("小贝", sent.getJSONObject("ext").getString("toUserName"));
        assertTrue(sent.getJSONObject("ext").getString("em_apns_ext").contains("向您发送了语音消息"));
        assertEquals(uploads + 1, backend.uploads.size());
        String url = sent.getJSONObject("body").getString("remoteUrl");
        // "/app/images/" is 12 characters long, so adding 12 to its index gives the stored file
        // name, which is the uploads key.
        Backend.UploadedFile file = backend.uploads.get(url.substring(url.indexOf("/app/images/") + 12));
        assertTrue(file.contentType.startsWith("audio/"));
        // The uploaded bytes are exactly the clip written by recorded, so the recorded file itself
        // was sent.
        assertEquals(new String(clip), new String(file.data));
        // Another 600 ms after the release, the overlay is hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, chat.chatContainer.getVisibility());
    }

    /**
     * J45 rules: a clip under 1 s shows "说话时间太短", releasing after sliding up more than 100 px
     * ("松开手指，取消发送") drops the clip, and at 60 s the recording stops by itself
     * ("已达到最大语音长度") and is sent; only that one reaches the server.
     */
    @Test
    public void voiceRecordingRules() throws Exception {
        JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        ConversationJobsTest.sendAs(b, me, "你好", System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openChat(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Button record = voiceInput(chat);

        touch(record, MotionEvent.ACTION_DOWN, 40f);
        // A 600 ms clip is under the one-second minimum, so the release shows the too-short hint
        // and sends nothing.
        recorded(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(record, MotionEvent.ACTION_UP, 40f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("说话时间太短", chat.recordHint.getText().toString());

        touch(record, MotionEvent.ACTION_DOWN, 40f);
        recorded(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Moving from y 40 to y −80 slides the finger 120 px upward, more than the 100 px cancel
        // distance.
        touch(record, MotionEvent.ACTION_MOVE, -80f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("松开手指，取消发送", chat.recordHint.getText().toString());
        touch(record, MotionEvent.ACTION_UP, -80f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One row remains, the peer's greeting, so neither the short clip nor the cancelled one
        // produced a row.
        assertEquals(1, chat.messageAdapter.getData().size());

        touch(record, MotionEvent.ACTION_DOWN, 40f);
        recorded(60000);
        // Moving to y 45 goes 5 px downward, so the recording stays in its normal state.
        touch(record, MotionEvent.ACTION_MOVE, 45f);
        // Sixty seconds on the main looper reach the maximum length, so the recording stops
        // without a release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        JobSupport.waitForToast("已达到最大语音长度");
        // The late release must not send a second clip. The server receives one voice message of
        // length 60.
        touch(record, MotionEvent.ACTION_UP, 40f);
        waitUntil("voice at the server", () -> voicesAt(b).size() == 1);
        assertEquals(60, voicesAt(b).get(0).getJSONObject("body").getIntValue("length"));
        waitUntil("voice row", () -> chat.messageAdapter.getData().size() == 2);
    }

    /** A voice message from the peer, its file stored at the server; the URL it is served at. */
    static String receiveVoice(Backend backend, Backend.User from, Backend.User to, boolean fileKnown) throws Exception {
        // Stores a small wav file at the backend under the sender's userId. The URL is built from
        // the backend's address and the stored file name.
        Backend.UploadedFile file = backend.store(from.userId, "wav", "clip".getBytes());
        String url = "http://" + backend.address() + "/app/images/" + file.name;
        // Only a known URL is registered with ShadowMediaPlayer, at 3000 ms. Leaving it out is how
        // brokenVoiceFile gets a file the player cannot open.
        if (fileKnown) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // The body length of 3 is what the bubble shows as "3s".
        backend.relay(from.hxId, to.hxId, ConversationJobsTest.message(from, to, "VOICE",
                new JSONObject().fluentPut("remoteUrl", url).fluentPut("fileName", "a.wav").fluentPut("length", 3), System.currentTimeMillis()));
        return url;
    }

    /**
     * J46: tapping a received voice bubble plays its file (the icon animates, the unread dot goes),
     * marks it listened (voiceIsRead "1", saved) and read, acked to the sender; a second tap stops.
     */
    @Test
    public void playVoiceMessage() throws Exception {
        Backend backend = JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        String url = receiveVoice(backend, b, me, true);
        ChatActivity chat = openChat(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Before any tap, the received voice bubble shows its unread dot.
        assertEquals(View.VISIBLE, chat.messageList.getChildAt(0).findViewById(R.id.iviUnread).getVisibility());
        assertNotNull(findText(chat.messageList, "3s"));

        chat.messageList.getChildAt(0).findViewById(R.id.viewTop).performClick();
        // Tapping creates the shared player in VoiceManager.instance. It must be playing the
        // relayed URL.
        MediaPlayer player = VoiceManager.instance.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        ImageView icon = chat.messageList.getChildAt(0).findViewById(R.id.chat_item_voice_icon);
        assertTrue(((AnimationDrawable) icon.getDrawable()).isRunning());
        // The unread dot is only hidden once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, chat.messageList.getChildAt(0).findViewById(R.id.iviUnread).getVisibility());
        EMMessage message = ((MessageInfo) chat.messageAdapter.getData().get(0)).getEmMessage();
        // The message is read back from the conversation store, so voiceIsRead "1" was saved and
        // not only set on the row's copy.
        EMMessage saved = EMClient.getInstance().chatManager().getConversation(b.hxId).getAllMessages().get(0);
        assertEquals(message.getMsgId(), saved.getMsgId());
        assertEquals("1", saved.getStringAttribute("voiceIsRead", null));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(b.hxId).getUnreadMsgCount());
        waitUntil("read ack at the server", () -> waiting(b).stream().anyMatch(m -> "READ_ACK".equals(m.message.getString("type"))
                && message.getMsgId().equals(m.message.getString("msgId"))));

        // A second tap on the playing bubble stops playback. The shared player is cleared and the
        // icon returns to its still drawable.
        chat.messageList.getChildAt(0).findViewById(R.id.viewTop).performClick();
        assertNull(VoiceManager.instance.mediaPlayer);
        assertEquals(R.drawable.icon_voice_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** J46 error: a voice file the player cannot open gives "语音文件已损坏或不存在"; the bubble still counts as listened. */
    @Test
    public void brokenVoiceFile() throws Exception {
        Backend backend = JobSupport.server();
        Backend.User me = signIn(user("小安", 1));
        Backend.User b = user("小贝", 0);
        ConversationJobsTest.chatLogin(me);
        receiveVoice(backend, b, me, false);
        ChatActivity chat = openChat(b);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The tap on the unplayable file ends in the error toast. No player is left and the icon
        // stays still, yet the bubble is marked listened.
        chat.messageList.getChildAt(0).findViewById(R.id.viewTop).performClick();
        JobSupport.waitForToast("语音文件已损坏或不存在");
        assertNull(VoiceManager.instance.mediaPlayer);
        ImageView icon = chat.messageList.getChildAt(0).findViewById(R.id.chat_item_voice_icon);
        assertEquals(R.drawable.icon_voice_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("1", ((MessageInfo) chat.messageAdapter.getData().get(0)).getVoiceIsRead());
    }
}
