/*
 * Completion handler for one chat message. Once the chat SDK reports success, the message is
 * converted and added to the activity's adapter, the list is re-sorted by time and redrawn, and
 * the view scrolls to the end.
 */
package app.symerix.callback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.fennovan.symerix.activity.OnlineServiceChatActivity;

import java.util.Collections;
import app.common.util.CommonUtils;

public class ChatSendCallback implements EMCallBack {

    public final OnlineServiceChatActivity activity;
    public final EMMessage message;

    public ChatSendCallback(OnlineServiceChatActivity activity, EMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        // The SDK calls back on its own thread, so the list and the views change on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.messageAdapter.addData(CommonUtils.toMessageInfo(message, activity.friendHxId));
                // addData appends at the end, so the sort puts the list back in time order before
                // the full refresh. A failed send reaches the empty onError and adds nothing.
                Collections.sort(activity.messageAdapter.getData(), MessageTimeComparator.INSTANCE);
                activity.messageAdapter.notifyDataSetChanged();
                activity.scrollToBottom();
            }
        });
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
