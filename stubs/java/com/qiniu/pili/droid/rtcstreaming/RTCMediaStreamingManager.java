// Stand-in for Qiniu PLDroid RTC streaming (com.qiniu.pili.droid.rtcstreaming), not served: camera,
// stream and conference are a device and a service; only the members this app calls.
package com.qiniu.pili.droid.rtcstreaming;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.WatermarkSetting;

/**
 * A plain stand-in for the capture, push and conference session. It draws and sends nothing, but
 * goes through the states a real session reports, on the main thread: startCapture after prepare
 * gives PREPARING then READY; startStreaming with a publish URL gives CONNECTING, CONNECTED and
 * STREAMING, or UNAUTHORIZED_STREAMING_URL (and no stream) when the URL's expiry (its e parameter,
 * unix seconds) has passed; stopStreaming gives SHUTDOWN. A conference is joined at once and no
 * remote user ever comes, so no remote window or frame is reported. The camera has no torch and no
 * zoom.
 */
public class RTCMediaStreamingManager {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private StreamingStateChangedListener mStateListener;
    private RTCConferenceStateChangedListener mConferenceStateListener;
    private StreamingProfile mProfile;
    private boolean mPrepared;
    private boolean mCapturing;
    private boolean mStreaming;

    public static void init(Context context) {
    }

    public static void deinit() {
    }

    public RTCMediaStreamingManager(Context context, GLSurfaceView localView, AVCodecType codecType) {
    }

    public void setDebugLoggingEnabled(boolean enabled) {
    }

    /** The stand-in never needs the session to decide (no preview sizes, no audio or restart failures). */
    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    /** The stand-in sends nothing, so it has no stream status to report. */
    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    /** The stand-in records no sound. */
    public void setAudioSourceCallback(AudioSourceCallback callback) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        mStateListener = listener;
    }

    public void setConferenceStateListener(RTCConferenceStateChangedListener listener) {
        mConferenceStateListener = listener;
    }

    /** No remote user ever joins the stand-in conference. */
    public void setRemoteWindowEventListener(RTCRemoteWindowEventListener listener) {
    }

    public void setPreviewMirror(boolean mirror) {
    }

    public void setEncodingMirror(boolean mirror) {
    }

    public void setConferenceOptions(RTCConferenceOptions options) {
    }

    public void setLocalWindowPosition(RectF position) {
    }

    public void addRemoteWindow(RTCVideoWindow window) {
    }

    public boolean prepare(CameraStreamingSetting camSetting, MicrophoneStreamingSetting micSetting,
                           WatermarkSetting wmSetting, StreamingProfile profile) {
        if (profile != null) {
            mProfile = profile;
        }
        mPrepared = true;
        return true;
    }

    public boolean startCapture() {
        if (!mPrepared) {
            return false;
        }
        if (!mCapturing) {
            mCapturing = true;
            report(StreamingState.PREPARING, null);
            report(StreamingState.READY, null);
        }
        return true;
    }

    public void stopCapture() {
        stopStreaming();
        mCapturing = false;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        mProfile = profile;
    }

    public boolean startStreaming() {
        if (!mCapturing || mStreaming) {
            return false;
        }
        if (mProfile == null || mProfile.getPublishUrl() == null) {
            report(StreamingState.INVALID_STREAMING_URL, null);
            return false;
        }
        String expiry = Uri.parse(mProfile.getPublishUrl()).getQueryParameter("e");
        if (expiry != null && Long.parseLong(expiry) < System.currentTimeMillis() / 1000) {
            report(StreamingState.UNAUTHORIZED_STREAMING_URL, null);
            return false;
        }
        mStreaming = true;
        report(StreamingState.CONNECTING, null);
        report(StreamingState.CONNECTED, null);
        report(StreamingState.STREAMING, null);
        return true;
    }

    public boolean stopStreaming() {
        if (!mStreaming) {
            return false;
        }
        mStreaming = false;
        report(StreamingState.SHUTDOWN, null);
        return true;
    }

    public void startConference(String userId, String roomName, String roomToken, RTCStartConferenceCallback callback) {
        mHandler.post(() -> {
            if (mConferenceStateListener != null) {
                mConferenceStateListener.onConferenceStateChanged(RTCConferenceState.READY, 0);
                mConferenceStateListener.onConferenceStateChanged(RTCConferenceState.CONNECTED, 0);
            }
            callback.onStartConferenceSuccess();
        });
    }

    public void stopConference() {
    }

    /**
     * No remote user is ever in the conference, so there is nobody to kick out.
     */
    public boolean kickoutUser(int remoteWindowId) {
        return false;
    }

    public boolean turnLightOn() {
        return false;
    }

    public boolean turnLightOff() {
        return false;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
    }

    public void doSingleTapUp(int x, int y) {
    }

    public boolean isZoomSupported() {
        return false;
    }

    public void setZoomValue(int zoom) {
    }

    public int getMaxZoom() {
        return 0;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        if (!mCapturing) {
            return false;
        }
        report(StreamingState.CAMERA_SWITCHED, facingId.ordinal());
        return true;
    }

    public void destroy() {
        stopStreaming();
        mCapturing = false;
        mPrepared = false;
        mStateListener = null;
        mConferenceStateListener = null;
    }

    private void report(StreamingState state, Object extra) {
        mHandler.post(() -> {
            if (mStateListener != null) {
                mStateListener.onStateChanged(state, extra);
            }
        });
    }
}
