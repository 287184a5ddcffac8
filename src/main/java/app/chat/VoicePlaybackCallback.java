/*
 * Resets a voice message's icon when its playback ends. It stops the row's frame animation and
 * shows the static icon matching the sender side. Countdown events are ignored.
 */
package app.chat;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.dto.MessageInfo;

public class VoicePlaybackCallback implements VoiceManager.VoiceListener {
  public final AnimationDrawable animation;
  public final MessageInfo info;
  public final ImageView iconView;

  public VoicePlaybackCallback(ChatActivity chatActivity, AnimationDrawable animation, MessageInfo messageInfo, ImageView iconView) {
    this.animation = animation;
    this.info = messageInfo;
    this.iconView = iconView;
  }

  @Override
  public void onFinish(Boolean record) {
    // Runs for both normal completion and forced stops, since the finish flag is not checked.
    animation.stop();
    if (info.isSelf()) {
      iconView.setImageResource(R.drawable.icon_voice_blue);
    } else {
      iconView.setImageResource(R.drawable.icon_voice_normal);
    }
  }

  @Override
  public void onCountdown(int second) {
  }
}
