/*
 * Shows a bottom popup that holds a web view for the live session, spanning the screen width with
 * a 16:9 height. show attaches it to the activity's decor view and then creates a
 * LiveWebviewHelper once, using the live and anchor ids. dismiss destroys that helper and clears
 * the context and manager references, so show must not be called again after dismiss.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.PopWindowLiveOveBinding;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.thinkdit.lib.util.DeviceInfoUtil;

/**
 * 直播商品弹窗
 */

public class LiveShopPopWindow extends PopupWindow {

    private Context mContext;
    private PopWindowLiveOveBinding mBinding;
    private static final String TAG = "LiveShopPopWindow";
    private ILiveInfoManager mLiveInfoManager;
    private LiveWebviewHelper mLiveWebviewHelper;

    public LiveShopPopWindow(Context context, ILiveInfoManager liveInfoManager) {
        super(context);
        this.mContext = context;
        mLiveInfoManager = liveInfoManager;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_window_live_ove, null, false);
        setAnimationStyle(R.style.Gift_window_Animation);
        int width = DeviceInfoUtil.getResolutionWidth(context);
        // Integer 16:9 height from the screen width: a width of 1080 px gives 1080 * 9 / 16 = 607
        // px, with 607.5 truncated.
        int height = (width * 9) / 16;
        setHeight(height);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, with the window resizing for the soft keyboard, so the web view can take text
        // input.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(mBinding.getRoot());
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        // The helper is built after the window is shown and only while none exists.
        if (mLiveWebviewHelper == null) {
            mLiveWebviewHelper = new LiveWebviewHelper(mBinding.webview,isScreenLandscape(),null,mLiveInfoManager.getLiveId(),mLiveInfoManager.getAnchorId());
        }
    }
    private boolean isScreenLandscape() {
        // Casts the context to Activity; it returns false once dismiss has cleared the context.
        return ((mContext != null) && (((Activity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Tears down the web view helper so the closed popup holds no web view or activity
        // references.
        if (mLiveWebviewHelper != null) {
            mLiveWebviewHelper.onDestroy();
            mLiveWebviewHelper = null;
        }
        mLiveInfoManager = null;
        mContext = null;
    }
}
