package app.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.fennovan.symerix.message.ChatActivity;

import app.common.util.ChatUtils;

/**
 * After a successful send, adds the message to the list and re-sorts it. Errors and progress are
 * ignored.
 */
public class SendMessageCallback implements EMCallBack {
  public final ChatActivity activity;
  public final EMMessage message;

  public SendMessageCallback(ChatActivity activity, EMMessage message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void onSuccess() {
    // No list before the peer's profile arrives (FriendInfoCall builds it from the conversation,
    // which then holds this message).
    if (activity.messageAdapter == null) {
      return;
    }
    activity.messageAdapter.addData(ChatUtils.toMessageInfo(message, activity.friend));
    ChatActivity.sortAndRefresh(activity, activity.messageAdapter.getData());
  }

  @Override
  public void onError(int i, String s) {

  }

  @Override
  public void onProgress(int i, String s) {

  }
}
