/*
 * Wraps a camera live-push and RTC conference library behind the push and link-mic interfaces.
 * onCreate initializes the library, initPushAttr builds the encoding profile, camera setting and
 * streaming manager, and startPush then sets the publish URL and starts streaming on a worker
 * thread. The class registers itself as the manager's session, status, audio-source, state,
 * conference and remote-window listener, and as the preview view's gesture listener. Those
 * callbacks update shared readiness and zoom state and forward events to whichever push, star-live
 * or link-mic callbacks are set. Starting or stopping a link-mic session as anchor stops the push,
 * re-prepares with a changed encoding size and restarts it with the publish URL stored in the
 * profile.
 */
package com.talnotor.android.base.livepushsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.qiniu.pili.droid.rtcstreaming.RTCConferenceOptions;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceState;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceStateChangedListener;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;
import com.qiniu.pili.droid.rtcstreaming.RTCRemoteWindowEventListener;
import com.qiniu.pili.droid.rtcstreaming.RTCStartConferenceCallback;
import com.qiniu.pili.droid.rtcstreaming.RTCVideoWindow;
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
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The manager field stays null until initPushAttr runs, so the methods that use it without a null
 * check (torch, beauty, link-mic, kick-out, camera switch) need initPushAttr to have run first.
 */
