/*
 * A full-screen dialog that cannot be cancelled shows a start message, counts down 3, 2, 1, 0 once
 * per second, and then calls the listener. The RxJava subscription created in onCreate drives the
 * count on the main thread, and dismissing the dialog early unsubscribes it so that onCountdownEnd
 * is never called.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvazo.start.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GuestCameraCountdownDialog extends Dialog {
    private TextView mCountdownView;
    private OnCountdownListener mOnCountdownListener;
    private Subscription mSubscription;

    public GuestCameraCountdownDialog(Activity context, OnCountdownListener onCountdownListener) {
        super(context, R.style.FullScreen_dialog);
        mOnCountdownListener = onCountdownListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(getContext(), R.layout.layout_dialog_guest_camera_countdown, null);
        mCountdownView = (TextView) rootView.findViewById(R.id.tv_countdown);
        setContentView(rootView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Swallow the back key so the countdown can't be skipped
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
        // Stops the ticks when the dialog is dismissed from anywhere before the countdown
        // completes.
        setOnDismissListener(dialog -> {
            if (null != mSubscription && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
        });
        startCountDown();
    }

    private void startCountDown() {
        mCountdownView.setVisibility(View.VISIBLE);
        mCountdownView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        mCountdownView.setText(R.string.live_guest_push_enable);
        // interval with take(4) emits 0 to 3 at seconds 1 to 4 and then completes, so the start
        // message stays visible for the first second.
        mSubscription = Observable.interval(1, TimeUnit.SECONDS).take(4)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Cleared before dismiss, so the dismiss listener finds nothing to
                        // unsubscribe; the listener is notified only after the dialog is gone.
                        mSubscription = null;
                        dismiss();
                        mOnCountdownListener.onCountdownEnd();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The digits use a larger text size than the start message.
                        mCountdownView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80);
                        // Counts down from the tick index: tick 0 shows "3" and tick 3 shows "0".
                        String countdown = "" + (3 - aLong);
                        mCountdownView.setText(countdown);
                    }
                });
    }

    public interface OnCountdownListener {
        void onCountdownEnd();
    }
}
