/*
 * Sets up a WebView for H5 pages and links the page to the app through IWebViewCallBack.
 * initWebView applies the settings and installs clients that forward page start, finish, error,
 * title and download events to the callback. URL loads are filtered by overrideUrl. registerFun
 * wires every BridgeInterfaceUtils action into a BridgeWebView, so that page calls run app code
 * and get an answer. The same callback object is passed to
 * BridgeInterfaceUtils.requestBridgeInterface, which builds the actions.
 */
package com.jalvazo.start.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.jalvazo.start.manager.SchemeManager;
import com.thinkdit.lib.util.L;

import java.util.Map;

/**
 * WebView 初始化及 JS 桥接注册
 */
public class WebViewUtil {

    private static final String TAG = "WebViewUtil";

    /**
     * Page events and the requests that H5 pages make through the bridge
     * (BridgeInterfaceUtils).
     */
    public interface IWebViewCallBack {

        /**
         * The four page events in this group are forwarded from both WebViewClient variants in
         * initWebView.
         */
        void onPageFinished(WebView view, String url);

        void onReceivedTitle(WebView view, String title);

        /**
         * Bound as the view's DownloadListener with a method reference, so its parameters must
         * keep DownloadListener's order. The view itself downloads nothing.
         */
        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        /**
         * The members from here on are not called in this class. The callback reaches
         * BridgeInterfaceUtils.requestBridgeInterface in registerFun.
         */
        void onShare(String id, String type);

        void setShare(String id, String type);

        void onLiveSubscribe(String startTime, String title, String remark);

        void showLiveWeb2Button(String buttonUrl);

        void shareGame(int shareType, String shareTitle, String shareContent, String shareLink, String shareImage, String imageData);

        void onClose();

        String getLiveUserRole();

        void showUserInfo(String userId);

        String getBusinessParams();
    }

    /**
     * Turns on JavaScript and DOM storage and routes page events to the callback. App scheme links
     * go to SchemeManager, http(s) links load in place, and any other scheme (tel:, weixin:, ...)
     * is offered to the system. A BridgeWebView keeps a BridgeWebViewClient so its bridge still
     * works.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView, IWebViewCallBack callBack) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a wide viewport and overview mode, a page with a viewport tag lays out at that
        // width, and a page without one is zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets page audio and video start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http content such as images. The call exists only from
            // Lollipop, hence the check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (webView instanceof BridgeWebView) {
            webView.setWebViewClient(new BridgeWebViewClient((BridgeWebView) webView) {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The bridge client's own check must come first. Its message urls are not
                    // http, so overrideUrl would hand them to the system and the bridge would stop
                    // working.
                    return super.shouldOverrideUrlLoading(view, url) || overrideUrl(view.getContext(), url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The super calls keep BridgeWebViewClient's own page handling. The bridge
                    // sets up its page side when the page finishes loading.
                    super.onPageStarted(view, url, favicon);
                    callBack.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    callBack.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    callBack.onReceivedError(view, errorCode, description, failingUrl);
                }
            });
        } else {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // This client has no bridge, so every url goes straight to overrideUrl.
                    return overrideUrl(view.getContext(), url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    callBack.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    callBack.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    callBack.onReceivedError(view, errorCode, description, failingUrl);
                }
            });
        }
        // Only the title is forwarded. Alerts, progress and the other chrome events keep
        // WebChromeClient's default behaviour.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                callBack.onReceivedTitle(view, title);
            }
        });
        webView.setDownloadListener(callBack::onDownloadStart);
    }

    /**
     * True when the url was handled here and the view must not load it.
     */
    private static boolean overrideUrl(Context context, String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        // Matched case-sensitively, unlike http. A link whose scheme differs only in case falls
        // through to the system intent below.
        if (SchemeManager.BASE_PROTOCOL.equals(scheme)) {
            SchemeManager.getInstance().jumpToActivity(context, url);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The context comes from the view and may not be an activity, so a new task is
            // required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            L.e(TAG, "no app for " + url, e);
        }
        // True even when no app handled the link, so the view never tries to load a scheme it
        // cannot show.
        return true;
    }

    /**
     * Registers every bridge function of BridgeInterfaceUtils on the view. Each handler's return
     * value goes back to the page through the bridge callback.
     */
    public static void registerFun(Context context, BridgeWebView webView, IWebViewCallBack callBack) {
        Map<String, BridgeInterfaceUtils.IBridgeInterface> functions =
                BridgeInterfaceUtils.requestBridgeInterface(context, callBack, webView);
        // The map keys are the action names the page calls. Each one gets its own handler, which
        // captures its action and function.
        for (Map.Entry<String, BridgeInterfaceUtils.IBridgeInterface> entry : functions.entrySet()) {
            final String action = entry.getKey();
            final BridgeInterfaceUtils.IBridgeInterface function = entry.getValue();
            webView.registerHandler(action, (data, callBackFunction) -> {
                String result = function.doAction(action, data);
                L.d(TAG, "handler = " + action + ", result = " + result);
                // A page may call without a callback. The result is then only logged.
                if (callBackFunction != null) {
                    callBackFunction.onCallBack(result);
                }
            });
        }
    }
}
