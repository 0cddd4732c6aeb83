/*
 * Drives a guest turning on their camera. showList opens the guest camera window. Choosing to open
 * it dismisses the window, shows a countdown dialog and asks LivePushPresenter for a push URL. The
 * camera opens only after the countdown has ended and a non-empty URL has arrived. Whichever comes
 * last calls callGuestCameraEnable. An empty URL closes the countdown and shows an error toast
 * instead.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Activity;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.GuestCameraCountdownDialog;
import com.jalvazo.start.ui.live.GuestCameraListWindow;
import com.jalvazo.start.ui.live.LiveBaseFragment;
import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.jalvazo.start.ui.live.listener.OnGuestCameraCallback;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.model.LiveEndInfo;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.StringUtil;

public class GuestCameraPresenter implements GuestCameraListWindow.OnGuestCameraOpenListener, LivePushPresenter.iLivePushCallback, GuestCameraCountdownDialog.OnCountdownListener {

    private Activity mActivity;
    private GuestCameraListWindow mGuestCameraListWindow;
    private LivePushPresenter mLivePushPresenter;
    private OnGuestCameraCallback mOnGuestCameraCallback;
    private String mPushUrl;
    private GuestCameraCountdownDialog mCountdownDialog;
    private IWindowChangeListener mIWindowChangeListener;

    private boolean mCountdownEnd = false;

    private ILiveInfoManager mLiveInfoManager;

    public GuestCameraPresenter(Activity activity, IWindowChangeListener iWindowChangeListener) {
        this.mActivity = activity;
        this.mIWindowChangeListener = iWindowChangeListener;

        // The open is reported only when the host activity implements OnGuestCameraCallback.
        // Otherwise opening does nothing visible beyond dismissing the window.
        if (activity instanceof OnGuestCameraCallback) {
            this.mOnGuestCameraCallback = (OnGuestCameraCallback) activity;
        }

        this.mLiveInfoManager = (ILiveInfoManager) LiveBaseFragment.getService(activity, "liveinfo");
    }

    public void showList() {
        // Each call builds a new window. Its show state and height go to mIWindowChangeListener.
        mGuestCameraListWindow = new GuestCameraListWindow(mActivity, mOnGuestCameraCallback, mLiveInfoManager, this);
        mGuestCameraListWindow.setWindowChangeListener(show -> {
            if (mIWindowChangeListener != null) {
                mIWindowChangeListener.onWindowChange(show, mGuestCameraListWindow.getHeight());
            }
        });
        mGuestCameraListWindow.show();
    }

    @Override
    public void openGuestCamera() {
        mGuestCameraListWindow.dismiss();
        // Resets the flags first, so a URL from an earlier attempt cannot open the camera.
        startCountdown();
        if (mLivePushPresenter == null) {
            // Created once. The live id goes through Integer.valueOf, which throws
            // NumberFormatException for a non-numeric id.
            mLivePushPresenter = new LivePushPresenter(mActivity, Integer.valueOf(mLiveInfoManager.getLiveId()), this);
        }
        mLivePushPresenter.refreshPushUrl();
    }

    @Override
    public void finishLive(LiveEndInfo liveFinishBean) {

    }

    @Override
    public void flushUrl(String pushUrl) {
        if (StringUtil.isNullorEmpty(pushUrl)) {
            if (mCountdownDialog != null && mCountdownDialog.isShowing()) {
                mCountdownDialog.dismiss();
            }
            Toast.makeText(mActivity, R.string.live_guest_flush_url_error_msg, 0).show();
            return;
        }
        mPushUrl = pushUrl;
        // The camera opens once both the URL has arrived and the countdown has ended.
        callGuestCameraEnable();
    }

    private void callGuestCameraEnable() {
        // Example: the countdown ends while the URL is still null, so this returns. A later
        // flushUrl stores the URL and calls again, and the camera then opens.
        if (!mCountdownEnd || StringUtil.isNullorEmpty(mPushUrl)) {
            return;
        }
        if (mOnGuestCameraCallback != null) {
            mOnGuestCameraCallback.onGuestCameraOpen(mPushUrl);
        }
        if (mGuestCameraListWindow != null) {
            mGuestCameraListWindow.dismiss();
        }

    }

    private void startCountdown() {
        mCountdownEnd = false;
        mPushUrl = null;
        // A new dialog is made each time; its end is reported through onCountdownEnd.
        mCountdownDialog = new GuestCameraCountdownDialog(mActivity, this);
        mCountdownDialog.show();
    }

    @Override
    public void onCountdownEnd() {
        mCountdownEnd = true;
        callGuestCameraEnable();
    }
}
