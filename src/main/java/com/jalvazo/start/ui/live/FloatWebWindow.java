/*
 * Shows a web page in a PopupWindow over an activity, hosting a BridgeWebView whose loading and
 * page data go through LiveWebviewHelper. Size and placement follow the requested orientation: in
 * landscape it takes half the screen width at full height on the right edge, otherwise half the
 * height at full width along the bottom. show() and the dismiss listener report visibility to the
 * IWindowChangeListener, true on show and false on dismiss, both with 10 as the second argument.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class FloatWebWindow
{
    private Activity mContext;
    private PopupWindow mPopupWindow;
    private LiveWebviewHelper mLiveWebviewHelper;
    private String mAnchorId;
    private String mLiveId;
    private IWindowChangeListener mListener;
    private BridgeWebView mBridgeWebView;
    private LiveWebviewHelper.IShowLiveWeb2ButtonCallback mCallback;

    public FloatWebWindow(Activity activity, String url, LiveWebviewHelper.IShowLiveWeb2ButtonCallback callback,
                          IWindowChangeListener listener, String liveId, String anchorId)
    {
        mContext = activity;
        mListener = listener;
        mCallback = callback;
        mLiveId = liveId;
        mAnchorId = anchorId;
        newWebWindow(url, mCallback, mLiveId, mAnchorId);
    }

    /**
     * Builds the popup and a new web view and starts loading url at once, before anything is
     * shown; orientation is read only here, so a later rotation keeps this size.
     */
    private void newWebWindow(String url, LiveWebviewHelper.IShowLiveWeb2ButtonCallback callback, String liveId, String anchorId)
    {
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setAnimationStyle(R.style.Live_Webview_window_Animation);

        if (isLandScreen())
        {
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setWidth(mContext.getResources().getDisplayMetrics().widthPixels / 2);
        } else
        {
            mPopupWindow.setHeight(mContext.getResources().getDisplayMetrics().heightPixels / 2);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Focusable lets the page's input fields take the keyboard, and ADJUST_RESIZE shrinks the
        // popup for it rather than covering it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBridgeWebView = new BridgeWebView(mContext);
        mBridgeWebView.setBackgroundColor(Color.TRANSPARENT);
        mLiveWebviewHelper = new LiveWebviewHelper(mBridgeWebView, isLandScreen(), callback, liveId, anchorId);
        mLiveWebviewHelper.loadUrl(url);

        mPopupWindow.setContentView(mBridgeWebView);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Runs however the popup closes, including through dismiss().
                mListener.onWindowChange(false, 10);
            }
        });
    }

    /**
     * Stops and destroys the web view only; the popup is neither dismissed nor released here.
     */
    public void destroy()
    {
        if (mBridgeWebView != null)
        {
            mBridgeWebView.stopLoading();
            mBridgeWebView.destroy();
        }
    }

    /**
     * When the helper exists, the new URL loads into the same web view; otherwise the window is
     * rebuilt and show() is posted to the decor view, so it runs after the current main-thread
     * work.
     */
    public void reload(String url)
    {
        if (mLiveWebviewHelper != null)
        {
            mLiveWebviewHelper.loadUrl(url);
        } else
        {
            newWebWindow(url, mCallback, mLiveId, mAnchorId);
            mContext.getWindow().getDecorView().post(new Runnable()
            {
                @Override
                public void run()
                {
                    show();
                }
            });
        }

    }

    public boolean isShowing()
    {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public LiveWebviewHelper getLiveWebviewHelper()
    {
        return mLiveWebviewHelper;
    }

    /**
     * Delegates straight to the helper, which the constructor always creates.
     */
    public void injectDataToWeb(String data)
    {
        mLiveWebviewHelper.injectDataToWeb(data);
    }

    /**
     * Compares only the requested orientation with SCREEN_ORIENTATION_LANDSCAPE, so other
     * landscape values such as sensor landscape count as portrait here.
     */
    private boolean isLandScreen()
    {
        return mContext.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * Shows and notifies only when not already showing, so repeated calls send no repeated true
     * events.
     */
    public void show()
    {
        if (!mPopupWindow.isShowing())
        {
            if (isLandScreen())
            {
                mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
            } else
            {
                mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            mListener.onWindowChange(true, 10);
        }
    }

    public void dismiss()
    {
        if (mPopupWindow.isShowing())
        {
            mPopupWindow.dismiss();
        }
    }
}
