/*
 * Shows a custom-layout toast near the bottom of the screen and suppresses a second toast with
 * equal text while the first counts as showing. makeText builds an instance that holds the
 * application context, the text and the duration. show validates the text and records it in a
 * shared static list. It then displays the toast and schedules a message that removes the text
 * from the list after the toast's duration. The list is guarded by synchronizing on itself because
 * every instance shares it.
 */
package com.jalvazo.start.ui.live.game;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.L;

import java.util.ArrayList;
import java.util.List;

public class GameToast {

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    private static final String TAG = "GameToast";

    private CharSequence mText;
    private Context mContext;
    private int mDuration;

    /**
     * Texts whose toast still counts as showing. An entry stays until the delayed message from the
     * show call that added it is dispatched.
     */
    private static final List<CharSequence> sToastStrList = new ArrayList<>();
    private static int sMarginBottom = 0;

    private GameToast() {

    }

    public static GameToast makeText(Context context, int resid, int duration) {
        GameToast toast = new GameToast();
        toast.mContext = context.getApplicationContext();
        toast.mText = context.getString(resid);
        toast.mDuration = duration;
        return toast;
    }

    public static GameToast makeText(Context context, CharSequence text, int duration) {
        GameToast toast = new GameToast();
        toast.mContext = context.getApplicationContext();
        toast.mText = text;
        toast.mDuration = duration;
        return toast;
    }

    /**
     * Created per instance on the thread that runs makeText, so that thread needs a Looper. After
     * normal dispatch it removes the text carried in msg.obj from the shared list.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            synchronized (sToastStrList) {
                if (msg.obj != null) {
                    L.d(TAG, "--- remove");
                    sToastStrList.remove(msg.obj);
                }
            }
        }
    };

    public void show() {
        // Null or empty text, or the literal "null", shows nothing and is not recorded.
        if (mContext == null || mText == null || mText.equals("") ||
                "null".equals(mText)) {
            return;
        }

        synchronized (sToastStrList) {
            // A text that is already in the list returns here, so identical toasts do not stack.
            if (sToastStrList.contains(mText)) {
                L.d(TAG, "--- return");
                return;
            } else {
                L.d(TAG, "--- add");
                sToastStrList.add(mText);
            }
        }

        try {

            final String space = "     ";
            Toast toast = new Toast(mContext);
            View view = View.inflate(mContext, R.layout.game_toast, null);
            TextView tv = (TextView) view.findViewById(R.id.message);
            tv.setGravity(Gravity.CENTER);
            tv.setText(space + mText + space);
            toast.setView(view);
            toast.setDuration(mDuration);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getMarginBottom(mContext));
            toast.show();

            Message msg = mHandler.obtainMessage(0, mText);
            // Toast.LENGTH_SHORT and LENGTH_LONG are 0 and 1, the same as this class's constants,
            // and they map to 2000 and 3000 ms for the removal delay. Other non-negative values
            // are used as milliseconds, and negative values become 0.
            if (mDuration == Toast.LENGTH_SHORT) {
                mDuration = 2000;
            } else if (mDuration == Toast.LENGTH_LONG) {
                mDuration = 3000;
            } else if (mDuration < 0) {
                mDuration = 0;
            }
            mHandler.sendMessageDelayed(msg, mDuration);
        } catch (Exception e) {
            L.e(TAG, "show error", e);
        }
    }


    private static int getMarginBottom(Context context) {
        // The value is computed once and cached. A result of 0 counts as unset and is recomputed
        // on the next call.
        if (sMarginBottom == 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Half of 9/16 of the screen width. For example, 1080 px wide gives 607.5, cast to
            // 607, then halved to an offset of 303 px.
            sMarginBottom = (int) (displayMetrics.widthPixels * 0.5625f) / 2;
        }
        return sMarginBottom;
    }
}
