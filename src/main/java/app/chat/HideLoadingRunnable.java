/*
 * Hides the recording overlay container without stopping its animation, unlike StopRecordRunnable,
 * which does both.
 */
package app.chat;

import android.view.View;

import com.fennovan.symerix.message.ChatActivity;

public final class HideLoadingRunnable implements Runnable {

    public final ChatActivity activity;

    public HideLoadingRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.chatContainer.setVisibility(View.GONE);
    }
}
