// Stand-in for Agora RTC's io.agora.rtc.internal.RtcEngineImpl (io.agora.rtc:full-sdk, not served;
// its engine is native). A plain in-process engine: it keeps the channel state and reports the
// events to the registered handlers, with no audio or video transport.
package io.agora.rtc.internal;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rtc.events.RtcEngine;
import rtc.events.RtcEventHandler;
import rtc.media.MediaOptions;

public class RtcEngineImpl extends RtcEngine {
    private static final String TAG = "agora";
    // Channel states
    public static final int STATE_IDLE = 0;
    public static final int STATE_JOINED = 1;

    private static boolean sLibLoaded = false;

    private final Context context;
    private final String appId;
    private final Map<RtcEventHandler, Integer> handlers = new ConcurrentHashMap<>();
    private int state = STATE_IDLE;
    private String channel;
    private int localUid;
    private int clientRole = 1;
    private boolean localAudioMuted;
    private boolean localVideoEnabled = true;
    private boolean previewing;
    private MediaOptions audioOptions;
    private MediaOptions videoOptions;

    /** The stand-in has no native library to load; it is ready at once. */
    public static synchronized boolean initializeNativeLibs() {
        if (!sLibLoaded) {
            sLibLoaded = true;
        }
        return sLibLoaded;
    }

    public static void nativeLog(int level, String message) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), TAG, String.valueOf(message));
    }

    public static void checkIfInUIThread(String api) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w(TAG, "Do not call " + api + " outside the UI thread");
        }
    }

    public RtcEngineImpl(Context context, String appId, RtcEventHandler handler) {
        this.context = context;
        this.appId = appId;
        addHandler(handler);
    }

    public void addHandler(RtcEventHandler handler) {
        if (handler != null) {
            handlers.put(handler, 0);
        }
    }

    public void removeHandler(RtcEventHandler handler) {
        if (handler != null) {
            handlers.remove(handler);
        }
    }

    public void doDestroy() {
        if (state == STATE_JOINED) {
            leaveChannel();
        }
        handlers.clear();
    }

    @Override
    public int startPreview() {
        previewing = true;
        return 0;
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    @Override
    public int muteLocalAudio(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    @Override
    public int joinChannel(String token, String channelId, String info, int uid) {
        if (channelId == null || channelId.isEmpty()) {
            return -2;
        }
        this.channel = channelId;
        this.localUid = uid != 0 ? uid : (int) (System.nanoTime() & 0x7fffffff);
        this.state = STATE_JOINED;
        for (RtcEventHandler handler : handlers.keySet()) {
            handler.onJoinChannelSuccess(channelId, localUid, 0);
        }
        return 0;
    }

    @Override
    public int setAudioOptions(MediaOptions options) {
        this.audioOptions = options;
        return 0;
    }

    @Override
    public int setVideoOptions(MediaOptions options) {
        this.videoOptions = options;
        return 0;
    }

    @Override
    public int leaveChannel() {
        if (state != STATE_JOINED) {
            return 0;
        }
        state = STATE_IDLE;
        channel = null;
        previewing = false;
        for (RtcEventHandler handler : handlers.keySet()) {
            handler.onLeaveChannel(new RtcEventHandler.RtcStats());
        }
        return 0;
    }

    @Override
    public int setClientRole(int role) {
        int old = clientRole;
        clientRole = role;
        if (state == STATE_JOINED && old != role) {
            for (RtcEventHandler handler : handlers.keySet()) {
                handler.onClientRoleChanged(old, role);
            }
        }
        return 0;
    }

    @Override
    public int getState() {
        return state;
    }
}
