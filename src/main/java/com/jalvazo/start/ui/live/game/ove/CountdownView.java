/*
 * TextView countdown that posts a Runnable to itself once a second. setCountTime cancels any
 * pending tick, shows the starting value and schedules the first tick; each tick counts down by
 * one and reschedules until zero. Detaching from the window removes the pending tick.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时文字：每秒减一，显示“剩余秒数 + 结尾字符串”，到 0 停止。
 */
public class CountdownView extends TextView {

    private String mEndString = "";
    private int mCountTime;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCountTime > 0) {
                mCountTime--;
                showTime();
                if (mCountTime > 0) {
                    postDelayed(this, 1000);
                }
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEndString(String endString) {
        mEndString = endString == null ? "" : endString;
        showTime();
    }

    /**
     * 从 seconds 开始重新倒计时
     */
    public void setCountTime(int seconds) {
        // Removes the old tick first so a restart cannot leave two ticks running and count down
        // twice as fast.
        removeCallbacks(mTickRunnable);
        // Negative input becomes 0, which shows "0" plus the end string and schedules nothing.
        mCountTime = Math.max(seconds, 0);
        showTime();
        if (mCountTime > 0) {
            postDelayed(mTickRunnable, 1000);
        }
    }

    private void showTime() {
        // For example, a count of 5 with end string "s" shows "5s".
        setText(mCountTime + mEndString);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops counting once detached; attaching again does not resume until setCountTime is
        // called.
        removeCallbacks(mTickRunnable);
        super.onDetachedFromWindow();
    }
}
