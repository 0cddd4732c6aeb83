// Stand-in for the BBNPay H5 payment SDK (com.payh5.bbnpay.mobile.main.BbnPay). Its cashier page is
// a billing service that isn't here: a payment started through it stays unpaid, and the result
// action (which would open the app's result screen) is never sent.
package com.payh5.bbnpay.mobile.main;

import android.app.Activity;

public class BbnPay {
    public static void init(Activity activity, String appId) {
    }

    public static void startPay(Activity activity, String payUrl, String payInfo, String resultAction) {
    }
}
