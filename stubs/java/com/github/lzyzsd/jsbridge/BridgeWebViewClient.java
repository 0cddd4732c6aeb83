// Stand-in for jsbridge (com.github.lzyzsd:jsbridge), not served: only the members this app's classes call.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The client a BridgeWebView needs; an app client extends it so the bridge keeps working: the
 * page's bridge addresses (yy://) are the bridge's own and are not loaded.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        if (url.startsWith(BridgeWebView.RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        }
        return url.startsWith("yy://") || super.shouldOverrideUrlLoading(view, url);
    }
}
