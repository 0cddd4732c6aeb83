/*
 * Every void callback has an empty body and neither getter reads any state, so an instance used as
 * is ignores each page, download, share and live event. The class holds no fields, so its
 * behaviour depends only on what a subclass overrides.
 */
package com.jalvazo.start.common;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.jalvazo.start.util.WebViewUtil;

/**
 * Empty IWebViewCallBack; callers override only the events they use. The two getters answer
 * null, which the page receives as "no value".
 */
public class SampleWebViewCallBack implements WebViewUtil.IWebViewCallBack {

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onShare(String id, String type) {
    }

    @Override
    public void setShare(String id, String type) {
    }

    @Override
    public void onLiveSubscribe(String startTime, String title, String remark) {
    }

    @Override
    public void showLiveWeb2Button(String buttonUrl) {
    }

    @Override
    public void shareGame(int shareType, String shareTitle, String shareContent, String shareLink, String shareImage, String imageData) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public String getLiveUserRole() {
        // Returns null rather than an empty string; a subclass must override this to supply a
        // role.
        return null;
    }

    @Override
    public void showUserInfo(String userId) {
    }

    @Override
    public String getBusinessParams() {
        // Same as getLiveUserRole: null unless overridden.
        return null;
    }
}
