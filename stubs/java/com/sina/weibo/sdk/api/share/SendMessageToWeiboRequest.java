// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): share request.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {
    public WeiboMessage message;
}
