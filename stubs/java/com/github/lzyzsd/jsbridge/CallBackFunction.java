// Stand-in for jsbridge (com.github.lzyzsd:jsbridge), not served: only the members this app's classes call.
package com.github.lzyzsd.jsbridge;

/**
 * Carries a handler's answer back to the page.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
