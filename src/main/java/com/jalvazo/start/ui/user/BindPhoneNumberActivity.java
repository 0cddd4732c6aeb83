/*
 * Runs the SMS-code flow for binding a new phone number, or for unbinding or verifying the one
 * passed in through the intent. The extras read in init() decide the mode, so that call must come
 * before the title and number-view setup that read them. onVerify asks the presenter for a code.
 * verfiySucceed starts a countdown on the code button. onComplete sends the bind or unbind
 * request, and the success callbacks return RESULT_OK after a one-second delay. mSubscription is
 * non-null only while the countdown runs, and both the text watcher and doCountDown check it.
 */
package com.jalvazo.start.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityBindPhoneNumberBinding;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.login.listener.ILoginListener;
import com.jalvazo.start.ui.login.model.LoginBean;
import com.jalvazo.start.ui.user.model.IBaseCoin;
import com.jalvazo.start.ui.user.presenter.BindAccountPresenter;
import com.jalvazo.start.util.Toast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BindPhoneNumberActivity extends BaseActivity implements BindAccountPresenter.BindAccountCallback, ILoginListener {
    public static final String IS_BIND = "isBind";
    public static final String OPERATE_PLATFORM = "operatePlat";
    public static final String BIZ_ID = "bizId";
    /**
     * The countdown shows this many seconds down to zero; take(mCountdownTime + 1) gives 60 ticks,
     * so tick 0 shows "59s" and tick 59 shows "0s".
     */
    private final long mCountdownTime = 59;
    private Subscription mSubscription;

    private ActivityBindPhoneNumberBinding mActivityBinding;
    private BindAccountPresenter mPresenter;
    private boolean mIsBind;
    private String mPlat;
    private String mBizId;

    public static void starBindPhoneActivityForResult(Activity activity, boolean isBind, String operatePlatform, String bizId) {
        Intent intent = new Intent(activity, BindPhoneNumberActivity.class);
        intent.putExtra(IS_BIND, isBind);
        intent.putExtra(OPERATE_PLATFORM, operatePlatform);
        intent.putExtra(BIZ_ID, bizId);
        // The caller gets the RESULT_OK set by bindSuccess or unbindSuccess under request code
        // 10101 in its onActivityResult.
        activity.startActivityForResult(intent, 10101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone_number);
        initToolBar();
        init();
        initToolbarTitle();
        initPhonenumTextView();
        mPresenter = new BindAccountPresenter(this, this, this);
        mActivityBinding.edtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = mActivityBinding.edtMobile.getText().toString();
                // The button turns on only when at least 11 characters are typed and no countdown
                // is running, so typing cannot re-enable it mid-countdown.
                if (mobile.length() >= 11 && mSubscription == null) {
                    mActivityBinding.btnGetVerifyCode.setEnabled(true);
                } else {
                    mActivityBinding.btnGetVerifyCode.setEnabled(false);
                }
            }
        });
    }

    private void initPhonenumTextView() {
        if (!mIsBind) {
            mActivityBinding.edtMobile.setVisibility(View.GONE);
            mActivityBinding.tvMobile.setVisibility(View.VISIBLE);
            // 中间4位电话号码用*显示；
            mActivityBinding.tvMobile.setText(mBizId.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            // In unbind or verify mode the number already comes from the extras, so a code can be
            // requested without typing anything.
            mActivityBinding.btnGetVerifyCode.setEnabled(true);
        } else {
            mActivityBinding.edtMobile.setVisibility(View.VISIBLE);
            mActivityBinding.tvMobile.setVisibility(View.GONE);
        }
    }

    private void init() {
        mIsBind = getIntent().getBooleanExtra(IS_BIND, false);
        mPlat = getIntent().getStringExtra(OPERATE_PLATFORM);
        mBizId = getIntent().getStringExtra(BIZ_ID);
    }

    private void initToolbarTitle() {
        String phone = getString(R.string.bind_account_mobile_phone);
        String operate;
        // Only the "MOBILE" platform gets a bind or unbind title; any other value gets the verify
        // wording, which is joined in front of the phone-number string.
        if (TextUtils.equals(mPlat, "MOBILE")) {
            if (mIsBind) {
                operate = getString(R.string.bind_account_bind);
            } else {
                operate = getString(R.string.bind_account_unbind);
            }
        } else {
            operate = getString(R.string.bind_account_verify);
        }
        mActivityBinding.setTitle(operate + phone);
    }

    private void doCountDown() {
        // This guard keeps a second verify success from starting a parallel countdown while one is
        // still running.
        if (mSubscription == null) {
            // interval waits one second before its first tick, so "59s" appears a second after the
            // code is sent, and the stream completes right after "0s".
            mSubscription = Observable.interval(1, TimeUnit.SECONDS).take((int) (mCountdownTime + 1))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            // Clearing the field lets the text watcher and this method's guard
                            // treat the countdown as finished, so the next code request can start
                            // a new one.
                            mSubscription = null;
                            mActivityBinding.btnGetVerifyCode.setEnabled(true);
                            mActivityBinding.btnGetVerifyCode.setText(getString(R.string.login_mobile_verfiy_code_verify));
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long tick) {
                            String show = (mCountdownTime - tick) + "s";
                            mActivityBinding.btnGetVerifyCode.setText(show);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending ticks from writing to the button after the screen is gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void verfiySucceed() {
        // The button was disabled in onVerify and stays disabled until the countdown's onCompleted
        // re-enables it.
        doCountDown();
        // 验证码输入框获取焦点
        mActivityBinding.edtVerifyCode.requestFocus();
        Toast.makeText(BindPhoneNumberActivity.this, R.string.login_mobile_login_verfiy_code_toast, 0).show();
    }

    @Override
    public void verfiyFailed() {
        // A failed request re-enables the button at once so the user can retry, because no
        // countdown was started.
        mActivityBinding.btnGetVerifyCode.setEnabled(true);
    }

    @Override
    public void loginSucceed(LoginBean user) {
    }

    @Override
    public void loginFailed(String error) {
    }

    @Override
    public void getBindInfoSuccess(List<IBaseCoin> coins) {
    }

    @Override
    public void bindSuccess() {
        Toast.makeText(this, getString(R.string.bind_account_success), 0).show();
        // The result is set and the screen closed 1000 ms after the toast, which keeps the screen
        // up for that second.
        getWindow().getDecorView().postDelayed(() -> {
            setResult(RESULT_OK);
            finish();
        }, 1000);
    }

    @Override
    public void unbindSuccess() {
        Toast.makeText(this, getString(R.string.unbind_account_success), 0).show();
        getWindow().getDecorView().postDelayed(() -> {
            setResult(RESULT_OK);
            finish();
        }, 1000);
    }

    public void onVerify(View view) {
        // The button is disabled before the request so repeated taps cannot send several code
        // requests before a callback arrives.
        mActivityBinding.btnGetVerifyCode.setEnabled(false);
        // Bind mode sends the typed number; the other mode sends mBizId from the extras. The
        // boolean passed along matches mIsBind.
        if (mIsBind) {
            mPresenter.getVerifyCode(mActivityBinding.edtMobile.getText().toString(), true);
        } else {
            mPresenter.getVerifyCode(mBizId, false);
        }
    }

    public void onComplete(View view) {
        // When the platform is not "MOBILE", tapping complete sends nothing.
        if (TextUtils.equals(mPlat, "MOBILE")) {
            if (mIsBind) {
                mPresenter.bindTelphone(mActivityBinding.edtMobile.getText().toString(),
                        mActivityBinding.edtVerifyCode.getText().toString());
            } else {
                mPresenter.unBindTelphone(mBizId,
                        mActivityBinding.edtVerifyCode.getText().toString());
            }
        }
    }
}
