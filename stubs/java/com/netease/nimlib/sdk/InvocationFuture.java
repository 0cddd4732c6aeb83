// Stand-in for the NetEase NIM (Yunxin) Android SDK: the pending result of a call. The stand-in settles it at once and hands the result to the
// callback on the main thread, as the SDK does.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    private final T mResult;
    private final int mCode;

    InvocationFuture(T result, int code) {
        mResult = result;
        mCode = code;
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mCode == 200) {
                callback.onSuccess(mResult);
            } else {
                callback.onFailed(mCode);
            }
        });
    }
}
