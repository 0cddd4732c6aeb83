// Stand-in for the NetEase NIM (Yunxin) Android SDK: event observer.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
