// Stand-in for jsbridge (com.github.lzyzsd:jsbridge), not served: only the members this app's classes call.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * The client a BridgeWebView needs; an app client extends it so the bridge keeps working.
 */
public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
