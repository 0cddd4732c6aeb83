/*
 * A contract for a live-push and mic-linking wrapper. Lifecycle methods named after the activity
 * callbacks, push start and stop, and camera, flash and beauty toggles that return the new state
 * as an int. Link-mic start, stop and kick-out. Setters for a role and three callbacks. It works
 * on two CameraPreviewFrameView surfaces: one passed as mySurfaceView, the other as
 * othersSurfaceView.
 */
package com.talnotor.android.base.livepushsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

/**
 * 推流 + 连麦 SDK 的封装接口（实现：QiNiuSDKImp）。
 */
public interface ILivePushWithLinkMicInterface {

    void onCreate(Context context);

    /**
     * Receives both preview surfaces: mySurfaceView and othersSurfaceView.
     */
    void initPushAttr(Activity activity, CameraPreviewFrameView mySurfaceView, CameraPreviewFrameView othersSurfaceView);

    void startPush(String url);

    void stopPush();

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * The name suggests it reports readiness to push, as pushSdkReadyOk signals; its exact meaning
     * is up to the implementation.
     */
    boolean isReadyOk();

    boolean isFrontCamera();

    /** @return 0 切换到前置，1 切换到后置 */
    int switchCamera(View rootView);

    /** @return 1 闪光灯打开，0 关闭 */
    int switchFlashModel();

    /** @return 1 美颜打开，0 关闭 */
    int switchBeautyStatus();

    /**
     * Joins a link-mic session with the given user id, room name and room token. The outcome is
     * reported through ILiveLinkMicCallback.
     */
    void startLinkMic(String userId, String roomName, String roomToken);

    void stopLinkMic();

    /**
     * Takes the other user's surface as its argument.
     */
    void kickOutUser(CameraPreviewFrameView othersSurfaceView);

    void setLinkMicCallback(ILiveLinkMicCallback callback);

    void setLinkMicRole(LinkMicRole role);

    void setStarLiveCallBack(OnStarLiveCallBack callback);

    void allocateSurfaceListener(CameraPreviewFrameView mySurfaceView);

    void setPushSdkCallBack(IPushSdkCallback callBack);

    /**
     * 推流状态回调
     */
    interface IPushSdkCallback {

        /** 预览就绪，可以推流 */
        void pushSdkReadyOk();

        /** 推流出错，需要停止 */
        void pushErrorNeedStop();

        /** 网络恢复后是否已处理重新推流 */
        boolean reStartHandled();
    }

    /**
     * 连麦回调
     */
    interface ILiveLinkMicCallback {

        void startLinkMicSuccess();

        void startLinkMicFailed();

        /** 收到对方的第一帧画面 */
        void onFirstRemoteFrameArrived();
    }
}
