// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMFileMessageBody (not served): a file kept at
// a local path on the sender and uploaded to the server on send; the receiver gets the remote URL.
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    String localUrl;
    String remoteUrl;
    String fileName;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
