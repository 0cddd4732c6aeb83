/*
 * Owns at most one FloatWebWindow showing a web page over the activity. setWeb2 either reloads a
 * showing window, replaces a hidden one, or tears it down, and records the URL, ids and
 * visibility. reset uses those records to rebuild the window without showing it. Resume and pause
 * are forwarded to the window's LiveWebviewHelper, and onClose and dismiss hide the window but
 * keep it for a later show.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;

import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

/**
 * 执行web浮球显示的功能
 */

public class LiveWebview2Helper implements LiveWebviewHelper.IShowLiveWeb2ButtonCallback {
    private static final String TAG = "web2";
    private Activity mActivity;
    /**
     * Last requested visibility, also set by showLiveWeb2Button; reset rebuilds the window only
     * while it is true.
     */
    private boolean mButtonShowing = false;
    private String mUrl;
    private FloatWebWindow mFloatWebWindow;
    private String mLiveId;
    private String mAnchorId;
    private IWindowChangeListener mIWindowChangeListener;

    public LiveWebview2Helper(Activity activity, IWindowChangeListener iWindowChangeListener) {
        mActivity = activity;
        mIWindowChangeListener = iWindowChangeListener;
    }

    /**
     * @param url        web2的地址
     * @param visibility 可见
     * @param liveId     直播id,用以根据权限创建悬浮窗业务参数
     * @param anchorId   房主id
     */
    public void setWeb2(String url, boolean visibility, String liveId, String anchorId) {
        L.d(TAG, "updateButton Web3  " + visibility + "," + url);
        mButtonShowing = visibility;
        this.mLiveId = liveId;
        this.mAnchorId = anchorId;
        if (visibility) {
            // A showing window is reused and reloaded only if the URL changed, so repeating the
            // same URL does nothing.
            if (mFloatWebWindow != null && mFloatWebWindow.isShowing()) {
                if (!mUrl.equals(url)) {
                    this.mUrl = url;
                    L.d(TAG, "updateButton Web4  " + url);
                    mFloatWebWindow.reload(url);
                }
            } else {
                L.d(TAG, "updateButton Web5  " + url);
                // A window that exists but is hidden is destroyed and replaced rather than reused.
                if (mFloatWebWindow != null) {
                    mFloatWebWindow.destroy();
                }
                mUrl = url;
                mFloatWebWindow = new FloatWebWindow(mActivity, mUrl, this, mIWindowChangeListener, mLiveId, mAnchorId);
                // Shown on the next decor-view message; the null check covers a hide or destroy
                // that ran in between and cleared the window.
                mActivity.getWindow().getDecorView().post(() -> {
                    if (mFloatWebWindow != null && mActivity != null) {
                        mFloatWebWindow.show();
                    }
                });
            }
        } else if (mFloatWebWindow != null) {
            // Hiding both dismisses and destroys the window, so a later visible call builds a new
            // one.
            mFloatWebWindow.dismiss();
            mFloatWebWindow.destroy();
            mFloatWebWindow = null;
        }

    }

    public void onResume() {
        if (mFloatWebWindow != null && mFloatWebWindow.getLiveWebviewHelper() != null) {
            mFloatWebWindow.getLiveWebviewHelper().onResume();
        }
    }

    public void onPause() {
        if (mFloatWebWindow != null && mFloatWebWindow.getLiveWebviewHelper() != null) {
            mFloatWebWindow.getLiveWebviewHelper().onPause();
        }
    }


    public void reset() {
        // Rebuilds from the stored URL and ids but does not show; call show() afterwards to
        // display it.
        destroy();
        if (mButtonShowing && !StringUtil.isNullorEmpty(mUrl)) {
            mFloatWebWindow = new FloatWebWindow(mActivity, mUrl, this, mIWindowChangeListener, mLiveId, mAnchorId);
        }
    }

    public void injectDataToWeb(String result) {
        if (mFloatWebWindow != null) {
            mFloatWebWindow.injectDataToWeb(result);
        }
    }

    public void destroy() {
        // Dismisses and ends the inner helper's life before dropping the reference, so resume and
        // pause forwarding stop.
        if (mFloatWebWindow != null) {
            mFloatWebWindow.dismiss();
            if (mFloatWebWindow.getLiveWebviewHelper() != null) {
                mFloatWebWindow.getLiveWebviewHelper().onDestroy();
            }
            mFloatWebWindow = null;
        }
    }


    @Override
    public void showLiveWeb2Button(String imgUrl) {
        L.d(TAG, "showLiveWeb2Button " + imgUrl);
        mButtonShowing = true;
    }

    @Override
    public void onClose() {
        // Hides without destroying, so show() can bring back the same page.
        if (mFloatWebWindow != null) {
            mFloatWebWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mFloatWebWindow != null && mFloatWebWindow.isShowing();
    }

    public void show() {
        if (mFloatWebWindow != null) {
            mFloatWebWindow.show();
        }
    }

    public void dismiss() {
        onClose();
    }


}
