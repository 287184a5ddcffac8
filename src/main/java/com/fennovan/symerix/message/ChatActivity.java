/*
 * Runs a one-to-one chat screen. It binds the message list and input bar, loads the signed-in user
 * from MmkvStore and the chat SDK conversation for the friend id passed in the start intent, and
 * requests that friend's icons. Incoming messages arrive as EventBus events and are converted to
 * MessageInfo, skipped if their message id is already listed, then added to messageAdapter.data,
 * sorted by MessageTimeComparator and scrolled into view. An image send passes through a picker
 * result, a size check and SettingPictureActivity before the SDK sends it and NewsRelay forwards
 * it. getLayoutId registers the EventBus subscription and onDestroy removes it.
 */
package com.fennovan.symerix.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.fennovan.symerix.message.dto.EventBusRefreshChatInfo;
import com.fennovan.symerix.message.dto.EventBusRefreshVideoInfo;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.message.dto.FriendBean;
import com.fennovan.symerix.message.dto.MessageInfo;
import com.fennovan.symerix.message.dto.PictureParams;

import app.chat.CancelSendHintRunnable;
import app.chat.FriendInfoCall;
import app.chat.HideLoadingRunnable;
import app.chat.MessageTimeComparator;
import app.chat.MmkvStore;
import app.chat.RetryMessageCallback;
import app.chat.ScrollToBottomRunnable;
import app.chat.StartRecordRunnable;
import app.chat.StopRecordRunnable;
import app.chat.VoiceErrorTipTask;
import app.chat.adapter.MessageAdapter;
import app.chat.NewsRelay;
import app.common.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * InputLayout casts its chooseCallback to ChatActivity and reads friendHxId, currentUser and
 * friend from it, so these public fields are state shared between the two classes.
 */
public class ChatActivity extends BaseActivity implements InputLayout.InputChooseCallback ,NewsRelay.ChatHost {
     /**
      * Passed to requestPermissions with request code 1 when recording starts without the
      * RECORD_AUDIO grant.
      */
     public static   String[] recordAudioPermissions = new String[]{"android.permission.RECORD_AUDIO"}; 
    public RecyclerView messageList;
    public InputLayout inputLayout;
    public RelativeLayout chatContainer;
    public ImageView recordIcon;
    public TextView recordHint;
    public ProgressBar loadMoreProgress;
    public TextView titleView;
    public AnimationDrawable recordAnimation;
    public  int pageSize=15;
    /**
     * Read from MmkvStore under "userInfo" in initData; both send paths dereference it for the
     * from* attributes without a null check, so it must be stored before this screen opens.
     */
    public UserInfoBean.DataDTO currentUser;
    /**
     * Not assigned anywhere in this file; the send paths write the to* attributes only when it is
     * non-null and otherwise send nulls.
     */
    public FriendBean.DataBean friend;
    public MessageAdapter messageAdapter;
    /**
     * Fetched from the chat SDK by friendHxId, in initData and again in refreshChatInfo if it is
     * still null.
     */
    public EMConversation conversation;
    public String friendHxId;

    public ChatActivity( ) {
        new ArrayList<>();
    }

    /**
     * Sorts the given list in place with MessageTimeComparator, then redraws the whole adapter and
     * schedules a scroll; messageHandler calls it with messageAdapter.data.
     */
    public static void sortAndRefresh(ChatActivity activity, List list) {
        Collections.sort(list, MessageTimeComparator.instance);
        activity.messageAdapter.notifyDataSetChanged();
        activity.scrollToBottom();
    }

    /**
     * The id is stored under the "friendHXId" extra, the same key initData reads; if the extra is
     * absent, friendHxId stays null.
     */
    public static void start(Context context, String hxId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("friendHXId", hxId);
        context.startActivity(intent); 
    }

