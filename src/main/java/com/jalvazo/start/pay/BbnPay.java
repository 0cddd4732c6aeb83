/*
 * Wraps the BbnPay SDK: the constructor initialises it with the app id from resources, and
 * startPay opens the hosted payment page with the payment's info and a result action.
 */
package com.jalvazo.start.pay;

import android.app.Activity;

import com.jalvazo.start.R;

public class BbnPay {

    private Activity mContext;

    public BbnPay(Activity context) {
        mContext = context;
        com.payh5.bbnpay.mobile.main.BbnPay.init(context, context.getString(R.string.bbn_appid));
    }

    public void startPay(BbnPayment payment) {
        com.payh5.bbnpay.mobile.main.BbnPay.startPay(mContext, "https://payh5.bbnpay.com/html/pay.php", payment.getPayInfo(), "com.shijia.baimei.action.bbnpayresult");
    }

}
