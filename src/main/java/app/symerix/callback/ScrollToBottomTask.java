/*
 * Scrolls the service chat's message list to its last item when run as a Runnable.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.OnlineServiceChatActivity;

public final class ScrollToBottomTask implements Runnable {
    public final OnlineServiceChatActivity activity;

    public ScrollToBottomTask(OnlineServiceChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final OnlineServiceChatActivity activity = this.activity;
        // With 12 items the target is index 11, the last one.
        activity.messageList.scrollToPosition(activity.messageAdapter.getItemCount() - 1);
    }
}
