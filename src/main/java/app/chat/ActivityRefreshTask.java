package app.chat;

import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.InputLayout;

public class ActivityRefreshTask implements Runnable{
    public final InputLayout layout;
    public ActivityRefreshTask(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // chooseCallback must be a ChatActivity, or this cast throws ClassCastException.
        ChatActivity activity = (ChatActivity) layout.chooseCallback;
        activity.scrollToBottom();
    }
}
