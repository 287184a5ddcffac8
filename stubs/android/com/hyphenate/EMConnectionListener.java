// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMConnectionListener (not served): told when the
// client's link to the chat relay comes up or goes down.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
