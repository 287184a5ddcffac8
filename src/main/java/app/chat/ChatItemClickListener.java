/*
 * Routes taps on child views of chat message rows. There are three cases. A picture tap opens a
 * large-image screen. An avatar tap of someone else starts the blacklist check handled by
 * BlacklistCheckCall. A tap on the top area of a voice row toggles playback through the shared
 * VoiceManager.instance, animates the row's voice icon, and marks the message as read locally, in
 * the conversation and toward the sender.
 */
package app.chat;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.PictureLargeActivity;
import com.fennovan.symerix.message.dto.MessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.util.ChatUtils;

public class ChatItemClickListener implements OnItemChildClickListener {
  public final ChatActivity activity;
  public ChatItemClickListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter baseRecyclerAdapter, View view, int position) {
    // The adapter's data list is assumed to hold MessageInfo items in the same order as the
    // displayed positions.
    MessageInfo messageInfo = (MessageInfo) baseRecyclerAdapter.getData().get(position);
    switch (view.getId()) {
      case R.id.iviPic:
        // A picture whose destroy flag is exactly "1" does not open; a null flag lets it open.
        if (messageInfo.getIsDestroy() != null && messageInfo.getIsDestroy().equals("1")) {
          return;
        }

        Intent intent = new Intent(activity, PictureLargeActivity.class);
        intent.putExtra("path", messageInfo.getImageUrl())
            .putExtra("needDestroy", messageInfo.getNeedDestory())
            .putExtra("position", messageInfo.getEmMessage().getMsgId());

        // The viewer's result returns to ChatActivity under request code 1002, with the message id
        // passed as "position".
        activity.startActivityForResult(intent, 1002);
        break;
      case R.id.iViUser:
        // Ids are compared case-insensitively, so tapping one's own avatar does nothing.
        if (messageInfo.getUserHxId().toLowerCase().equals(EMClient.getInstance().getCurrentUser().toLowerCase())) {
          return;
        }

        String friendId = messageInfo.getUserId();
        List<String> userIdList = new ArrayList<>();
        userIdList.add(friendId);
        JSONObject params = new JSONObject();
        params.put("list", userIdList);
        // The list always holds one id here, so the request is always sent.
        if (userIdList.size() >= 1) {
          App.bagSend
              .postData("user/blacklist/isOnHisBlacklist", params)
              .main(new BlacklistCheckCall(activity, userIdList, friendId));
        }
        break;
      case R.id.viewTop:
        // Item types 3 and 4 are handled as voice rows: their holder is searched for
        // chat_item_voice_icon.
        if (messageInfo.getItemType() == 3 || messageInfo.getItemType() == 4) {
          ImageView viewOrNull = null;
          RecyclerView recyclerView = baseRecyclerAdapter.getRecyclerViewOrNull();
          if (recyclerView != null) {
            // The holder is null when the row is not currently laid out, which leaves voiceIcon
            // null.
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null) {
              viewOrNull = holder.getViewOrNull(R.id.chat_item_voice_icon);
            }
          }

          ImageView voiceIcon = viewOrNull;
          VoiceManager voiceManager = VoiceManager.instance;
          boolean playing = voiceManager.mediaPlayer != null && voiceManager.mediaPlayer.isPlaying();
          // Any tap while something is playing only stops it, even when the tapped row is a
          // different message. stopPlayback(false) tells the old callback to reset its icon, and
          // clearing playCallback afterwards keeps a later stop from reaching that row.
          if (playing) {
            voiceManager.releasePlayer();
            voiceManager.stopPlayback(false);
            voiceManager.playCallback = null;
            return;
          }

          String localPath = messageInfo.getVoiceUrl();
          // The local file path is preferred; an empty one falls back to the remote URL, which
          // MediaPlayer also accepts as a data source.
          if (TextUtils.isEmpty(localPath)) {
            localPath = messageInfo.getVoiceRemoteUrl();
          }

          if (messageInfo.isSelf()) {
            // This throws if the row's icon was not found, before playback or any read marking
            // happens.
            Objects.requireNonNull(voiceIcon);
            voiceIcon.setImageResource(R.drawable.animation_self);
          } else {
            Objects.requireNonNull(voiceIcon);
            voiceIcon.setImageResource(R.drawable.animation_other);
          }

          AnimationDrawable anim = (AnimationDrawable) voiceIcon.getDrawable();
          anim.start();

          VoicePlaybackCallback callback = new VoicePlaybackCallback(activity, anim, messageInfo, voiceIcon);
          voiceManager.voiceUrl = localPath;
          // Registered as playCallback because stopPlayback notifies that slot, which resets the
          // icon when playback ends.
          voiceManager.playCallback = callback;
          try {
            // prepare() is synchronous, so a remote source blocks this click handler until it is
            // buffered.
            voiceManager.mediaPlayer = new MediaPlayer();
            voiceManager.mediaPlayer.setDataSource(localPath);
            voiceManager.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(voiceManager));
            voiceManager.mediaPlayer.prepare();
            voiceManager.mediaPlayer.start();
          } catch (Exception e) {
            ChatUtils.showToast("语音文件已损坏或不存在");
            voiceManager.releasePlayer();
            voiceManager.stopPlayback(false);
          }

          // The message is marked read even when playback failed. The attribute is saved to the
          // local store, and the whole list is redrawn so the unread marker disappears.
          messageInfo.setVoiceIsRead("1");
          baseRecyclerAdapter.notifyDataSetChanged();
          EMMessage message = messageInfo.getEmMessage();
          message.setAttribute("voiceIsRead", "1");
          EMClient.getInstance().chatManager().saveMessage(message);
          EMConversation conversation = activity.conversation;

          conversation.markMessageAsRead(message.getMsgId());
          activity.ackRead(message);
        }
    }
  }
}
