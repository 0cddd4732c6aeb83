/*
 * Shows a one-line message input popup along the bottom of the screen for landscape use.
 * ShoutupHelper builds and owns the input controls inside a padded LinearLayout. The window is
 * 77dp tall and as wide as the display was at construction, so a later change in display width
 * does not resize it. A touch interceptor closes the window on any press outside its bounds and
 * hides the soft keyboard first. The dismiss listener then tells ShoutupHelper to hide its input
 * view.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.thinkdit.lib.util.UIUtil;

/**
 * 直播间横屏弹出窗口发送消息布局
 */
@SuppressWarnings("deprecation")
public class LandShoutupWindow {

    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private InputMethodManager mInputMethodManager;
    private ShoutupHelper mShoutupHelper;

    public LandShoutupWindow(Activity activity, ShoutupHelper.ShoutupCallback callback, ILiveInfoManager infoManager) {
        this.mActivity = activity;
        mInputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        mPopupWindow = new PopupWindow(mActivity);
        mPopupWindow.setHeight((int) UIUtil.dip2px(activity, 77.0F));
        // Width is read once from the display metrics instead of using MATCH_PARENT, and the touch
        // interceptor reuses it for its bounds test.
        mPopupWindow.setWidth(mActivity.getResources().getDisplayMetrics().widthPixels);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LinearLayout contentView = new LinearLayout(activity);
        int padding = ((int) UIUtil.dip2px(activity, 10.0F));
        contentView.setPadding(padding, padding, padding, padding);
        mPopupWindow.setContentView(contentView);
        // ShoutupHelper fills the empty LinearLayout; its getInputView later supplies the window
        // token used to hide the keyboard.
        mShoutupHelper = new ShoutupHelper(contentView, callback, infoManager, true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShoutupHelper.hideInputView();
            }
        });
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                boolean disimissMenu = false;
                // Coordinates are relative to the popup, so a press at x = -5, or at a y equal to
                // the 77dp height, counts as outside. Presses inside fall through to return false
                // and reach the input views normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= mPopupWindow.getWidth()
                        || y < 0 || y >= mPopupWindow.getHeight())) {
                    mInputMethodManager.hideSoftInputFromWindow(mShoutupHelper.getInputView().getWindowToken(), 0);
                    disimissMenu = true;
                } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // Touches outside the popup also close it
                    mInputMethodManager.hideSoftInputFromWindow(mShoutupHelper.getInputView().getWindowToken(), 0);
                    disimissMenu = true;
                }
                // Returning true consumes the closing touch so it does not reach the popup's
                // content.
                if (disimissMenu) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public ShoutupHelper getShoutupHelper() {
        return mShoutupHelper;
    }

    public void show() {
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
