/*
 * A BridgeWebView with a thin horizontal progress bar overlaid at the top of the visible area.
 * initProgress() adds the bar and installs an internal WebChromeClient as the view's real client,
 * and the overridden setWebChromeClient only stores the caller's client. The internal client
 * updates the bar on progress changes and forwards six callbacks to the stored client when one is
 * set: progress, title, icon, touch icon URL, and custom view show and hide. onScrollChanged moves
 * the bar by the scroll offset so it stays pinned while the content moves.
 */
package com.jalvazo.start.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.jalvazo.start.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.thinkdit.lib.util.UIUtil;

public class ProgressWebView extends BridgeWebView {

    private ProgressBar mProgressbar;

    /**
     * The caller's client; while it is null the internal client only drives the bar.
     */
    private android.webkit.WebChromeClient mWebChromeClient;

    private android.webkit.WebChromeClient mInnerWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 counts as finished and hides the bar; any other value shows it with that
            // progress.
            if (newProgress == 100) {
                mProgressbar.setVisibility(GONE);
            } else {
                mProgressbar.setVisibility(VISIBLE);
                mProgressbar.setProgress(newProgress);
            }
            if (mWebChromeClient != null) {
                mWebChromeClient.onProgressChanged(view, newProgress);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedIcon(view, icon);
            }
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedTouchIconUrl(view, url, precomposed);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (mWebChromeClient != null) {
                mWebChromeClient.onHideCustomView();
            }
        }

    };

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgress();
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProgress();
    }

    public ProgressWebView(Context context) {
        super(context);
        initProgress();
    }

    /**
     * Called from every constructor. The bar spans the full width, is 3dp tall after UIUtil
     * converts it to pixels, and uses AbsoluteLayout params placed at (0,0) inside the WebView.
     */
    private void initProgress() {
        mProgressbar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) UIUtil.dip2px(getContext(), 3), 0, 0));
        Drawable drawable = this.getResources().getDrawable(R.drawable.shape_webview_progress_bg);
        mProgressbar.setProgressDrawable(drawable);
        addView(mProgressbar);
        // Calling super bypasses the override below, so the internal client stays the real one;
        // later setWebChromeClient calls only change where callbacks are forwarded.
        super.setWebChromeClient(mInnerWebChromeClient);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        this.mWebChromeClient = client;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar is placed at the scroll offset so it stays at the visible top; for example,
        // content scrolled down 500 pixels puts the bar at y = 500.
        LayoutParams params = (LayoutParams) mProgressbar.getLayoutParams();
        params.x = l;
        params.y = t;
        mProgressbar.setLayoutParams(params);
        super.onScrollChanged(l, t, oldl, oldt);
    }

}
