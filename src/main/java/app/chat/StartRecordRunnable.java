package app.chat;

import android.graphics.drawable.AnimationDrawable;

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
        voiceManager.recordCallback = null;
        chat.chatContainer.setVisibility(0);
        chat.recordIcon.setImageResource(2131231414);
        (chat.recordAnimation = (AnimationDrawable) chat.recordIcon.getDrawable()).start();
        chat.recordHint.setTextColor(-1);
        chat.recordHint.setText("手指上滑，取消发送");
    }
}
