// Stand-in for EaseCallKit's com.hyphenate.easecallkit.base.EaseGetUserAccountCallback (not served).
package com.hyphenate.easecallkit.base;

import java.util.List;

public interface EaseGetUserAccountCallback {
    void onUserAccount(List<EaseUserAccount> userAccounts);

    void onSetUserAccountError(int error, String errorMsg);
}
