/*
 * Shows a start countdown over the host's screen: the constructor inflates a centered text view
 * into the given FrameLayout, shows that layout and starts an RxJava timer at once. The text first
 * shows a prompt at 35dip, then one number per second at 90dip. When the timer completes, the
 * layout is cleared and hidden and OnCountdownListener.onCountdownEnd() is called; cancel() does
 * the same clearing without the callback.
 */
package com.jalvazo.start.ui.live;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @描述 直播界面主持端倒计时动画
 */
public class GameAnchorPushCountdownPresenter {
    private OnCountdownListener mOnCountdownListener;
    private FrameLayout mParentLayout;
    private TextView mCountdownView;
    private Subscription mSubscription;

    public GameAnchorPushCountdownPresenter(FrameLayout parentLayout, OnCountdownListener onCountdownListener) {
        mOnCountdownListener = onCountdownListener;
        mParentLayout = parentLayout;
        View root = View.inflate(parentLayout.getContext(), R.layout.layout_dialog_guest_camera_countdown, null);
        mCountdownView = (TextView) root.findViewById(R.id.tv_countdown);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        parentLayout.addView(root, layoutParams);
        mParentLayout.setVisibility(View.VISIBLE);
        startCountDown();
    }

    private void startCountDown() {
        mCountdownView.setVisibility(View.VISIBLE);
        mCountdownView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f);
        mCountdownView.setText(R.string.live_game_push_enable);
        // interval emits 0,1,2,3 at one-second steps and take(4) ends after the fourth, so onNext
        // shows 3, 2, 1, 0 at seconds one to four and onCompleted follows right after the 0.
        mSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        mSubscription = null;
                        // Removes every child of the parent, not just the countdown view the
                        // constructor added.
                        mParentLayout.removeAllViews();
                        mParentLayout.setVisibility(View.GONE);
                        mOnCountdownListener.onCountdownEnd();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        mCountdownView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 90f);
                        String txt = (3 - aLong) + "";
                        mCountdownView.setText(txt);
                    }
                });
    }

    /**
     * Unsubscribing before completion means onCompleted never runs, so the listener isn't called;
     * after completion this only clears the layout again.
     */
    public void cancel() {
        mParentLayout.removeAllViews();
        mParentLayout.setVisibility(View.GONE);
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    public interface OnCountdownListener {
        /**
         * 倒计时结束的回调
         */
        void onCountdownEnd();
    }
}
