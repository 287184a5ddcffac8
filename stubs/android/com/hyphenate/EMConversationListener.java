// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMConversationListener (not served).
package com.hyphenate;

public interface EMConversationListener {
    /** The conversation list changed (a conversation was created). The SDK's own spelling. */
    void onCoversationUpdate();

    /** The peer read the whole conversation. */
    void onConversationRead(String from, String to);
}
