/*
 * Runs the change-number screen: the user asks for a verification code for a phone number, then
 * submits the number and code for the next step. The presenter makes the requests and answers
 * through the ChangeNumberView callbacks. The code button's selected state blocks repeat requests.
 * It is set on tap and cleared if sending fails, and a successful send starts a one-second
 * countdown whose subscription is ended in onDestroy.
 */
package com.jalvazo.start.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import databinding.ActivityChangeNumberBinding;
import dialog.AppDialog;
import mvpview.ChangeNumberView;
import presenter.ChangeNumberPresenter;

public class ChangeNumberActivity extends BaseActivity implements ChangeNumberView {

    private final long mCountdownSeconds = 59L;
    ActivityChangeNumberBinding mBinding;
    Subscription mSubscription;
    private ChangeNumberPresenter mPresenter;
    private AppDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_number);
        mPresenter = new ChangeNumberPresenter(this, this);
    }

    public void onNextStep(View view) {
        mPresenter.onNextStep(mBinding.etPhone.getText().toString(), mBinding.etVerifyCode.getText().toString());
    }

    public synchronized void onGetVerfiyCode(View view) {
        // A tap while the view is selected is ignored until onCodeSendFailed clears the flag.
        if (!view.isSelected()){
            mBinding.btnGetCode.setSelected(true);
            mPresenter.onVerfiy(mBinding.etPhone.getText().toString());
        }
    }

    @Override
    public void onCodeSent() {
        startCountdown();
        com.jalvazo.start.util.Toast.makeText(this, R.string.login_mobile_login_verfiy_code_toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCodeSendFailed() {
        mBinding.btnGetCode.setSelected(false);
    }

    @Override
    public void onVerifySuccess() {

    }

    private void startCountdown() {
        // Emits ticks 0 to 59, one per second, which is 60 in all (59 + 1), on the main thread.
        // While mSubscription is set, another call starts no second timer.
        if (mSubscription == null) {
            mSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .take((int) mCountdownSeconds+1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CountdownSubscriber(this));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
