// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMCmdMessageBody (not served): a command
// message's action; command messages are relayed but not stored in conversations.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
