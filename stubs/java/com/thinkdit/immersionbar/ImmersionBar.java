// Replacement for the maker's base library (com.thinkdit), written from this app's callers.
package com.thinkdit.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Immersive status bar: the bar turns transparent and the activity's content is laid out under
 * it. With keyboardEnable(true) the content gets a bottom padding as tall as the soft keyboard,
 * because a window laid out under the status bar is no longer resized by the keyboard.
 * <p>
 * One instance per activity; with() returns the same one until destroy().
 */
public class ImmersionBar {

    private static final Map<Activity, ImmersionBar> sBars = new HashMap<>();

    private final Activity mActivity;
    private boolean mKeyboardEnable = false;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;
    private View mContentView;
    private int mContentPaddingBottom;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        synchronized (sBars) {
            ImmersionBar bar = sBars.get(activity);
            if (bar == null) {
                bar = new ImmersionBar(activity);
                sBars.put(activity, bar);
            }
            return bar;
        }
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (mKeyboardEnable) {
            enableKeyboardPadding(window);
        } else {
            disableKeyboardPadding();
        }
    }

    /**
     * Removes the keyboard listener and forgets this activity. Call it from onDestroy.
     */
    public void destroy() {
        disableKeyboardPadding();
        synchronized (sBars) {
            sBars.remove(mActivity);
        }
    }

    private void enableKeyboardPadding(Window window) {
        if (mKeyboardListener != null) {
            return;
        }
        window.setSoftInputMode((window.getAttributes().softInputMode
                & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final View decorView = window.getDecorView();
        mKeyboardListener = () -> {
            View content = getContentView();
            if (content == null) {
                return;
            }
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int keyboardHeight = decorView.getHeight() - visible.bottom;
            // Below a quarter of the window the gap is taken for the navigation bar, not a
            // keyboard.
            int padding = keyboardHeight > decorView.getHeight() / 4
                    ? mContentPaddingBottom + keyboardHeight : mContentPaddingBottom;
            if (content.getPaddingBottom() != padding) {
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                        content.getPaddingRight(), padding);
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
    }

    private void disableKeyboardPadding() {
        if (mKeyboardListener == null) {
            return;
        }
        mActivity.getWindow().getDecorView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(mKeyboardListener);
        mKeyboardListener = null;
        if (mContentView != null) {
            mContentView.setPadding(mContentView.getPaddingLeft(), mContentView.getPaddingTop(),
                    mContentView.getPaddingRight(), mContentPaddingBottom);
        }
    }

    /**
     * The root of the layout the activity set, found on first use, because BaseActivity calls
     * init() before its subclass sets the content view.
     */
    private View getContentView() {
        if (mContentView == null) {
            ViewGroup frame = (ViewGroup) mActivity.findViewById(android.R.id.content);
            if (frame == null || frame.getChildCount() == 0) {
                return null;
            }
            mContentView = frame.getChildAt(0);
            mContentPaddingBottom = mContentView.getPaddingBottom();
        }
        return mContentView;
    }
}
