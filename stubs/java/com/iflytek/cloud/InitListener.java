// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served: only the members this app's classes call.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
