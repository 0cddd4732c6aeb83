// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): shared web page.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
