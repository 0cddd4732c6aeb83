/*
 * Wires the login screen to two presenters. Code requests and their countdown run through
 * LoginPresenter's verify callbacks. The login button either logs in by mobile and code or, once
 * onBindMobile has stored a third-party bean, completes that third-party login with the same two
 * inputs. The social buttons and every activity result go to LoginChoosePresenter, and any
 * successful login opens MainActivity and finishes this screen.
 */
package com.jalvazo.start.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityLoginBinding;
import com.jalvazo.start.stat.LoginStat;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.login.listener.ILoginListener;
import com.jalvazo.start.ui.login.model.LoginBean;
import com.jalvazo.start.ui.login.model.ThirdLoginBean;
import com.jalvazo.start.ui.login.presenter.LoginChoosePresenter;
import com.jalvazo.start.ui.login.presenter.LoginPresenter;
import com.jalvazo.start.ui.login.presenter.ThirdLoginPresenter;
import com.jalvazo.start.util.Toast;

/**
 * 登录页：手机号 + 短信验证码登录，或微信 / QQ / 微博登录。
 * 第三方账号需要绑定手机号时（onBindMobile），再用手机号和验证码完成第三方登录。登录成功进入首页。
 */
public class LoginChooseActivity extends BaseActivity implements ILoginListener, ThirdLoginPresenter.IThirdLoginListener {

    private ActivityLoginBinding mBinding;
    private LoginPresenter mLoginPresenter;
    private LoginChoosePresenter mLoginChoosePresenter;
    /**
     * null until onBindMobile; it is never cleared afterwards, so every later press of the login
     * button takes the third-party path.
     */
    private ThirdLoginBean mThirdLoginBean;
    /**
     * Created anew on each successful code request and kept so that onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mLoginPresenter = new LoginPresenter(this, this);
        mLoginChoosePresenter = new LoginChoosePresenter(this, this);

        // The mobile is trimmed before it goes to the verify request; no format check is made
        // here.
        mBinding.btnLoginGetVerifyCode.setOnClickListener(v ->
                mLoginPresenter.onVerfiy(mBinding.etLoginMobile.getText().toString().trim()));
        mBinding.btnLogin.setOnClickListener(v -> login());
        mBinding.tvLoginWx.setOnClickListener(v -> mLoginChoosePresenter.loginWX());
        mBinding.tvLoginQq.setOnClickListener(v -> mLoginChoosePresenter.loginQQ());
        mBinding.tvLoginWb.setOnClickListener(v -> mLoginChoosePresenter.loginWB());
    }

    private void login() {
        String mobile = mBinding.etLoginMobile.getText().toString().trim();
        String code = mBinding.etLoginVerifyCode.getText().toString().trim();
        if (mThirdLoginBean == null) {
            mLoginPresenter.login(mobile, code);
            return;
        }
        // 第三方账号绑定手机号后登录
        String thirdPartyCode = mThirdLoginBean.getThirdPartyCode();
        String thirdPartyId;
        // WX uses wxOpenId, QQ uses qqOpenId, and any other code, null included, falls back to
        // wbUid; wxUid is passed separately whatever the platform.
        if (ThirdLoginPresenter.THIRDPARTYCODE_WX.equals(thirdPartyCode)) {
            thirdPartyId = mThirdLoginBean.getWxOpenId();
        } else if (ThirdLoginPresenter.THIRDPARTYCODE_QQ.equals(thirdPartyCode)) {
            thirdPartyId = mThirdLoginBean.getQqOpenId();
        } else {
            thirdPartyId = mThirdLoginBean.getWbUid();
        }
        mLoginPresenter.thirdLogin(mThirdLoginBean.getHeadImgUrl(), mobile, mThirdLoginBean.getNickName(),
                mThirdLoginBean.getSex(), thirdPartyCode, thirdPartyId, mThirdLoginBean.getWxUid(), code);
    }

    @Override
    protected boolean canSwipeDismiss() {
        return false;
    }

    @Override
    protected boolean canShowLoginTaskDialog() {
        return false;
    }

    @Override
    public void verfiySucceed() {
        Toast.makeText(this, R.string.login_mobile_login_verfiy_code_toast, Toast.LENGTH_SHORT).show();
        mBinding.etLoginVerifyCode.requestFocus();
        // The button stays disabled for the whole countdown, so no second code request can start
        // while a timer runs.
        mBinding.btnLoginGetVerifyCode.setEnabled(false);
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms left shows "59s".
                mBinding.btnLoginGetVerifyCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                mBinding.btnLoginGetVerifyCode.setEnabled(true);
                mBinding.btnLoginGetVerifyCode.setText(R.string.login_mobile_verfiy_code_verify);
            }
        }.start();
    }

    /**
     * Nothing needs undoing on failure: the code button is disabled only on success, so it is
     * still enabled here.
     */
    @Override
    public void verfiyFailed() {
    }

    @Override
    public void loginSucceed(LoginBean loginBean) {
        // Reports "mobile" for a plain login, otherwise the stored bean's third-party code.
        LoginStat.reportLoginEvent(this, mThirdLoginBean == null ? "mobile" : mThirdLoginBean.getThirdPartyCode());
        goMain();
    }

    @Override
    public void loginFailed(String msg) {
    }

    @Override
    public void onThirdLoginSuccess() {
        // Goes straight to the home screen; LoginStat is reported only from loginSucceed.
        goMain();
    }

    @Override
    public void onThirdLoginFail() {
    }

    @Override
    public void onBindMobile(ThirdLoginBean loginBean) {
        mThirdLoginBean = loginBean;
        Toast.makeText(this, R.string.login_bind_mobile_hint, Toast.LENGTH_LONG).show();
        // Focus moves to the mobile field for the number to bind, and the next login press then
        // goes through thirdLogin.
        mBinding.etLoginMobile.requestFocus();
    }

    private void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the login screen from the back stack, so pressing back on the home
        // screen does not return to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to LoginChoosePresenter after the base class has
        // handled it.
        mLoginChoosePresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep writing to the binding after
        // the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mLoginChoosePresenter.destory();
        super.onDestroy();
    }
}
