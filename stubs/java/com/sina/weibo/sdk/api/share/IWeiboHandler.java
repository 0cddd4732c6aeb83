// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): answer handler.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
