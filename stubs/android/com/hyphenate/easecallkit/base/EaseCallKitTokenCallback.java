// Stand-in for EaseCallKit's com.hyphenate.easecallkit.base.EaseCallKitTokenCallback (not served).
package com.hyphenate.easecallkit.base;

public interface EaseCallKitTokenCallback {
    void onSetToken(String token, int uId);

    void onGetTokenError(int error, String errorMsg);
}
