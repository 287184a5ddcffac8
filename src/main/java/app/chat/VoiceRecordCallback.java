/*
 * Handles the end of a voice recording for the chat input. onFinish measures the recorded file
 * with MediaPlayer, then either passes ChatActivity one of several input action codes or builds a
 * voice message to the current friend. That message gets sender, receiver and push fields, is sent
 * through the chat manager and is relayed with NewsRelay. The cancel decision comes from the
 * layout's isVoiceMode, set by VoiceButtonTouchListener.
 */
package app.chat;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.InputLayout;
import com.fennovan.symerix.message.dto.FriendBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.ChatUtils;

/*录音回调*/
public class VoiceRecordCallback implements VoiceManager.VoiceListener {
    public final InputLayout layout;
    public VoiceRecordCallback(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCountdown(int seconds) {
        if (seconds > 0) {
            ChatActivity chatActivity = (ChatActivity) layout.chooseCallback;
        }
    }

    @Override
    public void onFinish(Boolean sendMessage) {
        boolean success = sendMessage; // 是否成功完成了录音
        VoiceManager manager = VoiceManager.instance;
        int voiceLength = 0;
        // The length is read in ms from the recorded file. From longDelay on, shortDelay is
        // added; a shorter clip keeps its length (shown as too short). Any read failure gives 0.
        if (!TextUtils.isEmpty(manager.voiceUrl)) {
            // 读取录音文件的时长（毫秒）
            int duration;
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(manager.voiceUrl);
                player.prepare();
                duration = player.getDuration();
                player.release();
                duration = duration >= VoiceManager.longDelay
                        ? duration + VoiceManager.shortDelay : duration;
            } catch (Exception e) {
                player.release();
                duration = 0;
            }
            // A negative duration leaves voiceLength at 0, which is handled like a failed
            // recording below.
            if (duration >= 0) {
                voiceLength = duration;
            }
        }

        // Checks run in order: first a failed or zero-length recording, then the slide-up flag,
        // which wins even for a long clip, then the 1000 ms minimum. Example: 800 ms goes to
        // action 4, while 2500 ms is sent.
        if (!success || voiceLength == 0) {
            ((ChatActivity) layout.chooseCallback).onInputAction(5);
        } else {
            if (layout.isVoiceMode) {
                ((ChatActivity) layout.chooseCallback).onInputAction(3);
            } else if (voiceLength < 1000) {
                ((ChatActivity) layout.chooseCallback).onInputAction(4);
            } else {
                ((ChatActivity) layout.chooseCallback).onInputAction(2);
                ChatActivity activity = (ChatActivity) layout.chooseCallback;
                // The length passed is whole seconds by integer division, so 2500 ms becomes 2.
                EMMessage message = EMMessage.createVoiceSendMessage(VoiceManager.instance.voiceUrl,
                        voiceLength / 1000, activity.friendHxId);
                // The status callback is attached before sendMessage so no status change from this
                // send is missed.
                message.setMessageStatusCallback(new SendMessageCallback(activity, message));
                // Sender and receiver attributes use the same key names as the ext map built for
                // video calls in ChatMenuItemClickListener.
                message.setAttribute("fromUserName", activity.currentUser.getNickname());
                message.setAttribute("fromUserSex", activity.currentUser.getSex());
                message.setAttribute("fromIconUrl", activity.currentUser.getIcon());
                message.setAttribute("fromUserHxId", activity.currentUser.getHxId());
                message.setAttribute("fromUserId", activity.currentUser.getUserId());
                FriendBean.DataBean friend = activity.friend;
                // Receiver attributes are null (toUserSex absent) when friendInfo is missing.
                message.setAttribute("toUserHxId", friend == null ? null : friend.getHxId());
                if (friend != null) message.setAttribute("toUserSex", friend.getSex().intValue());
                message.setAttribute("toUserName", friend == null ? null : friend.getNickname());
                message.setAttribute("toUserId", friend == null ? null : friend.getUserId());
                message.setAttribute("toUserIconUrl", friend != null ? friend.getIcon() : null);
                // 推送扩展信息
                JSONObject pushExt = new JSONObject();
                try {
                    pushExt.put("em_huawei_push_badge_class", "com.fennovan.symerix.MainActivity");
                    pushExt.put("em_push_name", activity.currentUser.getNickname());
                    pushExt.put("em_push_content", "向您发送了语音消息");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // em_apns_ext carries the push payload; a JSONException only skips the remaining
                // puts, and the object is attached either way.
                message.setAttribute("em_apns_ext", pushExt);
                EMClient.getInstance().chatManager().sendMessage(message);
                // The relay runs after sendMessage, with data built from the message and the
                // friend record.
                NewsRelay.relay(ChatUtils.buildRelayData(message, activity.friend), activity.currentUser,
                        activity.friend, 2, activity.getApplicationContext(), activity);
            }
        }
    }
}
