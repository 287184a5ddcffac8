package app.chat;

import com.hyphenate.EMConversationListener;
import com.fennovan.symerix.message.dto.EventBusRefreshConversationInfo;

public class ConversationListener implements EMConversationListener {
    public ConversationListener(CallUserInfoManager callUserInfoManager) {
    }

    @Override // com.hyphenate.EMConversationListener
    public void onConversationRead(String str, String str2) {
        k.b.a.c_2.b().f(new EventBusRefreshConversationInfo());
    }

    @Override // com.hyphenate.EMConversationListener
    public void onCoversationUpdate() {
        k.b.a.c_2.b().f(new EventBusRefreshConversationInfo());
    }
}
