/*
 * Scrolls the message list to the adapter's last item.
 */
package app.chat;

import com.fennovan.symerix.message.ChatActivity;

public final class ScrollToBottomRunnable implements Runnable {

    public final ChatActivity activity;

    public ScrollToBottomRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatActivity chat = this.activity;
        // The last index is the item count minus one, so with 30 items the list scrolls to
        // position 29.
        chat.messageList.scrollToPosition(chat.messageAdapter.getItemCount() - 1);
    }
}
