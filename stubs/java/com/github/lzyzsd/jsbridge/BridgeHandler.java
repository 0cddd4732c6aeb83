// Stand-in for jsbridge (com.github.lzyzsd:jsbridge), not served: only the members this app's classes call.
package com.github.lzyzsd.jsbridge;

/**
 * A native handler the page calls by name.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
