/*
 * Wraps Tencent QQ login and turns each outcome into one of two QQLoginCallback calls. login
 * reuses a still-valid session at once; otherwise it starts the SDK login with this object as
 * listener, and the SDK answers through onComplete, onError or onCancel. The host activity must
 * pass its onActivityResult to this object for that answer to arrive.
 */
package com.jalvazo.start.wxapi.login;

import android.app.Activity;
import android.content.Intent;

import com.jalvazo.start.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.thinkdit.lib.util.L;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLogin implements IUiListener {
    private static final String TAG = "QQLogin";
    private Activity mActivity;
    private QQLoginCallback mCallback;
    private Tencent mTencent;

    public QQLogin(Activity activity, QQLoginCallback callback) {
        mActivity = activity;
        mCallback = callback;
        mTencent = Tencent.createInstance(mActivity.getString(R.string.tencent_appid), activity);
    }

    public void login() {
        if (!mTencent.isSessionValid()) {
            mTencent.login(mActivity, "all", this);
        } else {
            mCallback.onQQLoginSuccess(mTencent.getOpenId(), mTencent.getAccessToken());
        }
    }

    @Override
    public void onComplete(Object response) {
        L.d(TAG, "onComplete");
        if (response == null) {
            mCallback.onQQLoginFail();
        } else {
            JSONObject jsonResponse = (JSONObject) response;
            // The response is expected to be a JSONObject, and an empty one counts as failure.
            if (jsonResponse != null && jsonResponse.length() == 0) {
                mCallback.onQQLoginFail();
            } else {
                try {
                    mCallback.onQQLoginSuccess(jsonResponse.getString("openid"),jsonResponse.getString("access_token"));
                } catch (JSONException e) {
                    // If openid or access_token is missing, getString throws and neither callback
                    // method is called.
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        L.d(TAG, "onerror code:" + uiError.errorCode + ", msg:"
                + uiError.errorMessage + ", detail:" + uiError.errorDetail);
        // SDK errors and cancellation both map to the same failure call.
        mCallback.onQQLoginFail();
    }

    @Override
    public void onCancel() {
        L.d(TAG, "cancel");
        mCallback.onQQLoginFail();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    public interface QQLoginCallback {
        void onQQLoginSuccess(String openid,String accessToken);

        void onQQLoginFail();
    }
}
