// Stand-in for EaseCallKit's com.hyphenate.easecallkit.base.EaseCallKitConfig (EaseCallKit is not served).
package com.hyphenate.easecallkit.base;

import java.util.HashMap;
import java.util.Map;

public class EaseCallKitConfig {
    private String defaultHeadImage;
    private long callTimeOut = 30 * 1000;
    private String agoraAppId;
    private boolean enableRTCToken;
    private final Map<String, EaseCallUserInfo> userInfoMap = new HashMap<>();

    public String getDefaultHeadImage() {
        return defaultHeadImage;
    }

    public void setDefaultHeadImage(String defaultHeadImage) {
        this.defaultHeadImage = defaultHeadImage;
    }

    /** Ring time in ms before an unanswered call ends with no response. */
    public long getCallTimeOut() {
        return callTimeOut;
    }

    public void setCallTimeOut(long callTimeOut) {
        this.callTimeOut = callTimeOut;
    }

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    public boolean isEnableRTCToken() {
        return enableRTCToken;
    }

    public void setEnableRTCToken(boolean enableRTCToken) {
        this.enableRTCToken = enableRTCToken;
    }

    public void setUserInfo(String userName, EaseCallUserInfo userInfo) {
        userInfoMap.put(userName, userInfo);
    }

    public EaseCallUserInfo getUserInfo(String userName) {
        return userInfoMap.get(userName);
    }
}
