// Stand-in for EaseCallKit's com.hyphenate.easecallkit.EaseCallKit (EaseCallKit over Agora RTC is not
// served): a local call service. init keeps the config and the listener; startSingleCall opens the
// call screen (the given class, else the registered one, an EaseVideoCallActivity) with the call's
// extras; the screen reports the call's end to the listener. No invitation reaches the peer.
package com.hyphenate.easecallkit;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallType;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class EaseCallKit {
    public enum EaseCallError { PROCESS_ERROR, RTC_ERROR, IM_ERROR }

    /** onCallError code when a call is started while another is going on. */
    public static final int CALL_STATE_ERROR = 1;
    /** onCallError code for a call without a callee or a screen. */
    public static final int CALL_PARAM_ERROR = 2;

    public static final String EXTRA_USERNAME = "username";
    public static final String EXTRA_CHANNEL_NAME = "channelName";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_IS_COMING_CALL = "isComingCall";
    public static final String EXTRA_EXT = "ext";

    private static final EaseCallKit instance = new EaseCallKit();

    private Context context;
    private EaseCallKitConfig config = new EaseCallKitConfig();
    private EaseCallKitListener listener;
    private Class<?> videoCallClass;
    private boolean inCall;

    public static EaseCallKit getInstance() {
        return instance;
    }

    public boolean init(Context context, EaseCallKitConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config != null ? config : new EaseCallKitConfig();
        inCall = false;
        return true;
    }

    public EaseCallKitConfig getCallKitConfig() {
        return config;
    }

    public void registerVideoCallClass(Class<?> videoCallClass) {
        this.videoCallClass = videoCallClass;
    }

    public void setCallKitListener(EaseCallKitListener listener) {
        this.listener = listener;
    }

    public EaseCallKitListener getCallListener() {
        return listener;
    }

    public void startSingleCall(EaseCallType type, String user, Map<String, Object> ext, Class<?> cls) {
        Class<?> screen = cls != null ? cls : videoCallClass;
        if (inCall) {
            callError(EaseCallError.PROCESS_ERROR, CALL_STATE_ERROR, "a call is going on");
            return;
        }
        if (context == null || user == null || user.isEmpty() || screen == null) {
            callError(EaseCallError.PROCESS_ERROR, CALL_PARAM_ERROR, "no callee or no call screen");
            return;
        }
        inCall = true;
        Intent intent = new Intent(context, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_USERNAME, user);
        intent.putExtra(EXTRA_CHANNEL_NAME, UUID.randomUUID().toString().replace("-", ""));
        intent.putExtra(EXTRA_TYPE, type.code);
        intent.putExtra(EXTRA_IS_COMING_CALL, false);
        intent.putExtra(EXTRA_EXT, ext == null ? "{}" : new JSONObject(ext).toString());
        context.startActivity(intent);
    }

    /** Called by the call screen when its call is over. */
    public void endCall(EaseCallType type, String channelName, EaseCallEndReason reason, long callTime) {
        inCall = false;
        if (listener != null) {
            listener.onEndCallWithReason(type, channelName, reason, callTime);
        }
    }

    private void callError(EaseCallError error, int code, String description) {
        if (listener != null) {
            listener.onCallError(error, code, description);
        }
    }
}
