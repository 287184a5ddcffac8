/*
 * Forwards each conversation read or update callback to the UI as an
 * EventBusRefreshConversationInfo event. The CallUserInfoManager argument is accepted but not
 * kept.
 */
package app.chat;

import com.hyphenate.EMConversationListener;
import org.greenrobot.eventbus.EventBus;
import com.fennovan.symerix.message.dto.EventBusRefreshConversationInfo;

public class ConversationListener implements EMConversationListener {
    public ConversationListener(CallUserInfoManager callUserInfoManager) {
    }

    @Override // com.hyphenate.EMConversationListener
    public void onConversationRead(String str, String str2) {
        EventBus.getDefault().post(new EventBusRefreshConversationInfo());
    }

    @Override // com.hyphenate.EMConversationListener
    public void onCoversationUpdate() {
        EventBus.getDefault().post(new EventBusRefreshConversationInfo());
    }
}
