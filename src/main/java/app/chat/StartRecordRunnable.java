/*
 * Prepares the chat screen for voice recording. Any voice playback is released and stopped, and
 * its callback is dropped. The overlay is then shown with the animated record icon and white hint
 * text telling the user to slide up to cancel.
 */
package app.chat;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.fennovan.symerix.R;
import com.fennovan.symerix.message.ChatActivity;

public final class StartRecordRunnable implements Runnable {

    public final ChatActivity activity;

    public StartRecordRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatActivity chat = activity;
        VoiceManager voiceManager = VoiceManager.instance;
        voiceManager.releasePlayer();
        voiceManager.stopPlayback(false);
        voiceManager.playCallback = null;
        chat.chatContainer.setVisibility(View.VISIBLE);
        chat.recordIcon.setImageResource(R.drawable.record_animation);
        (chat.recordAnimation = (AnimationDrawable) chat.recordIcon.getDrawable()).start();
        chat.recordHint.setTextColor(Color.WHITE);
        chat.recordHint.setText("手指上滑，取消发送");
    }
}
