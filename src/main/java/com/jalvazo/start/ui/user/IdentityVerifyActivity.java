/*
 * Runs the identity verification form: real name, ID card number, a photo of the card, and, when
 * the account has no bound phone, a phone number with a verification code. onCommit checks these
 * fields in order, stops at the first failure with a toast, and then passes them to
 * IdentityVerifyPresenter. The card photo path comes back through onActivityResult after takeCard.
 * Codes are requested through BindAccountPresenter, whose ILoginListener callbacks drive a
 * 59-second countdown on the button, held in mSubscription. A successful commit refreshes user
 * info and moves on to IdentityVerifyStateActivity.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityIdentityVerifyBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.stat.PageStat;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.login.listener.ILoginListener;
import com.jalvazo.start.ui.login.model.LoginBean;
import com.jalvazo.start.ui.user.presenter.BindAccountPresenter;
import com.jalvazo.start.ui.user.presenter.IdentityVerifyPresenter;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class IdentityVerifyActivity extends BaseActivity implements IdentityVerifyPresenter.IVerifyCommitCallback, ILoginListener {

    private ActivityIdentityVerifyBinding mActivityBinding;

    private IdentityVerifyPresenter mIdentityVerifyPresenter;
    /**
     * Used here only to request verification codes; the results come back through verfiySucceed
     * and verfiyFailed.
     */
    private BindAccountPresenter mPresenter;
    /**
     * Local path of the chosen card image; while it is empty, onCommit stops with a toast.
     */
    private String mCardUrl;

    /**
     * The running countdown, or null when none is active.
     */
    private Subscription mSubscription;
    /**
     * First number shown on the button; the countdown emits 60 ticks, from 59s down to 0s.
     */
    private final long mCountdownTime = 59;
    /**
     * Decides whether the phone and code fields are shown and checked; onCreate sets it from the
     * stored user info.
     */
    private boolean mNeedBindPhoneNum = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_identity_verify);
        initToolBar();
        mIdentityVerifyPresenter = new IdentityVerifyPresenter(this, this);
        mPresenter =  new BindAccountPresenter(this, null, this);
        mActivityBinding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = IdentityVerifyActivity.this.mActivityBinding.etPhoneNum.getText().toString();
                // The code button becomes usable only once at least 11 characters are entered.
                if (str.length() >= 11) {
                    IdentityVerifyActivity.this.mActivityBinding.btnGetVerifyCode.setEnabled(true);
                } else {
                    IdentityVerifyActivity.this.mActivityBinding.btnGetVerifyCode.setEnabled(false);
                }
            }
        });
        mNeedBindPhoneNum = !UserInfoManager.getManager(this).isUserBindTelphone();
        mActivityBinding.setNeedBindPhoneNum(mNeedBindPhoneNum);
    }

    public void onCommit(View view){
        String name = mActivityBinding.etName.getText().toString();
        // The name is not trimmed, so a name of only spaces passes this check.
        if (StringUtil.isNullorEmpty(name)){
            Toast.makeText(this, R.string.identity_name_null, 0).show();
            return;
        }
        String idcard = mActivityBinding.etCardnumber.getText().toString().trim();
        // The trimmed number must have at least 18 characters.
        if (StringUtil.isNullorEmpty(idcard) || idcard.length()<18){
            Toast.makeText(this, R.string.identity_idcard_null, 0).show();
            return;
        }

        if(StringUtil.isNullorEmpty(mCardUrl)){
            Toast.makeText(this, R.string.identity_card_image_null, 0).show();
            return;
        }

        // These stay empty when the phone is already bound, and they are sent that way.
        String phoneNum = "", verifyCode = "";
        if(mNeedBindPhoneNum) {
            phoneNum = mActivityBinding.etPhoneNum.getText().toString();
            if(!StringUtil.isMobileNO(phoneNum)){
                Toast.makeText(this, R.string.login_mobile_input_error, 0).show();
                return;
            }
            // The code is passed on without any local check.
            verifyCode = mActivityBinding.etVerifyCode.getText().toString();
        }

        mIdentityVerifyPresenter.commit(name, idcard, mCardUrl, phoneNum, verifyCode);
    }

    public void onTakeCard(View view){
        mIdentityVerifyPresenter.takeCard();
    }

    public void onVerify(View view){
        // Disabled at once so the request cannot be repeated; verfiyFailed or the end of the
        // countdown enables it again.
        mActivityBinding.btnGetVerifyCode.setEnabled(false);
        mPresenter.getVerifyCode(mActivityBinding.etPhoneNum.getText().toString(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStat.reportPageEvent(this, PageStat.PageType.IDENTITY_VERIFICATION, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStat.reportPageEvent(this, PageStat.PageType.IDENTITY_VERIFICATION, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer update this activity's views after it is destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: result of the card image picker
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (null != data) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // The picker returns a list, and only its last path is kept.
                mCardUrl = pathList.get(pathList.size() - 1);
                // Disk caching is turned off, so the preview is loaded from the picked file.
                Glide.with(this).load(mCardUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(mActivityBinding.ivCard);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the presenter.
        mIdentityVerifyPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onVerifyCommitResult(boolean success) {
        // A failed commit leaves the form as it was.
        if (!success) {
            return;
        }
        LiveStat.reportApplyLive(this);
        UserInfoManager.getManager(this).refreshUserInfo();
        startActivity(new Intent(this, IdentityVerifyStateActivity.class));
        finish();
    }

    private void doCountDown() {
        // The null check keeps a second countdown from starting while one is running.
        if (mSubscription == null) {
            // interval emits 0, 1, 2 and so on, one second apart, with the first after one second;
            // take(60) stops after value 59, so onNext shows 59s through 0s and then onCompleted
            // fires.
            mSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .take((int)mCountdownTime + 1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            // Cleared so that a later verfiySucceed can start a new countdown.
                            mSubscription = null;
                            mActivityBinding.btnGetVerifyCode.setEnabled(true);
                            mActivityBinding.btnGetVerifyCode.setText(getString(R.string.login_mobile_verfiy_code_verify));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            String text = (mCountdownTime - aLong) + "s";
                            mActivityBinding.btnGetVerifyCode.setText(text);
                        }
                    });
        }
    }

    /**
     * The login callbacks are not used on this screen.
     */
    @Override
    public void loginSucceed(LoginBean user) {

    }

    @Override
    public void loginFailed(String code) {

    }

    @Override
    public void verfiySucceed() {
        // Starts the countdown, moves focus to the code field and shows a toast.
        doCountDown();
        mActivityBinding.etVerifyCode.requestFocus();
        Toast.makeText(this, R.string.login_mobile_login_verfiy_code_toast, 0).show();
    }

    @Override
    public void verfiyFailed() {
        mActivityBinding.btnGetVerifyCode.setEnabled(true);
    }
}
