// Stand-in for EaseCallKit's com.hyphenate.easecallkit.base.EaseCallKitListener (EaseCallKit is not served).
package com.hyphenate.easecallkit.base;

import android.content.Context;

import com.hyphenate.easecallkit.EaseCallKit;

import org.json.JSONObject;

public interface EaseCallKitListener {
    void onInviteUsers(Context context, String[] users, JSONObject ext);

    /** callTime: how long the call was connected, in ms. */
    void onEndCallWithReason(EaseCallType callType, String channelName, EaseCallEndReason reason, long callTime);

    void onReceivedCall(EaseCallType callType, String fromUserId, JSONObject ext);

    void onCallError(EaseCallKit.EaseCallError type, int errorCode, String description);

    void onInViteCallMessageSent();

    void onGenerateToken(String userId, String channelName, String appKey, EaseCallKitTokenCallback callback);

    void onRemoteUserJoinChannel(String channelName, String userName, int uid, EaseGetUserAccountCallback callback);
}
