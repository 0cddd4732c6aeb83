// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): a single-object message.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
