/*
 * Counts down to a start time using a clock taken from NTP where possible. The constructor at once
 * starts an AsyncTask that queries the servers in order, each with a 3-second timeout, and falls
 * back to the device clock if all of them fail. onPostExecute, on the main thread, builds a
 * CountDownTimer for the remaining milliseconds and forwards its ticks and finish to the callback.
 * onDestroy cancels whichever of the task and the timer still exist.
 */
package com.jalvazo.start.ui.live.presenter;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.SystemClock;

import com.jalvazo.start.util.SntpClient;

public class CountTimeDownPresenter {

    /**
     * One second expressed in milliseconds.
     */
    public static final int COUNT_DOWN_INTERVAL = 1000;

    /**
     * Queried in order; the first server that answers supplies the time and the rest are skipped.
     */
    private final String[] NTP_SEVERS = {"time1.aliyun.com", "time2.aliyun.com",
            "time3.aliyun.com", "time4.aliyun.com", "time5.aliyun.com",
            "time6.aliyun.com", "time7.aliyun.com"};

    /**
     * Per-server timeout in milliseconds.
     */
    private final int TIME_OUT = 3000;

    /**
     * Target time in epoch milliseconds, compared directly against the NTP or system time.
     */
    private long mStartTime;

    private long mNowTime;

    private long mCountDownInterval;

    private CountDownTimer mCountDownTimer;

    private CountDownCallBack mCallBack;

    private AsyncTask<String, Integer, Long> mGetNtpTimeTask;

    public CountTimeDownPresenter(long startTime, long countDownInterval, CountDownCallBack callBack) {
        mStartTime = startTime;
        mCountDownInterval = countDownInterval;
        mCallBack = callBack;
        startCountDown();
    }

    private void startCountDown() {
        mGetNtpTimeTask = new AsyncTask<String, Integer, Long>() {

            @Override
            protected Long doInBackground(String... params) {
                SntpClient client = new SntpClient();
                for (String server : params) {
                    if (client.requestTime(server, TIME_OUT)) {
                        // NTP time at the moment of the reply plus the time elapsed since then
                        // gives the current time; for example, 1,000,000 + 5,400 − 5,000 gives
                        // 1,000,400.
                        return client.getNtpTime() + SystemClock.elapsedRealtime() - client.getNtpTimeReference();
                    }
                }
                return System.currentTimeMillis();
            }

            @Override
            protected void onPostExecute(Long aLong) {
                mNowTime = aLong;
                // With no positive interval given, the tick interval equals the whole remaining
                // time, so a start 60,000 ms away gets a single 60,000 ms interval; otherwise the
                // given interval is used, for example 1,000.
                long interval = mStartTime - mNowTime;
                if (mCountDownInterval > 0) interval = mCountDownInterval;
                // If the start time has already passed, the duration is zero or negative and
                // CountDownTimer goes straight to onFinish.
                mCountDownTimer = new CountDownTimer(mStartTime - mNowTime, interval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (mCallBack != null) mCallBack.onTick(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        if (mCallBack != null) mCallBack.countDownFinish();
                    }
                };
                mCountDownTimer.start();
            }
        };
        mGetNtpTimeTask.execute(NTP_SEVERS);
    }

    /**
     * If the task is cancelled before it completes, AsyncTask skips onPostExecute, so no timer is
     * ever created; a timer that was already started is stopped here.
     */
    public void onDestroy() {
        mGetNtpTimeTask.cancel(true);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mGetNtpTimeTask = null;
    }

    public interface CountDownCallBack {

        void onTick(long millisUntilFinished);

        void countDownFinish();
    }
}
