/*
 * Runnable that asks the activity held in the input layout's chooseCallback to scroll the chat
 * list to its end. chooseCallback is read when run, not at construction.
 */
package app.chat;

import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.InputLayout;

public class EmojiPanelScrollTask implements Runnable{
    public final InputLayout layout;
    public EmojiPanelScrollTask(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // chooseCallback must be a ChatActivity, or this cast throws ClassCastException.
        ChatActivity activity = (ChatActivity) layout.chooseCallback;
        activity.scrollToBottom();
    }
}
