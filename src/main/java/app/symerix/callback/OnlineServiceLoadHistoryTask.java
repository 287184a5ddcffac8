/*
 * Loads an older page of chat history when the list is pulled upward. It takes the oldest message
 * on screen and asks the conversation for pageSize earlier messages from the local database. Those
 * messages are converted to MessageInfo and inserted at the top of the adapter. A null result or a
 * short page turns up-fetch off.
 */
package app.symerix.callback;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.fennovan.symerix.activity.OnlineServiceChatActivity;
import com.fennovan.symerix.message.dto.MessageInfo;

import java.util.List;
import app.common.util.CommonUtils;

public final class OnlineServiceLoadHistoryTask implements Runnable {
    public final OnlineServiceChatActivity activity;
    public OnlineServiceLoadHistoryTask(OnlineServiceChatActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void run() {
        OnlineServiceChatActivity activity=this.activity;
        // Index 0 is the oldest item shown, so the adapter must not be empty when this task runs.
        final EMMessage firstMessage = ((MessageInfo) activity.messageAdapter.getData().get(0)).getEmMessage();
        final List<EMMessage> messages = activity.conversation.loadMoreMsgFromDB(firstMessage.getMsgId(), activity.pageSize);
        if (messages == null) {
            activity.loadingBar.setVisibility(View.GONE);
            activity.messageAdapter.getUpFetchModule().setUpFetchEnable(false);
        } else {
            final List<MessageInfo> comingMessages = CommonUtils.toMessageInfoList(messages, activity.conversation, activity.friendHxId);
            activity.loadingBar.setVisibility(View.GONE);
            activity.messageAdapter.addData(0,comingMessages);
            activity.messageAdapter.getUpFetchModule().setUpFetching(false);
            // A short page ends paging. With pageSize 20, a page of 7 messages turns up-fetch off
            // (setUpFetchEnable(false)).
            if (comingMessages.size() == 0 || comingMessages.size() < activity.pageSize)
                activity.messageAdapter.getUpFetchModule().setUpFetchEnable(false);
        }
    }
}
