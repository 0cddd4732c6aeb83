/*
 * Holds shared constants: a vertical video ratio of 1.6 and two action strings.
 */
package com.jalvazo.start.util;

public class Config {
    public final static float VERTICAL_VIDEO_RATIO = 1.6f;

    /** 微信登陆action */
    public static final String  ACTION_WXENTRY_RESP = "ACTION_WXENTRY_RESP";
    /** 微信支付成功 */
    public static final String ACTION_WXPAY_RESP = "ACTION_WXPAY_RESP";
}
