/*
 * Switches the recording overlay to its cancel state by showing the cancel icon and the hint that
 * releasing the finger cancels sending.
 */
package app.chat;

import com.fennovan.symerix.R;
import com.fennovan.symerix.message.ChatActivity;

public final class CancelSendHintRunnable implements Runnable {

    public final ChatActivity activity;

    public CancelSendHintRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatActivity chat = this.activity;
        chat.recordIcon.setImageResource(R.mipmap.ic_record_cancel);
        chat.recordHint.setText("松开手指，取消发送");
    }
}
