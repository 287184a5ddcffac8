// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMPushManager (not served): keeps the nickname
// shown in offline-push notifications (there is no push service behind the stand-in).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    private final EMClient client;
    private volatile String pushNickname;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    public boolean updatePushNickname(String nickname) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        pushNickname = nickname;
        return true;
    }

    public void asyncUpdatePushNickname(final String nickname, final EMCallBack callback) {
        client.chatManager().execute(() -> {
            try {
                updatePushNickname(nickname);
                client.runOnMain(callback::onSuccess);
            } catch (HyphenateException e) {
                client.runOnMain(() -> callback.onError(e.getErrorCode(), e.getDescription()));
            }
        });
    }
}
