/*
 * Runs an Alipay payment and reports the outcome to a callback. sendPayReq calls the SDK's PayTask
 * on a new thread, then posts the result map to mHandler, which checks the status code and calls
 * the callback. The context must be an Activity because PayTask is built from it.
 */
package com.jalvazo.start.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.jalvazo.start.R;
import com.jalvazo.start.util.Toast;

import java.util.Map;

public class AliPay {

    private Context mContext;

    private static final int SDK_PAY_FLAG = 1;

    private static final String RESULT_STATUS = "resultStatus";

    private static final String RESULT_STATUS_SUCCESS_CODE = "9000";

    private IAliPayCallBack mCallback;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    String resultStatus = payResult.get(RESULT_STATUS);
                    // Only status "9000" counts as success; any other status, or a missing one,
                    // shows the failure toast and calls onAliPayFailure.
                    if (TextUtils.equals(resultStatus, RESULT_STATUS_SUCCESS_CODE)) {
                        if (mCallback != null) {
                            mCallback.onAliPaySuccess();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.user_gold_recharge_fail, 0).show();
                        if (mCallback != null) {
                            mCallback.onAliPayFailure();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public interface IAliPayCallBack {
        void onAliPaySuccess();

        void onAliPayFailure();
    }

    public AliPay(Context context, IAliPayCallBack callback) {
        mContext = context;
        mCallback = callback;
    }

    public void sendPayReq(AliPayment payment) {
        // payV2 blocks until the payment flow finishes, so it runs on its own thread; the true
        // argument asks the SDK to show its loading indicator.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask((Activity) mContext);
            Map<String, String> result = alipay.payV2(payment.getPayInfo(), true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
