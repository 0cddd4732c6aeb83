/*
 * Handles payment results as WXEntryActivity does, but broadcasts them under the payment action.
 */
package com.jalvazo.start.wxapi;

import com.jalvazo.start.util.Config;

/**
 * 微信支付的回调：把结果（isSuccess）广播给 WxPay
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    protected String respAction() {
        return Config.ACTION_WXPAY_RESP;
    }
}
