/*
 * Drives Sina Weibo SSO authorization and reports the result through OnWeiboLoginCallback. The
 * constructor builds AuthInfo from a string-resource key, the redirect URL and SCOPE, and puts an
 * SsoHandler on top of it; login hands a new AuthListener to that handler. The SDK then calls
 * onComplete, onCancel or onWeiboException, and only a valid parsed token leads to success. The
 * host activity must forward onActivityResult so the handler can finish the flow.
 */
package com.jalvazo.start.wxapi.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.thinkdit.lib.util.L;

public class WeiboLogin {
    private static final String TAG = "WeiboLogin";
    // 微博 Web 授权类，提供登陆等功能
    private AuthInfo mAuthInfo;

    // 微博登陆回调地址，网站的回调地址。
    private static final String REDIRECT_URL = "http://sns.whalecloud.com/sina2/callback";

    // 微博登陆授权范围：全部
    private static final String SCOPE =
            "email," +
                    "direct_messages_read," +
                    "direct_messages_write," +
                    "friendships_groups_read," +
                    "friendships_groups_write," +
                    "statuses_to_me_read," +
                    "follow_app_official_microblog," + "invitation_write";

    private SsoHandler mSsoHandler;
    private Activity mActivity;

    // 登陆成功，该数据可保存到 SharedPreferences 。
    private Oauth2AccessToken mAccessToken;
    private OnWeiboLoginCallback mCallback;

    public WeiboLogin(Activity activity, OnWeiboLoginCallback callback) {
        mActivity = activity;
        mCallback = callback;
        // 创建微博实例
        mAuthInfo = new AuthInfo(activity, mActivity.getString(R.string.sina_key), REDIRECT_URL, SCOPE);
        mSsoHandler = new SsoHandler(activity, mAuthInfo);
    }

    public void login() {
        mSsoHandler.authorize(new AuthListener());
    }

    // 微博授权成功与否回调类
    private class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // 判断是否成功拿到 token
            if (mAccessToken.isSessionValid()) {
                L.d(TAG, "login success : " + mAccessToken.getUid());
                // The token's uid is passed as the openid argument, together with the token
                // string.
                mCallback.onWeiboLoginSuccess(mAccessToken.getUid(), mAccessToken.getToken());
            } else {
                // Without a valid token the returned code is only logged, and the caller just sees
                // failure.
                String code = values.getString("code");
                L.d(TAG, "Obtained the code: " + code);
                mCallback.onWeiboLoginFail();
            }
        }

        @Override
        public void onCancel() {
            L.d(TAG, "cancel");
            mCallback.onWeiboLoginFail();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            L.d(TAG, "Auth exception : " + e.getMessage());
            // Cancellation and SDK exceptions end the same way as an invalid token, with
            // onWeiboLoginFail.
            mCallback.onWeiboLoginFail();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResults
        if (mSsoHandler != null) {
            // Passes the activity result to the SSO handler, which then calls the AuthListener
            // that login gave it.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public interface OnWeiboLoginCallback {
        void onWeiboLoginSuccess(String openid, String accesstoken);

        void onWeiboLoginFail();
    }
}
