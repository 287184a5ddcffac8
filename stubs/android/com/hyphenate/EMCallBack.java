// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.EMCallBack (not served): result of an
// asynchronous SDK call (login, send, push nickname).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
