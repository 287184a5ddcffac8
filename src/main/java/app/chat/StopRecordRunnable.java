/*
 * Ends the recording overlay by stopping the animation saved by StartRecordRunnable and hiding the
 * container.
 */
package app.chat;

import android.view.View;

import com.fennovan.symerix.message.ChatActivity;

public final class StopRecordRunnable implements Runnable {

    public final ChatActivity activity;

    public StopRecordRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatActivity chat = this.activity;
        // recordAnimation must already be set, as StartRecordRunnable does; if it is still null,
        // this line throws.
        chat.recordAnimation.stop();
        chat.chatContainer.setVisibility(View.GONE);
    }
}
