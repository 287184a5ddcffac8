// Stand-in for Agora RTC's io.agora.rtc.video.ViEAndroidGLES20 (io.agora.rtc:full-sdk, not served):
// the OpenGL ES 2.0 render view for video.
package io.agora.rtc.video;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class ViEAndroidGLES20 extends GLSurfaceView {
    public ViEAndroidGLES20(Context context) {
        super(context);
        setEGLContextClientVersion(2);
    }
}
