/*
 * Switches ChatActivity's recording overlay to an error state. It stops the record animation when
 * one exists, shows the error icon with white hint text, and picks the hint by code: 4 gives the
 * too-short text and any other code the generic failure text.
 */
package app.chat;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;

import com.fennovan.symerix.R;
import com.fennovan.symerix.message.ChatActivity;

public final class VoiceErrorTipTask implements Runnable {
    public final ChatActivity activity;
    public final int errorCode;

    public VoiceErrorTipTask(ChatActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        ChatActivity activity = this.activity;
        int errorCode = this.errorCode;
        // 停止动画并显示错误图标
        AnimationDrawable recordAnimation = activity.recordAnimation;
        if (recordAnimation != null) recordAnimation.stop();
        activity.recordIcon.setImageResource(R.drawable.ic_voice_error);
        activity.recordHint.setTextColor(Color.WHITE);

        // 根据错误码显示不同提示
        if (errorCode == 4) {
            activity.recordHint.setText("说话时间太短");
        } else {
            activity.recordHint.setText("录音失败");
        }
    }
}