    @Override
    public void initData(Bundle savedInstanceState) { 
        messageList = findViewById(R.id.RV_messsge);
        inputLayout = findViewById(R.id.messageLayout);
        chatContainer = findViewById(R.id.layoutContainer);
        recordIcon = findViewById(R.id.PiC_Portrait);
        recordHint = findViewById(R.id.userNickName);
        loadMoreProgress = findViewById(R.id.pbLoading3);
        inputLayout.setInputChooseCallback(this);
        titleView = findViewById(R.id.title_tv);
        currentUser = (UserInfoBean.DataDTO) MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class);

        if (getIntent().hasExtra("friendHXId")) {
            friendHxId = getIntent().getStringExtra("friendHXId");
        } 
        if (conversation==null){
            conversation= EMClient.getInstance().chatManager().getConversation(friendHxId);
        }
        String[] friendIds = new String[]{friendHxId};
        App.bagSend.postData("user/getIcons", friendIds).main(new FriendInfoCall(this, friendHxId));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy; EventBus throws if the same
        // subscriber registers twice, so this method must run only once per instance.
        EventBus.getDefault().register(this);
        return R.layout.activity_chat; 
    }

    /**
     * Action 1 asks for the recording permission if it is missing and posts StartRecordRunnable
     * 500 ms later whether or not the request is granted. Action 2 posts StopRecordRunnable after
     * 500 ms, and action 3 posts CancelSendHintRunnable. Actions 4 and 5 both post
     * VoiceErrorTipTask with the code, then HideLoadingRunnable 1000 ms later. Any other code does
     * nothing.
     */
    public void onInputAction(int action) {
        switch (action) {
            case 1:
                // A result other than 0 (PERMISSION_GRANTED) means the permission is not yet
                // granted.
                if (ContextCompat.checkSelfPermission(this,
                        "android.permission.RECORD_AUDIO") != 0) {
                    ActivityCompat.requestPermissions(this, recordAudioPermissions, 1);
                }
                chatContainer.postDelayed(new StartRecordRunnable(this), 500L);
                break;

            case 2:
                chatContainer.postDelayed(new StopRecordRunnable(this), 500L);
                break;

            case 3:
                chatContainer.post(new CancelSendHintRunnable(this));
                break;

            case 4:
            case 5:
                chatContainer.post(new VoiceErrorTipTask(this, action));
                chatContainer.postDelayed(new HideLoadingRunnable(this), 1000L);
                break;
        }
    }

    /**
     * Posts a scroll only when the list and adapter exist and hold more than one item, so with 0
     * or 1 item nothing happens; the scroll itself runs 50 ms later in ScrollToBottomRunnable.
     */
    public final void scrollToBottom() {
        if (messageList != null && messageAdapter != null && messageAdapter.getItemCount() > 1) {
            messageList.postDelayed(new ScrollToBottomRunnable(this), 50L);
        }
    }

    /**
     * Sends a read ack only for a received, not yet acked, one-to-one message whose type is not
     * video, voice, file or image. For example, a received text is acked but a received image is
     * not. SDK failures are only logged.
     */
    public void ackReadNonMedia(final EMMessage message) {
        if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()) {
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                EMMessage.Type msgType = message.getType();
                if (msgType != EMMessage.Type.VIDEO && msgType != EMMessage.Type.VOICE &&
                        msgType != EMMessage.Type.FILE && msgType != EMMessage.Type.IMAGE) {
                    try {
                        EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Same checks as ackReadNonMedia but without the type filter, so media messages are acked too.
     */
    public final void ackRead(EMMessage message) {
        if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()) {
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                message.getType();
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { 
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == -1) {
            PictureParams params;
            String path;
            List medias;
            switch (requestCode) {
                // Request codes 188 and 909 are handled alike, and the first picked item becomes
                // PictureParams. If nothing was picked, params stays null and no screen opens,
                // whatever the size checks find.
                case 188:
                case 909:
                    params = null;
                    path = "";
                    medias = PictureSelector.obtainMultipleResult(data);
                    if (medias.size() > 0) {
                        LocalMedia selfVideoMedia = (LocalMedia) medias.get(0);
                        params = new PictureParams();
                        // On API 29 and above the path comes from getAndroidQToPath; below that it
                        // comes from getPath.
                        if (Build.VERSION.SDK_INT >= 29) {
                            path = selfVideoMedia.getAndroidQToPath();
                        } else {
                            path = selfVideoMedia.getPath();
                        }
                        params.setFilePath(path);
                        params.setFileWidth(String.valueOf(selfVideoMedia.getWidth()));
                        params.setFileHeight(String.valueOf(selfVideoMedia.getHeight()));
                    }
                    File imageFile = new File(path);
                    // The limit is 30 * 1000 * 1000 = 30,000,000 as measured by
                    // CommonUtils.getFileSize. Above it, or at zero or below, params is cleared so
                    // the next screen never opens.
                    if (CommonUtils.getFileSize(imageFile) > 30 * 1000 * 1000) {
                        CommonUtils.showToast("发送失败，图片大小不能超过30M");
                        params = null;
                    } else if (CommonUtils.getFileSize(imageFile) <= 0) {
                        CommonUtils.showToast("发送失败，不能发送空图片");
                        params = null;
                    }
                    if (params != null) {
                        // Opens the edit screen with code 1001, whose result comes back to the
                        // branch below.
                        startActivityForResult(new Intent(this, SettingPictureActivity.class).putExtra("path", params.getFilePath()), 1001);
                    }
                    break;

                // Builds an image message from the edited file's path; the needDestroy extra is
                // copied unchanged under the attribute key "needDestory".
                case 1001:
                    String jpg = data.getStringExtra("path");
                    String needDestroy = data.getStringExtra("needDestroy");
                    EMMessage emMessage = EMMessage.createImageSendMessage(jpg, false, friendHxId);
                    emMessage.setMessageStatusCallback(new RetryMessageCallback(this, emMessage));
                    emMessage.setAttribute("fromUserName", currentUser.getNickname());
                    emMessage.setAttribute("fromUserSex", currentUser.getSex());
                    emMessage.setAttribute("fromIconUrl", currentUser.getIcon());
                    emMessage.setAttribute("fromUserHxId", currentUser.getHxId());
                    emMessage.setAttribute("fromUserId", currentUser.getUserId());
                    emMessage.setAttribute("toUserHxId", friend == null ? null : friend.getHxId());
                    // 资料未到（friend 为 null）时不带对方性别，同其余 to* 字段
                    if (friend != null) {
                        emMessage.setAttribute("toUserSex", friend.getSex().intValue());
                    }
                    emMessage.setAttribute("toUserName", friend == null ? null : friend.getNickname());
                    emMessage.setAttribute("toUserId", friend == null ? null : friend.getUserId());
                    emMessage.setAttribute("toUserIconUrl", friend == null ? null : friend.getIcon());
                    emMessage.setAttribute("needDestory",needDestroy);
                    // The push extension is filled inside a try block; a JSONException is only
                    // logged, and the message is still sent with whichever keys were put.
                    JSONObject obUuid = new JSONObject();
                    try {
                        obUuid.put("em_huawei_push_badge_class",  "com.fennovan.symerix.MainActivity");
                        obUuid.put("em_push_name", currentUser.getNickname());
                        obUuid.put("em_push_content", "向您发送了图片消息");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    emMessage.setAttribute("em_apns_ext", obUuid);
                    // The SDK sends the message first, then it is forwarded to NewsRelay with type
                    // 3, where the text send in InputLayout uses 1.
                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                    NewsRelay.forwardNews(CommonUtils.toMessageInfo(emMessage, friend), currentUser, friend, 3, getApplicationContext(), this);
                    break;

                // Finds the listed message whose id equals the "position" extra and marks it
                // destroyed in its attribute, its ext map and its MessageInfo. It then saves the
                // message, acks it, marks it read and redraws. The loop stops at the first match
                // and changes nothing if none matches.
                case 1002:
                    for (MessageInfo messageInfo : messageAdapter.data) {
                        if (messageInfo.getEmMessage().getMsgId().equals(data.getStringExtra("position"))) {
                            messageInfo.getEmMessage().setAttribute("isDestroy", "1");
                            messageInfo.getEmMessage().ext().put("isDestroy", "1");
                            messageInfo.setIsDestroy("1");
                            // 更新保存消息
                            EMClient.getInstance().chatManager().saveMessage(messageInfo.getEmMessage());
                            // Uses ackRead rather than ackReadNonMedia because the destroyed
                            // message may be an image, which ackReadNonMedia would skip.
                            ackRead(messageInfo.getEmMessage());
                            conversation.markMessageAsRead(messageInfo.getEmMessage().getMsgId());
                            messageAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the register in getLayoutId, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusRefreshVideoInfo event) {
        EMMessage emMessage = event.emMessage;
        Message message = Message.obtain();
        message.what = 2;
        message.obj = emMessage;
        messageHandler.handleMessage(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChatInfo(EventBusRefreshChatInfo event) {
        if (event.getEmMessage() == null) {
            messageAdapter.notifyDataSetChanged();
        } else {
            boolean flag = false;
            EMMessage emMessage = event.getEmMessage();
            ExtUserBean extUserBean = CommonUtils.parseExtUser(emMessage.ext());
            MessageInfo message = CommonUtils.toMessageInfo(emMessage, friend);
            if (!extUserBean.getFromUserHxId().toLowerCase().equals(friendHxId)) {
                return;
            } else {
                if (conversation == null) {
                    conversation = EMClient.getInstance().chatManager().getConversation(friendHxId);
                }
                // Trace: a text message is marked read and acked. An image without the flag is
                // marked read, but ackReadNonMedia sends no ack because images are excluded there.
                // A flagged image is left unread.
                if (emMessage.getType() == EMMessage.Type.IMAGE) {
                    if (extUserBean.getNeedDestory() == null || !extUserBean.getNeedDestory().equals("1")) {
                        conversation.markMessageAsRead(emMessage.getMsgId());
                        ackReadNonMedia(emMessage);
                    }
                } else {
                    conversation.markMessageAsRead(emMessage.getMsgId());
                    ackReadNonMedia(emMessage);
                }
            }

            if (message != null) {
                // Scans the whole list for an equal message id; any match sets flag, and the
                // message is then not added again.
                Iterator iter = messageAdapter.data.iterator();

                while (iter.hasNext()) {
                    if (((MessageInfo) iter.next()).getEmMessage().getMsgId().equals(message.getEmMessage().getMsgId())) {
                        flag = true;
                    }
                }

                // A new message is appended, then the list is sorted again by time so a late
                // arrival lands in its place.
                if (!flag) {
                    messageAdapter.addMessage(message);
                    Collections.sort(messageAdapter.data, MessageTimeComparator.instance);
                    messageAdapter.notifyDataSetChanged();
                    scrollToBottom();
                }
            }
        }
    }

    // what == 1 refreshes the list, what == 2 adds the message in obj
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Any what value other than 1 and 2 is ignored, as is a what-2 message that
            // toMessageInfo returns null for; the conversion runs twice, once to test and once to
            // add.
            int what = message.what;
            if (what != 1) {
                if (what == 2 && CommonUtils.toMessageInfo((EMMessage) message.obj, friend) != null) {
                    messageAdapter.addMessage(CommonUtils.toMessageInfo((EMMessage) message.obj, friend));
                    sortAndRefresh(ChatActivity.this, messageAdapter.data);
                }
            } else {
                messageAdapter.notifyDataSetChanged();
            }
        }
    };
}
