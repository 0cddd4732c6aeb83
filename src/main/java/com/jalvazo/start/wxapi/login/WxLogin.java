/*
 * Runs WeChat authorization and turns its result into WxLoginResultListener calls. The constructor
 * registers the app id from resources with the WeChat API and registers a receiver for the
 * ACTION_WXENTRY_RESP broadcast. requestAuth sends a SendAuth request, and the answer is expected
 * back as that broadcast with isSuccess and code extras. destory unregisters the receiver and
 * drops the API and context, so no other method may be called after it.
 */
package com.jalvazo.start.wxapi.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalvazo.start.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxLogin {
    private Context mContext;
    private WxLoginResultListener mListener;
    private IWXAPI mApi;

    public WxLogin(Context context, WxLoginResultListener listener) {
        mContext = context;
        mListener = listener;
        String appid = mContext.getString(R.string.wx_id);
        mApi = WXAPIFactory.createWXAPI(context, appid);
        mApi.registerApp(appid);
        // The receiver field is initialized before this constructor body runs, so it is not null
        // here.
        registerBoradcastReceiver();
    }

    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_WXENTRY_RESP");
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_WXENTRY_RESP")) {
                // A missing isSuccess extra reads as false and is treated as failure.
                boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
                if (isSuccess) {
                    String code = intent.getStringExtra("code");
                    loginSuccess(code);
                } else {
                    loginFail();
                }
            }
        }
    };

    private void loginSuccess(String code) {
        if (mListener != null) {
            mListener.onWxLoginSuccess(code);
        }
    }

    private void loginFail() {
        if (mListener != null) {
            mListener.onWxLoginFail();
        }
    }

    public void requestAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        mApi.sendReq(req);
    }

    public boolean isWXAppInstalled() {
        return mApi.isWXAppInstalled();
    }

    public void destory() {
        try {
            // unregisterReceiver throws if the receiver is not registered, e.g. on a second
            // destory call; that exception is swallowed.
            mContext.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {

        }
        mApi.detach();
        mApi = null;
        mContext = null;
    }

    public interface WxLoginResultListener {
        void onWxLoginSuccess(String code);

        void onWxLoginFail();
    }
}
