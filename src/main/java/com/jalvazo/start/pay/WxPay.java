/*
 * Sends WeChat Pay requests and relays their results to a listener. The constructor registers the
 * app with the SDK and a receiver for the "ACTION_WXPAY_RESP" broadcast, whose "isSuccess" extra
 * selects onWxPaySuccess or onWxPayFail. destory unregisters that receiver and clears the API and
 * context, so call it when the owner goes away and use nothing afterwards.
 */
package com.jalvazo.start.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalvazo.start.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPay {
    private Context mContext;

    private IWXAPI mApi;

    private WxPaySuccessListener mWxPaySuccessListener;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_WXPAY_RESP")) {
                // A broadcast without this extra counts as a failure, since the default is false.
                boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
                if (isSuccess) {
                    paySuccess();
                } else {
                    payFail();
                }
            }
        }
    };

    public WxPay(Context context,WxPaySuccessListener listener) {
        mContext = context;
        mWxPaySuccessListener = listener;
        String appid = context.getString(R.string.wx_id);
        mApi = WXAPIFactory.createWXAPI(context, appid);
        mApi.registerApp(appid);
        registerBoradcastReceiver();
    }

    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_WXPAY_RESP");
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void paySuccess() {
        if (mWxPaySuccessListener != null) {
            mWxPaySuccessListener.onWxPaySuccess();
        }
    }

    private void payFail() {
        if (mWxPaySuccessListener != null) {
            mWxPaySuccessListener.onWxPayFail();
        }
    }

    public void sendPayReq(WXPayment wxpay) {
        PayReq req = new PayReq();
        req.appId = wxpay.getAppid();
        req.partnerId = wxpay.getPartnerid();
        req.prepayId = wxpay.getPrepayid();
        req.nonceStr = wxpay.getNoncestr();
        req.timeStamp = wxpay.getTimestamp();
        // The package field takes this fixed value; the other fields are copied unchanged from the
        // WXPayment.
        req.packageValue = "Sign=WXPay";
        req.sign = wxpay.getSign();
        mApi.sendReq(req);
    }

    public boolean isWXAppInstalled() {
        return mApi.isWXAppInstalled();
    }

    /**
     * Returns the current time in whole seconds as text by keeping the first ten digits of the
     * millisecond count, e.g. "1234567890123" gives "1234567890"; this holds while the millisecond
     * value has 13 digits.
     */
    public static String getTempTime() {
        long tempTime = System.currentTimeMillis();
        String triple = "" + tempTime;
        return triple.substring(0, 10);
    }

    public interface WxPaySuccessListener{
        void onWxPaySuccess();
        void onWxPayFail();
    }

    public void destory() {
        // Unregistering a receiver that is not registered throws, so the exception is swallowed
        // and the rest of the cleanup still runs.
        try {
            mContext.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
        mApi.detach();
        mApi = null;
        mContext = null;
    }
}
