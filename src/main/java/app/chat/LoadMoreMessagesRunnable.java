/*
 * Loads the page of messages that comes before the adapter's first item and prepends it to the
 * chat list. Upward paging stops once a page comes back empty or short.
 */
package app.chat;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.dto.MessageInfo;

import app.common.util.ChatUtils;

import java.util.List;

public final class LoadMoreMessagesRunnable implements Runnable {

    public final ChatActivity activity;

    public LoadMoreMessagesRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatActivity chat = this.activity;
        // Paging is anchored on the oldest message shown, which is the adapter's first item. The
        // adapter must hold at least one item, or get(0) throws.
        List<EMMessage> msgs = chat.conversation.loadMoreMsgFromDB(
                ((MessageInfo) chat.messageAdapter.getData().get(0)).getEmMessage().getMsgId(),
                chat.pageSize);
        // A null or empty page means there is no older history, so upward paging is switched off
        // and nothing is added.
        if (msgs == null || msgs.size() == 0) {
            chat.loadMoreProgress.setVisibility(View.GONE);
            chat.messageAdapter.getUpFetchModule().setUpFetchEnable(false);
            return;
        }
        List<MessageInfo> messages = ChatUtils.toMessageInfoList(msgs, chat.conversation, chat.friend);
        chat.loadMoreProgress.setVisibility(View.GONE);
        chat.messageAdapter.addData(0, messages);
        // Clears the fetching flag so that the next upward scroll can request another page.
        chat.messageAdapter.getUpFetchModule().setUpFetching(false);
        // A page shorter than pageSize is treated as the last one. With a pageSize of 20, a page
        // of 12 messages is shown and paging then stops.
        if (messages.size() == 0 || messages.size() < chat.pageSize) {
            chat.messageAdapter.getUpFetchModule().setUpFetchEnable(false);
        }
    }
}
