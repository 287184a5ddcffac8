package app.community;

import com.hyphenate.chat.EMClient;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

public class ConversationDeleteListener implements e.x.b.a.j_2 {
    public final ConversationListFragment fragment;

    public ConversationDeleteListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e.x.b.a.g_2 menuBridge) {
        // 先关闭侧滑菜单
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) menuBridge.a;
        // The open swipe menu is closed before its row is removed.
        swipeMenuLayout.e(swipeMenuLayout.e);
        int adapterPosition = menuBridge.c;

        int position = adapterPosition;

        // The SDK conversation is deleted first, then the same entry is removed from the adapter.
        // Both reads of position must come before removal.
        EMClient.getInstance().chatManager().deleteConversation(fragment.conversationAdapter.a_4.get(position).conversationId(), true);
        fragment.conversationAdapter.o(fragment.conversationAdapter.a_4.get(position));
    }

}
