/*
 * Deletes a conversation from its swipe menu. The id of the conversation at the tapped position
 * goes to the Hyphenate chat manager's deleteConversation, and then that same data item is removed
 * from conversationAdapter. Removing from the adapter last keeps get(position) pointing at the
 * same row in both calls.
 */
package app.community;

import com.hyphenate.chat.EMClient;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

public class ConversationDeleteListener implements OnItemMenuClickListener {
    public final ConversationListFragment fragment;

    public ConversationDeleteListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // 先关闭侧滑菜单
        // The open swipe menu is closed before its row is removed.
        menuBridge.closeMenu();

        int position = adapterPosition;

        EMClient.getInstance().chatManager().deleteConversation(fragment.conversationAdapter.getData().get(position).conversationId(), true);
        fragment.conversationAdapter.remove(fragment.conversationAdapter.getData().get(position));
    }

}
