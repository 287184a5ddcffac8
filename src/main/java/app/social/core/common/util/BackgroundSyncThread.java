/*
 * Loads all stored groups and then all conversations into the chat SDK's memory on a named worker
 * thread.
 */
package app.social.core.common.util;

import com.fennovan.symerix.message.dto.EventBusRefreshConversationInfo;
import com.fennovan.symerix.message.dto.EventBusRefreshUnreadInfo;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页启动后在后台把本地群组和会话载入内存，完成后刷新会话列表和未读数。
 */
public class BackgroundSyncThread extends Thread {

    public BackgroundSyncThread() {
        super("BackgroundSyncThread");
    }

    @Override
    public void run() {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        // Both events are posted only after the two loads return, so subscribers that refresh the
        // list and the unread count see the loaded data.
        EventBus.getDefault().post(new EventBusRefreshConversationInfo());
        EventBus.getDefault().post(new EventBusRefreshUnreadInfo());
    }
}