public class QiNiuSDKImp
        implements ILivePushWithLinkMicInterface, CameraPreviewFrameView.Listener,
        StreamingSessionListener, AudioSourceCallback, StreamingStateChangedListener, StreamStatusCallback,
        RTCConferenceStateChangedListener, RTCRemoteWindowEventListener {

    private static final String TAG = "PushSdk";
    /**
     * Both limits are in kilobits and are multiplied by 1024 where used, so the push range is
     * 307200 to 1024000 and the conference range starts at the same 307200.
     */
    private static final int MAXEST_BITRATE = 1000; // 1Mbps
    private static final int LOWEST_BITRATE = 300;
    /**
     * These three levels feed the FaceBeautySetting built in buildCameraStreamingSetting.
     */
    private final float SKIN_RETOUCH_LEVEL = 0.6f;
    private final float SKIN_WHITENING_LEVEL = 0.8f;
    private final float SKIN_RED_LEVEL = 0.4f;

    private RTCMediaStreamingManager mMediaStreamingManager;
    private CameraStreamingSetting mCameraStreamingSetting;
    private ILiveLinkMicCallback mILiveLinkMicCallback;
    private RTCConferenceOptions mConferenceOptions;
    private RunningThread mStartLinkMicThread;
    private IPushSdkCallback mPushSdkCallback;
    private LinkMicRole mLinkMicRole;
    private OnStarLiveCallBack mCallBack;

    /**
     * mMaxZoom is read from the manager on READY, and mCurrentZoom is kept within 0 to mMaxZoom by
     * onZoomValueChanged.
     */
    private int mCurrentZoom = 0;
    private int mMaxZoom = 0;

    /**
     * One profile object is shared by the first push and every restart after a link-mic change, so
     * the publish URL set in startPush is what later restarts read back.
     */
    private StreamingProfile mProfile = new StreamingProfile();

    /**
     * Tracks whether the beauty filter is on; initPreviewView resets it to match the camera
     * setting, which starts with the beauty filter.
     */
    private boolean mIsNeedFB = true;
    /**
     * Volatile because the torch worker threads read it while the caller thread writes it.
     */
    private volatile boolean mIsTorchOn = false;
    /**
     * Set only by the READY state and cleared by onPause; tap focus and zoom are ignored while it
     * is false.
     */
    private boolean mIsReady = false;
    /**
     * Value 1 is what isFrontCamera treats as front; Switcher advances it modulo the camera count.
     */
    private int mCurrentCamFacingIndex = 1;

    /**
     * A single Runnable instance is kept so removeCallbacks in switchCamera can cancel a switch
     * that is still pending.
     */
    private Switcher mSwitcher = new Switcher();

    public QiNiuSDKImp() {
        // Anchor is the default role until setLinkMicRole says otherwise.
        mLinkMicRole = LinkMicRole.ANCHOR;
    }

    @Override
    public void initPushAttr(Activity activity, CameraPreviewFrameView mySurfaceView, CameraPreviewFrameView othersSurfaceView) {
        // The profile and camera setting must exist before initStreamingManager, because its
        // prepare call consumes both.
        initEncodingProfile();
        initPreviewView();
        initStreamingManager(activity, mySurfaceView, othersSurfaceView);
    }

    @Override
    public int switchCamera(View rootView) {
        // The returned value is the opposite of the current index, worked out before the switch
        // happens: index 1 returns 0. A second call within 100 ms cancels the pending switch and
        // returns the same value again, because the index only changes when Switcher runs.
        int facingIndex = this.mCurrentCamFacingIndex;
        rootView.removeCallbacks(mSwitcher);
        rootView.postDelayed(mSwitcher, 100);
        return (facingIndex == 1) ? 0 : 1;
    }

    @Override
    public int switchFlashModel() {
        // The new torch state is set and returned at once. The worker thread then applies the
        // latest state to the light.
        final boolean torchOn = !this.mIsTorchOn;
        this.mIsTorchOn = torchOn;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Locking the outer instance stops two torch threads from sending on and off calls
                // to the manager at the same moment.
                synchronized (QiNiuSDKImp.this) {
                    if (mIsTorchOn) {
                        mMediaStreamingManager.turnLightOn();
                    } else {
                        mMediaStreamingManager.turnLightOff();
                    }
                }
            }
        }).start();
        // Returns 1 for on and 0 for off.
        return torchOn ? 1 : 0;
    }

    @Override
    public int switchBeautyStatus() {
        this.mIsNeedFB = !this.mIsNeedFB;
        // The filter follows the flipped flag, and the same flag picks the 1 or 0 result.
        mMediaStreamingManager.setVideoFilterType(this.mIsNeedFB ?
                CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY :
                CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
        return this.mIsNeedFB ? 1 : 0;
    }

    @Override
    public void startPush(String url) {
        // A null or empty URL does nothing. If the URL fails to parse, the error is printed, the
        // profile keeps its earlier URL, and streaming is still started.
        if (!TextUtils.isEmpty(url)) {
            try {
                mProfile.setPublishUrl(url);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // Setting the profile again makes the manager use any encoding size changed during a
            // link-mic switch.
            mMediaStreamingManager.setStreamingProfile(mProfile);
            startStreamingInternal();
        }
    }

    @Override
    public void stopPush() {
        // Stopping runs on the caller's thread, unlike startPush, which hands the start to a new
        // thread.
        stopStreamingInternal();
    }

    @Override
    public void onCreate(Context context) {
        // This is the library-wide setup; onDestroy undoes it with deinit.
        RTCMediaStreamingManager.init(context.getApplicationContext());
    }

    @Override
    public void onResume() {
        // The null check covers lifecycle calls that arrive before initPushAttr has created the
        // manager.
        if(mMediaStreamingManager!=null){
            mMediaStreamingManager.startCapture();
        }
    }

    @Override
    public void onPause() {
        // Readiness is cleared before capture stops, so taps and zoom are ignored until the next
        // READY state.
        mIsReady = false;
        if(mMediaStreamingManager!=null){
            mMediaStreamingManager.stopCapture();
        }
    }

    @Override
    public void onDestroy() {
        if (mMediaStreamingManager != null) {
            // The conference is stopped first, then the stream, then the manager is destroyed, and
            // the library is deinitialized last.
            mMediaStreamingManager.stopConference();
            mMediaStreamingManager.stopStreaming();
            mMediaStreamingManager.destroy();
        }
        RTCMediaStreamingManager.deinit();
    }

    @Override
    public boolean isFrontCamera() {
        return (mCurrentCamFacingIndex == 1);
    }

    @Override
    public boolean isReadyOk() {
        return mIsReady;
    }

    @Override
    public void startLinkMic(final String userId, final String roomName, final String roomToken) {
        // A new attempt starts only if no join thread exists or the last one has been marked done
        // by a conference callback.
        if ((mStartLinkMicThread == null) || (!mStartLinkMicThread.isRunning())) {
            // Any earlier conference is stopped before the new join thread starts.
            mMediaStreamingManager.stopConference();
            mStartLinkMicThread = new RunningThread(new Runnable() {
                @Override
                public void run() {
                    startConferenceInternal(userId, roomName, roomToken);
                }
            });
            mStartLinkMicThread.start();
        }
    }

    private void startConferenceInternal(String userId, String roomName, String roomToken) {
        // With a null token the join is skipped and no link-mic callback fires.
        if (roomToken != null) {
            Log.d(TAG, "startConferenceInternal: ");
            mMediaStreamingManager.startConference(userId, roomName, roomToken, new RTCStartConferenceCallback() {
                @Override
                public void onStartConferenceSuccess() {
                    Log.d(TAG, "onStartConferenceSuccess: ");
                    // Clearing the flag lets startLinkMic accept a later call.
                    mStartLinkMicThread.setRunning(false);
                    if (mILiveLinkMicCallback != null) {
                        mILiveLinkMicCallback.startLinkMicSuccess();
                    }
                    // As anchor the push restarts with width set to twice the conference height
                    // and height set to the conference width; for example, height 640 and width
                    // 360 give 1280 x 360.
                    if (mLinkMicRole == LinkMicRole.ANCHOR) {
                        stopPush();
                        mProfile.setPreferredVideoEncodingSize(mConferenceOptions.getVideoEncodingHeight() * 2,
                                mConferenceOptions.getVideoEncodingWidth());
                        mMediaStreamingManager.prepare(mCameraStreamingSetting, buildMicrophoneStreamingSetting(),
                                buildWatermarkSetting(), mProfile);
                        // The restart reuses the publish URL that startPush stored in the shared
                        // profile.
                        startPush(mProfile.getPublishUrl());
                    }
                }

                @Override
                public void onStartConferenceFailed(int errorCode) {
                    Log.d(TAG, "onStartConferenceFailed: ");
                    // The flag is cleared and the half-joined conference is stopped before the
                    // failure is reported.
                    mStartLinkMicThread.setRunning(false);
                    mMediaStreamingManager.stopConference();
                    if (mILiveLinkMicCallback != null) {
                        mILiveLinkMicCallback.startLinkMicFailed();
                    }
                }
            });
        }
    }

    @Override
    public void stopLinkMic() {
        mMediaStreamingManager.stopConference();
        if (mLinkMicRole == LinkMicRole.ANCHOR) {
            stopPush();
            // Here both conference dimensions are doubled, so height 640 and width 360 give 1280 x
            // 720 for the restarted push.
            mProfile.setPreferredVideoEncodingSize(mConferenceOptions.getVideoEncodingHeight() * 2,
                    mConferenceOptions.getVideoEncodingWidth() * 2);
            mMediaStreamingManager.prepare(mCameraStreamingSetting, buildMicrophoneStreamingSetting(),
                    buildWatermarkSetting(), mProfile);
            startPush(mProfile.getPublishUrl());
        }
    }

    @Override
    public void kickOutUser(CameraPreviewFrameView othersSurfaceView) {
        mMediaStreamingManager.kickoutUser(othersSurfaceView.getId());
    }

    @Override
    public void setLinkMicCallback(ILiveLinkMicCallback callback) {
        mILiveLinkMicCallback = callback;
    }

    @Override
    public void setLinkMicRole(LinkMicRole role) {
        // A null role falls back to anchor. The role has to be set before initPushAttr for it to
        // change the prepare call and the mix layout chosen there.
        if(role == null){
            mLinkMicRole = LinkMicRole.ANCHOR;
        }else{
            mLinkMicRole = role;
        }
    }

    @Override
    public void setStarLiveCallBack(OnStarLiveCallBack callback) {
        mCallBack = callback;
    }

    @Override
    public void allocateSurfaceListener(CameraPreviewFrameView mySurfaceView) {
        // Taps and pinch zooms on this view then arrive at onSingleTapUp and onZoomValueChanged.
        mySurfaceView.setListener(this);
    }

    @Override
    public void setPushSdkCallBack(IPushSdkCallback callBack) {
        this.mPushSdkCallback = callBack;
    }

    /**
     * =========================
     * 缩放模块
     * =========================
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Log.i(TAG, "onSingleTapUp X:" + e.getX() + ",Y:" + e.getY());
        // Before READY the tap is not consumed and returns false.
        if (mIsReady) {
            setFocusAreaIndicator();
            mMediaStreamingManager.doSingleTapUp((int) e.getX(), (int) e.getY());
            return true;
        }
        return false;
    }

    @Override
    public boolean onZoomValueChanged(float factor) {
        if (mIsReady && mMediaStreamingManager.isZoomSupported()) {
            // The factor scales the maximum zoom and is clamped; with a maximum of 30, factor 0.5
            // gives 15, 1.2 gives 36 and is cut to 30, and a negative factor gives 0.
            mCurrentZoom = (int) (mMaxZoom * factor);
            mCurrentZoom = Math.min(mCurrentZoom, mMaxZoom);
            mCurrentZoom = Math.max(0, mCurrentZoom);
            Log.d(TAG, "zoom ongoing, scale: " + mCurrentZoom + ",factor:" + factor + ",maxZoom:" + mMaxZoom);
            mMediaStreamingManager.setZoomValue(mCurrentZoom);
        }
        return false;
    }

    private void setFocusAreaIndicator() {
    }

    private void initEncodingProfile() {
        mProfile.setVideoQuality(12);
        mProfile.setEncodingSizeLevel(1);
        mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT);
        mProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
        mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);
        // Auto bitrate adjustment moves within the range set next: 307200 to 1024000.
        mProfile.setFpsControllerEnable(true);//帧率自适应
        mProfile.setVideoAdaptiveBitrateRange(LOWEST_BITRATE*1024, MAXEST_BITRATE*1024);
        mProfile.setAudioQuality(11);
        mProfile.setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

    }

    private void initPreviewView() {
        mCameraStreamingSetting = buildCameraStreamingSetting();
        // Resets the beauty and facing flags to match the new camera setting, which opens the
        // front camera with the beauty filter on.
        mIsNeedFB = true;
        mCurrentCamFacingIndex = 1;
    }

    private void initStreamingManager(Activity activity, CameraPreviewFrameView mySurfaceView, CameraPreviewFrameView othersSurfaceView) {
        // The manager renders the local preview into mySurfaceView and uses software encoding for
        // both video and audio.
        mMediaStreamingManager = new RTCMediaStreamingManager(activity,
                mySurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        allocateSurfaceListener(mySurfaceView);

        mMediaStreamingManager.setDebugLoggingEnabled(false);
        mMediaStreamingManager.setStreamingSessionListener(this);
        mMediaStreamingManager.setStreamStatusCallback(this);
        mMediaStreamingManager.setAudioSourceCallback(this);
        mMediaStreamingManager.setStreamingStateListener(this);
        mMediaStreamingManager.setConferenceStateListener(this);
        mMediaStreamingManager.setRemoteWindowEventListener(this);
        mMediaStreamingManager.setPreviewMirror(true);
        mMediaStreamingManager.setEncodingMirror(true);
        // The conference options and the remote window are set up before prepare.
        initLinkMicOption(othersSurfaceView);
        // Only the anchor prepares with the profile and stream settings; other roles pass only the
        // camera setting.
        if(mLinkMicRole == LinkMicRole.ANCHOR) {
            mMediaStreamingManager.prepare(mCameraStreamingSetting, buildMicrophoneStreamingSetting(), buildWatermarkSetting(), mProfile);
        }else{
            mMediaStreamingManager.prepare(mCameraStreamingSetting, null, null, null);
        }
    }

    private void initLinkMicOption(CameraPreviewFrameView otherView) {
        mConferenceOptions = new RTCConferenceOptions();
        mConferenceOptions.setVideoEncodingSizeRatio(RTCConferenceOptions.VIDEO_ENCODING_SIZE_RATIO.RATIO_16_9);
        mConferenceOptions.setVideoEncodingSizeLevel(0);
        // The conference video bitrate runs from 307200 to 819200, below the push maximum.
        mConferenceOptions.setVideoBitrateRange(LOWEST_BITRATE*1024, 800*1024);
        mConferenceOptions.setVideoEncodingFps(15);
        mMediaStreamingManager.setConferenceOptions(mConferenceOptions);
        RTCVideoWindow windowA = new RTCVideoWindow(otherView);
        // For the anchor the mixed frame puts the local camera in the left half and the remote
        // window in the right half. Other roles add the window with no mix rectangle.
        if (mLinkMicRole == LinkMicRole.ANCHOR){
            mMediaStreamingManager.setLocalWindowPosition(new RectF(0, 0, 0.5f, 1.0f));
            windowA.setRelativeMixOverlayRect(0.5f, 0f, 0.5f, 1.0f);
        }
        mMediaStreamingManager.addRemoteWindow(windowA);
    }

    /**
     * 构建视频编码预览配置
     */
    private CameraStreamingSetting buildCameraStreamingSetting() {
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        // Opens the front camera, which matches the facing index 1 set in initPreviewView.
        cameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setPreviewAdaptToEncodingSize(false)
                .setRecordingHint(false)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                .setContinuousFocusModeEnabled(true)
                .setResetTouchFocusDelayInMs(3000)
                .setBuiltInFaceBeautyEnabled(true)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(SKIN_RETOUCH_LEVEL, SKIN_WHITENING_LEVEL, SKIN_RED_LEVEL))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        return cameraStreamingSetting;
    }

    /**
     * 构建编码麦克风风配置
     */
    private MicrophoneStreamingSetting buildMicrophoneStreamingSetting() {
        return null;
    }

    /**
     * 添加水印配置
     */
    private WatermarkSetting buildWatermarkSetting() {
        return null;
    }

    private void startStreamingInternal() {
        // Streaming starts on a new thread, and the boolean result of startStreaming is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startStreaming();
            }
        }).start();
    }

    private void stopStreamingInternal() {
        stopStreaming();
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {

    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        // Only logs the code and returns false.
        Log.i(TAG, "onRecordAudioFailedHandled " + i);
        return false;
    }

    private boolean startStreaming() {
        // Returns false when there is no manager or when the manager reports that streaming did
        // not start.
        return mMediaStreamingManager != null && mMediaStreamingManager.startStreaming();
    }

    private boolean stopStreaming() {
        return mMediaStreamingManager != null && mMediaStreamingManager.stopStreaming();
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        Log.i(TAG, "onRestartStreamingHandled " + i);
        // The restart decision is passed on to the push callback; with no callback set, the result
        // is false.
        return (mPushSdkCallback != null) && (mPushSdkCallback.reStartHandled());
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        // Returns the first size in list order that is at least as wide and as tall as the
        // profile's 16:9 encoding size, or null when none qualifies or the list is null. For
        // example, with a target of 848 x 480 and a list of 640x480, 1280x720 and 1920x1080, it
        // returns 1280x720.
        if (list != null) {
            Camera.Size size = null;
            StreamingProfile.VideoEncodingSize targetVideoSize = mProfile.getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            for (Camera.Size s : list) {
                if ((s.width >= targetVideoSize.width) && (s.height >= targetVideoSize.height)) {
                    size = s;
                    Log.d(TAG, "selected size :" + size.width + "x" + size.height);
                    break;
                }
            }
            return size;
        }
        return null;
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        Log.i(TAG, "StreamingState streamingState:" + streamingState + ",extra:" + extra);
        switch (streamingState) {
            case CAMERA_SWITCHED:
                if (extra != null) {
                    Log.i(TAG, "current camera id:" + (Integer) extra);
                }
                Log.i(TAG, "camera switched");
                break;
            case TORCH_INFO:
                if (extra != null) {
                    boolean isSupportedTorch = (boolean) extra;
                    Log.i(TAG, "isSupportedTorch=" + isSupportedTorch);
                }
                break;
            case READY:
                //准备就绪
                mIsReady = true;
                mMaxZoom = mMediaStreamingManager.getMaxZoom();
                if(mPushSdkCallback!=null){
                    mPushSdkCallback.pushSdkReadyOk();
                }
                break;
            case DISCONNECTED:
                Log.d(TAG, "Live stream connection is closed!");
                if(mPushSdkCallback!=null){
                    // A dropped connection asks the push callback to stop the push.
                    mPushSdkCallback.pushErrorNeedStop();
                }
                break;
            case CONNECTED:
                //已连接
                Log.d(TAG, "Live stream connection is established!");
                if(mCallBack != null){
                    mCallBack.onStarLiveNetworkChange(OnStarLiveCallBack.NetworkState.NORMAL);
                }
                if(mCallBack != null){
                    mCallBack.onStarLiveStart();
                }
                break;
            case SENDING_BUFFER_EMPTY:
            // Any sending-buffer state short of full is reported as a normal network.
            case SENDING_BUFFER_HAS_FEW_ITEMS:
            case SENDING_BUFFER_HAS_MANY_ITEMS:
                Log.d(TAG, "===== on network free ====");

                if(mCallBack != null){
                    mCallBack.onStarLiveNetworkChange(OnStarLiveCallBack.NetworkState.NORMAL);
                }

                break;
            case SENDING_BUFFER_FULL: //网络繁忙
                Log.d(TAG, "==== on network busy ====");
                if(mCallBack != null){
                    mCallBack.onStarLiveNetworkChange(OnStarLiveCallBack.NetworkState.WEAK);
                }
                break;
            // Camera-open failures and invalid URLs are only logged and are not passed to a
            // callback.
            case OPEN_CAMERA_FAIL:
                Log.e(TAG, "Open Camera Fail. id:" + extra);
                break;
            case INVALID_STREAMING_URL:
                Log.e(TAG, "Invalid streaming url:" + extra);
                break;
            case UNAUTHORIZED_STREAMING_URL:
                Log.e(TAG, "Unauthorized streaming url:" + extra);
                if(mCallBack != null){
                    mCallBack.onAuthFailure();
                }
                break;
            case IOERROR :
                Log.e(TAG, "IOERROR:" + extra);
                // An I/O error reports no network and then a live error, both on the star-live
                // callback.
                if(mCallBack != null){
                    mCallBack.onStarLiveNetworkChange(OnStarLiveCallBack.NetworkState.NONE);
                    mCallBack.onStarLiveError();
                }
                break;
            case UNKNOWN :
                Log.e(TAG, "Unknown:" + extra);
                if(mCallBack != null){
                    mCallBack.onStarLiveError();
                }
                break;
        }
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {

    }

    @Override
    public void onConferenceStateChanged(RTCConferenceState state, int extra) {
        // Conference state changes are only logged.
        Log.i(TAG, "onConferenceStateChanged:" + state + ",extra:" + extra);
        switch (state) {
            default:
                break;
        }
    }

    @Override
    public void onRemoteWindowAttached(RTCVideoWindow rtcVideoWindow, String s) {
        Log.d(TAG, "onRemoteWindowAttached: " + s);
    }

    @Override
    public void onRemoteWindowDetached(RTCVideoWindow rtcVideoWindow, String s) {
        Log.d(TAG, "onRemoteWindowDetached: " + s);
    }

    @Override
    public void onFirstRemoteFrameArrived(String s) {
        Log.d(TAG, "onFirstRemoteFrameArrived: " + s);
        // The first remote frame is the only remote-window event passed on to the link-mic
        // callback.
        if (mILiveLinkMicCallback != null) {
            mILiveLinkMicCallback.onFirstRemoteFrameArrived();
        }
    }

    /**
     * The flag is set when run begins and is cleared by the conference callbacks, not when run
     * returns, so the guard in startLinkMic lasts until success or failure is reported.
     */
    private class RunningThread extends Thread {
        private boolean mIsRunning;

        public RunningThread(Runnable target) {
            super(target);
        }

        public boolean isRunning() {
            return mIsRunning;
        }

        public void setRunning(boolean isRunning) {
            mIsRunning = isRunning;
        }

        @Override
        public void run() {
            mIsRunning = true;
            super.run();
        }
    }

    private class Switcher implements Runnable {
        @Override
        public void run() {
            // The index cycles through the device's cameras; with two cameras, 1 becomes 0 and 0
            // becomes 1. The new index is matched against the facing-id ordinals, and any index
            // that matches neither the back nor the front ordinal selects the third facing id.
            mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
            CameraStreamingSetting.CAMERA_FACING_ID facingId;
            if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }
            Log.i(TAG, "switchCamera:" + facingId);
            mMediaStreamingManager.switchCamera(facingId);
        }
    }
}
