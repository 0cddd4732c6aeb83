// Stand-in for the NetEase NIM (Yunxin) Android SDK: a pending result that can be aborted (the stand-in's work is already done).
package com.netease.nimlib.sdk;

public class AbortableFuture<T> extends InvocationFuture<T> {
    AbortableFuture(T result, int code) {
        super(result, code);
    }

    public boolean abort() {
        return false;
    }
}
