// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): a message of text, image and media.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
