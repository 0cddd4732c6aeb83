/*
 * Counts a live duration upward once per second on the main thread and writes it to a TextView.
 * startTime sets the count and starts ticking, setTextView may run before or after it, and destory
 * stops the ticks and drops the view.
 */
package com.jalvazo.start.ui.live.presenter;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * 直播时长：从服务器给出的已直播秒数开始，每秒在 TextView 上显示 HH:MM:SS。
 */
public class LiveTimePresenter {

    private TextView mTextView;
    private int mSeconds;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            showTime();
            mHandler.postDelayed(this, 1000);
        }
    };

    public void setTextView(TextView textView) {
        mTextView = textView;
        showTime();
    }

    /**
     * @param seconds 已直播的秒数
     */
    public void startTime(int seconds) {
        // Removing any pending tick first keeps a single chain running; without it, calling
        // startTime twice would tick twice per second.
        mHandler.removeCallbacks(mTickRunnable);
        mSeconds = Math.max(seconds, 0);
        showTime();
        mHandler.postDelayed(mTickRunnable, 1000);
    }

    private void showTime() {
        if (mTextView != null) {
            // For example 3725 gives 01:02:05; hours are not wrapped, so 90000 shows 25:00:00.
            mTextView.setText(String.format(Locale.US, "%02d:%02d:%02d", mSeconds / 3600, mSeconds / 60 % 60, mSeconds % 60));
        }
    }

    public void destory() {
        mHandler.removeCallbacks(mTickRunnable);
        mTextView = null;
    }
}
