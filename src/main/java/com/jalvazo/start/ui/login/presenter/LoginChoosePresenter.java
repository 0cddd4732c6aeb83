/*
 * Starts a WX, QQ or Weibo authorization and forwards the credentials it yields to a
 * ThirdLoginPresenter that does the server-side login. Each SDK wrapper is created lazily on first
 * use and then reused, with this presenter as its callback. The hosting Activity must pass its
 * activity results and its destroy event through, so the QQ and Weibo wrappers receive results and
 * the WX wrapper is released.
 */
package com.jalvazo.start.ui.login.presenter;

import android.app.Activity;
import android.content.Intent;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.wxapi.login.QQLogin;
import com.jalvazo.start.wxapi.login.WeiboLogin;
import com.jalvazo.start.wxapi.login.WxLogin;
import com.thinkdit.lib.util.PackageUtil;

public class LoginChoosePresenter extends BasePresenter implements WxLogin.WxLoginResultListener,
        QQLogin.QQLoginCallback, WeiboLogin.OnWeiboLoginCallback{

    private Activity mContext;
    private QQLogin mQQLogin;
    private WeiboLogin mWeiboLogin;
    private WxLogin mWxLogin;
    private ThirdLoginPresenter mLoginPresenter;
    private ThirdLoginPresenter.IThirdLoginListener mListener;

    /**
     * The ThirdLoginPresenter gets the same listener, so server-side outcomes go straight to the
     * caller rather than back through this class.
     */
    public LoginChoosePresenter(Activity context, ThirdLoginPresenter.IThirdLoginListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mLoginPresenter = new ThirdLoginPresenter(context, listener);
    }

    public void loginWX() {
        // The WX and QQ paths check that the provider's app is installed and only show a toast
        // otherwise; Weibo is started without this check.
        if (PackageUtil.hasInstalledApp(mContext, "com.tencent.mm")) {
            if(mWxLogin == null) {
                mWxLogin = new WxLogin(mContext, this);
            }
            mWxLogin.requestAuth();
        } else {
            Toast.makeText(mContext, R.string.share_weixin_not_installed, 0).show();
        }
    }

    public void loginQQ() {
        if (PackageUtil.hasInstalledApp(mContext, "com.tencent.mobileqq")) {
            if(mQQLogin == null) {
                mQQLogin = new QQLogin(mContext, this);
            }
            mQQLogin.login();
        } else {
            Toast.makeText(mContext, R.string.share_QQ_not_installed, 0).show();
        }
    }

    public void loginWB() {
        if(mWeiboLogin == null) {
            mWeiboLogin = new WeiboLogin(mContext, this);
        }
        mWeiboLogin.login();
    }

    @Override
    public void onWxLoginSuccess(String code) {
        // WX yields a single code while QQ and Weibo yield an id and token, matching the
        // parameters each ThirdLoginPresenter request sends.
        mLoginPresenter.thirdWXLogin(code);
    }

    @Override
    public void onQQLoginSuccess(String id, String token) {
        mLoginPresenter.thirdQQLogin(id, token);
    }

    @Override
    public void onWeiboLoginSuccess(String id, String token) {
        mLoginPresenter.thirdWeiboLogin(id, token);
    }

    @Override
    public void onWxLoginFail() {
    }

    @Override
    public void onQQLoginFail() {
    }

    @Override
    public void onWeiboLoginFail() {
    }

    public void destory() {
        // Only the WX wrapper is released here.
        if(mWxLogin != null) {
            mWxLogin.destory();
        }
    }

    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        // 11101 is the QQ SDK login request code
        if (requestCode == 11101) {
            if(mQQLogin != null) {
                mQQLogin.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // Every request code other than 11101 is routed to the Weibo wrapper, if it has been
            // created.
            if(mWeiboLogin != null) {
                mWeiboLogin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
