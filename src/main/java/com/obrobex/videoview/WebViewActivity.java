// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 广告落地页（extra "linkUrl"）。开屏广告点进来时，关闭落地页后继续跳到开屏之后的页面
 * （mActivity / toActivity 由广告 view 在启动前设置）。
 */
public class WebViewActivity extends Activity {
    /**
     * Static hand-off from whatever launches this page. It is cleared on back, so a later landing
     * page does not repeat the redirect.
     */
    public static Activity mActivity;
    public static Class<?> toActivity;

    private WebView mWebView;

    /**
     * JavaScript is switched on so landing pages can run their scripts.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebView = (WebView) findViewById(R.id.webView);
        final ProgressBar progress = (ProgressBar) findViewById(R.id.top_progress);
        final TextView badNet = (TextView) findViewById(R.id.tv_center_badnet);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself shows the bad-network text. Errors in images
                // or scripts are ignored.
                if (request.isForMainFrame()) {
                    badNet.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // The top bar hides once loading reaches 100 and shows again while a new page
                // loads.
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("linkUrl"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history. The activity closes only when there is
        // nothing to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        if (mActivity != null && toActivity != null) {
            // Starts the follow-on page from the launching activity and finishes that activity, so
            // leaving the landing page goes onward instead of back.
            mActivity.startActivity(new Intent(mActivity, toActivity));
            mActivity.finish();
        }
        // Cleared whether or not a redirect happened.
        mActivity = null;
        toActivity = null;
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
