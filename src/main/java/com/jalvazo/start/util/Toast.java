package com.jalvazo.start.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * App toast with the form of android.widget.Toast: makeText(...).show(). One system toast is
 * shared, so a new message replaces the one on screen instead of queueing behind it, and show()
 * may be called from any thread.
 */
public class Toast {

    public static final int LENGTH_SHORT = android.widget.Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = android.widget.Toast.LENGTH_LONG;

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static android.widget.Toast sToast;

    private final Context mContext;
    private final CharSequence mText;
    private final int mDuration;

    private Toast(Context context, CharSequence text, int duration) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mText = text;
        mDuration = duration;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return new Toast(context, context.getText(resId), duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(context, text, duration);
    }

    /**
     * Empty text shows nothing.
     */
    public void show() {
        if (mText == null || mText.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow();
        } else {
            sMainHandler.post(this::showNow);
        }
    }

    private void showNow() {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = android.widget.Toast.makeText(mContext, mText, mDuration);
        sToast.show();
    }
}
