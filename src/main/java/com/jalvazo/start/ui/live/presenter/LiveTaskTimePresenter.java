/*
 * Counts down a task time given in seconds and writes it as m:ss into a TextView each second. When
 * the count ends it hides the view and reports the current user's id to the listener as task
 * accomplished. setTimeView must be called before showCountDownTimer, and cancel stops the timer
 * without reporting.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.listener.ILiveExtMsgListener;

public class LiveTaskTimePresenter {
    private int minute;
    private int second;
    private TextView mTimeView;
    private Context mContext;
    private CountDownTimer mCountDowntimer;
    private ILiveExtMsgListener mILiveExtMsgListener;

    public LiveTaskTimePresenter(Context context, ILiveExtMsgListener listener) {
        mContext = context;
        mILiveExtMsgListener = listener;
    }

    public void setTimeView(TextView timeView) {
        mTimeView = timeView;
    }

    /**
     * time is in seconds: 125 gives minute 2 and second 5, which makes a 125000 ms timer ticking
     * every 1000 ms. Any running timer is cancelled first, so only one timer updates the view.
     */
    public void showCountDownTimer(int time) {
        minute = time / 60;
        second = time % 60;
        mTimeView.setVisibility(View.VISIBLE);
        if (mCountDowntimer != null) {
            mCountDowntimer.cancel();
            mCountDowntimer = null;
        }
        mCountDowntimer = new CountDownTimer(minute * 60 * 1000 + second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes come from the remaining time, while seconds are stepped down by hand and
                // wrap from -1 to 59.
                minute = (int) (millisUntilFinished / (60 * 1000));
                second--;
                if (second < 0) {
                    second = 59;
                }
                showTimeStr();
            }

            @Override
            public void onFinish() {
                second = 0;
                showTimeStr();
                mCountDowntimer = null;
                mTimeView.setVisibility(View.INVISIBLE);
                onTaskAccomplish();
            }

            /**
             * 显示时间到textview
             */
            private void showTimeStr() {
                String time;
                // second / 10 > 0 means two digits: second 12 shows as 2:12, and second 7 shows as
                // 2:07.
                if (second / 10 > 0) {
                    time = minute + ":" + second;
                } else {
                    time = minute + ":0" + second;
                }
                mTimeView.setText(time);
            }
        };
        mCountDowntimer.start();
    }

    public void onTaskAccomplish(){
        mILiveExtMsgListener.onTaskAccomplish(UserInfoManager.getManager(mContext).getUserId());
    }

    public void cancel() {
        if (null != mCountDowntimer) {
            mCountDowntimer.cancel();
        }
    }
}
