// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMOptions (not served). setRestServer names the
// replacement server ("host:port" or a full http URL) whose chat relay and upload function the stand-in uses.
package com.hyphenate.chat;

public class EMOptions {
    private String appKey;
    private String restServer;
    private boolean autoLogin = true;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setRestServer(String restServer) {
        this.restServer = restServer;
    }

    public String getRestServer() {
        return restServer;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
