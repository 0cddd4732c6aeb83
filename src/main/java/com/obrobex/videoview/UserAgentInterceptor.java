// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给广告请求加上设备的 User-Agent（为空时不改动请求）。
 */
class UserAgentInterceptor implements Interceptor {
    private final String mUserAgent;

    protected UserAgentInterceptor(String userAgent) {
        mUserAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!TextUtils.isEmpty(mUserAgent)) {
            request = request.newBuilder().header("User-Agent", mUserAgent).build();
        }
        return chain.proceed(request);
    }
}
