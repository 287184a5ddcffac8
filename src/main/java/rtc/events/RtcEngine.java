/*
 * Abstract engine API with static lifecycle helpers. create loads the native libraries, then
 * either builds the single shared engine or adds the handler to the existing one. destroy tears
 * the engine down and clears the reference, so a later create builds a fresh one. The remaining
 * abstract methods each return an int result.
 */
package rtc.events;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.view.SurfaceView;
import android.view.View;

import io.agora.rtc.internal.RtcEngineImpl;
import io.agora.rtc.video.ViEAndroidGLES20;
import rtc.media.MediaOptions;

public abstract class RtcEngine {
  public static RtcEngineImpl instance = null;

  public static synchronized RtcEngine create(Context context, String appId, RtcEventHandler handler) throws Exception {
    // A null context returns null before any native code is touched.
    if (context == null) {
      return null;
    }

    // Initialize the native side once per process.
    boolean initialized;
    synchronized (RtcEngineImpl.class) {
      initialized = RtcEngineImpl.initializeNativeLibs();
    }

    if (initialized) {
      if (instance == null) {
        instance = new RtcEngineImpl(context, appId, handler);
      } else {
        instance.addHandler(handler);
      }
      return instance;
    }

    // Null also means native initialization failed, so callers must check the result before using
    // it.
    return null;
  }

  public static synchronized void destroy() {
    if (instance == null) {
      return;
    }
    instance.doDestroy();
    // The reference is cleared after doDestroy, so destroy can be called again safely and a later
    // create builds a new engine.
    instance = null;
    System.gc();
  }

    /**
     * Creates a SurfaceView for rendering video.
     *
     * A GLES20 view is used when the device supports OpenGL ES 2.0,
     * a plain SurfaceView otherwise.
     *
     * @param context the context used to create the view
     * @return The SurfaceView for rendering purposes.
     */
    public static SurfaceView createRendererView(
            Context context) {
        RtcEngineImpl.checkIfInUIThread("CreateRendererView");
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 means OpenGL ES
        // 2.0. A null info falls back to the plain view.
        boolean support = info != null && info.reqGlEsVersion >= 0x20000;

        SurfaceView retOpenlMview = support ?
                new ViEAndroidGLES20(context) : new SurfaceView(context);
        retOpenlMview.setVisibility(View.VISIBLE);
        return retOpenlMview;
    }



  public abstract int startPreview();

  public abstract int enableLocalVideo(boolean enabled);

  public abstract int muteLocalAudio(boolean muted);  

  public abstract int joinChannel(String token, String channelId, String info, int uid);

  public abstract int setAudioOptions(MediaOptions options);

  public abstract int setVideoOptions(MediaOptions options);

  public abstract int leaveChannel();

  public abstract int setClientRole(int role);

  public abstract int getState();

}
