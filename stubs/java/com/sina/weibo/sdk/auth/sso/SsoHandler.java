// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): single sign-on. The Weibo app and its web sign-in are not here: authorize
// reports an error, and a result coming back to the activity only reports cancel or error.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    private static final int REQUEST_CODE_SSO_AUTH = 32973;
    private WeiboAuthListener mListener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        mListener = listener;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onWeiboException(new WeiboException("Weibo is not available")));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || mListener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            mListener.onCancel();
        } else {
            mListener.onWeiboException(new WeiboException("Weibo is not available"));
        }
    }
}
