// Stand-in for Qiniu PLDroid RTC streaming (com.qiniu.pili.droid.rtcstreaming), not served: camera,
// stream and conference are a device and a service; only the members this app calls.
package com.qiniu.pili.droid.rtcstreaming;

import android.opengl.GLSurfaceView;

/**
 * A surface that shows one remote user, and where that picture goes in the mixed stream.
 */
public class RTCVideoWindow {
    public RTCVideoWindow(GLSurfaceView surfaceView) {
    }

    public void setRelativeMixOverlayRect(float x, float y, float width, float height) {
    }
}
