// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): the Weibo app's answer.
package com.sina.weibo.sdk.api.share;

public abstract class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
