/*
 * Shows a web page in a WebView, loaded from a URL and optional title passed in the launching
 * intent. The URL gets a userId query parameter appended, and URLs that start with the app scheme
 * go to SchemeManager instead of being shown. A callback object passed to WebViewUtil receives
 * page events such as titles, downloads, share requests, close and reminder requests, and updates
 * the toolbar and a single lazily created ShareWindow. The WebView is paused, resumed and
 * destroyed with the activity, and back navigation walks the page history first. Activity results
 * other than the share request are sent back to the page through its onActionCallback handler.
 */
package com.jalvazo.start.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.jalvazo.start.R;
import com.jalvazo.start.common.SampleWebViewCallBack;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.databinding.ActivityWebBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.share.ShareActivity;
import com.jalvazo.start.share.ShareWindow;
import com.jalvazo.start.share.model.LocalShareContentBean;
import com.jalvazo.start.stat.ShareStat;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.util.CaptureViewUtil;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.util.ToolsUtil;
import com.jalvazo.start.util.WebViewUtil;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

@SuppressLint("JavascriptInterface")
public class WebActivity extends BaseActivity implements ShareActivity.OnShareCallback, View.OnClickListener {
    /**
     * Intent extra key for the page URL; if it is missing or empty, onCreate finishes the activity
     * at once.
     */
    public static final String JUMP_WEB_VIEW_URL = "JUMP_WEB_VIEW_URL";
    /**
     * Optional intent extra; when set, this title takes precedence over titles reported by the
     * page.
     */
    public static final String JUMP_WEB_VIEW_TITLE = "JUMP_WEB_VIEW_TITLE";

    private static final String TAG = "web";
    private ActivityWebBinding mActivityWebBinding;
    private String mUrl;
    private String mTitle;
    /**
     * mType and mId hold the share parameters from setShare and are read by onClick; both stay
     * null until the page supplies them.
     */
    private String mType;
    private String mId;
    /**
     * Created by whichever share path runs first, then reused; onShareSuccess and onShareFail
     * dismiss it.
     */
    private ShareWindow mShareWindow;

    private SampleWebViewCallBack mSampleWebViewCallBack = new SampleWebViewCallBack() {
        @Override
        public synchronized void onReceivedTitle(WebView webView, String title) {
            // A title from the intent blocks page titles, so the page can only fill the bar when
            // none was given.
            if (StringUtil.isNullorEmpty(mTitle)) {
                setTitle(title);
            }
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download URL is handed to any app that handles ACTION_VIEW for it; if no app
            // exists, the exception is swallowed and nothing happens.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                // no app can handle this download
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The back arrow shows only while the WebView has history to step back to.
            mActivityWebBinding.ivTitleBarBack.setVisibility(mActivityWebBinding.webview.canGoBack() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onShare(String id, String type) {
            if (mShareWindow == null) {
                mShareWindow = new ShareWindow(WebActivity.this);
            }
            mShareWindow.setData(type, id);
            mShareWindow.show();
            ShareStat.reportShareClick(WebActivity.this, R.string.share_label_share_click_h5_1);
        }

        @Override
        public void setShare(String id, String type) {
            // Both id and type must be non-empty, otherwise the call is ignored and no share
            // button is added.
            if (!StringUtil.isNullorEmpty(type) && !StringUtil.isNullorEmpty(id)) {
                mId = id;
                mType = type;
                // The right menu uses this activity as its click listener, so tapping it runs
                // onClick with the mId and mType stored just above.
                initToolBarWithRightMenu(getResources().getDrawable(R.drawable.h5_btn_share), WebActivity.this);
                mActivityWebBinding.ivTitleBarBack.setVisibility(mActivityWebBinding.webview.canGoBack() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onClose() {
            finish();
        }

        @Override
        public void onLiveSubscribe(String time, String title, String msg) {
            ToolsUtil.setTrailerRemind(WebActivity.this, time, title, msg);
        }

        @Override
        public void shareGame(int type, String title, String content, String link, String imgUrl, String imgData) {
            LocalShareContentBean localShareContentBean = new LocalShareContentBean();
            localShareContentBean.setShareType(type);
            // Type 1 shares an image supplied by the page as data
            if (1 == type) {
                String imagePath = CaptureViewUtil.saveImage(WebActivity.this, imgData);
                // If the page's image data cannot be saved to a file, a toast appears and no share
                // window opens.
                if (TextUtils.isEmpty(imagePath)) {
                    Toast.makeText(WebActivity.this, R.string.save_image_error, 0).show();
                    return;
                } else {
                    localShareContentBean.setShareImage(imagePath);
                }
            } else {
                // Every other type shares a link card built from the page's title, content, link
                // and image URL.
                localShareContentBean.setShareTitle(title);
                localShareContentBean.setShareContent(content);
                localShareContentBean.setShareLink(link);
                localShareContentBean.setShareImage(imgUrl);
            }

            if (mShareWindow == null) {
                mShareWindow = new ShareWindow(WebActivity.this);
            }
            mShareWindow.setLocalData(localShareContentBean);
            mShareWindow.show();
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later the WebView draws the full document rather than only the visible
            // part; this must run before any WebView exists, which is why it comes before
            // setContentView.
            WebView.enableSlowWholeDocumentDraw();
        }
        mActivityWebBinding = DataBindingUtil.setContentView(WebActivity.this, R.layout.activity_web);

        Intent intent = getIntent();
        String url = intent.getStringExtra(JUMP_WEB_VIEW_URL);
        L.d(TAG, "url start =" + url);
        if (StringUtil.isNullorEmpty(url)) {
            finish();
            return;
        }
        // Pass the current user id to the page
        url = url + (url.contains("?") ? "&" : "?") + ("userId=" + UserInfoManager.getManager(this).getUserId());
        L.d(TAG, "url end   =" + url);
        mUrl = url;
        mTitle = intent.getStringExtra(JUMP_WEB_VIEW_TITLE);
        if (StringUtil.isNullorEmpty(mUrl)) {
            finish();
            return;
        }
        // App-scheme URLs are routed by SchemeManager to a native screen, and this activity closes
        // without showing the page.
        if (mUrl != null && mUrl.startsWith(SchemeManager.BASE_PROTOCOL)) {
            SchemeManager.getInstance().jumpToActivity(WebActivity.this, mUrl);
            finish();
            return;
        }

        initToolBar();
        setTitle(mTitle);


        initWebView();

        // The back arrow starts hidden; onPageFinished and setShare reveal it once there is
        // history. The close icon always finishes the activity.
        mActivityWebBinding.ivTitleBarBack.setVisibility(View.GONE);
        mActivityWebBinding.ivClose.setOnClickListener(v -> finish());

        // Two pages get an extra toolbar button that opens another WebActivity on a related page;
        // contains() still matches after the userId parameter was appended.
        if (mUrl.contains(UrlConstant.URL_HOME_MOUNT_SHOP)) {
            Button buttonRight = (Button) findViewById(R.id.btn_toolbar_right);
            buttonRight.setVisibility(View.VISIBLE);
            buttonRight.setText(R.string.my_mount);
            buttonRight.setOnClickListener(v -> {
                Intent intent1 = new Intent(WebActivity.this, WebActivity.class);
                intent1.putExtra(WebActivity.JUMP_WEB_VIEW_URL, UrlConstant.URL_HOME_MOUNT_MY_EQUIP);
                WebActivity.this.startActivity(intent1);
            });
        } else if (mUrl.contains(UrlConstant.URL_PREROGATIVECENTER)) {
            Button buttonRight = (Button) findViewById(R.id.btn_toolbar_right);
            buttonRight.setVisibility(View.VISIBLE);
            buttonRight.setText(R.string.my_prerogativecenter);
            buttonRight.setOnClickListener(v -> {
                Intent intent1 = new Intent(WebActivity.this, WebActivity.class);
                intent1.putExtra(WebActivity.JUMP_WEB_VIEW_URL, UrlConstant.URL_MYPREROGATIVE);
                WebActivity.this.startActivity(intent1);
            });
        }
    }

    @Override
    protected boolean canSwipeDismiss() {
        // Tells BaseActivity that this screen cannot be dismissed by swiping.
        return false;
    }

    /**
     * Null or empty titles are ignored, so the bar keeps whatever title it already shows.
     */
    private void setTitle(String title) {
        if (!StringUtil.isNullorEmpty(title)) {
            mActivityWebBinding.setTitle(title);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // The callback is attached before loadUrl so that events from the first load reach it.
        WebViewUtil.initWebView(mActivityWebBinding.webview, mSampleWebViewCallBack);
        mActivityWebBinding.webview.loadUrl(mUrl);
        WebViewUtil.registerFun(this, mActivityWebBinding.webview, mSampleWebViewCallBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding pause and resume lets the WebView suspend and restart its page activity along
        // with the screen.
        if (mActivityWebBinding.webview != null) {
            mActivityWebBinding.webview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mActivityWebBinding.webview != null) {
            mActivityWebBinding.webview.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, emptied and destroyed before super.onDestroy runs.
        if (mActivityWebBinding.webview != null) {
            mActivityWebBinding.webview.stopLoading();
            mActivityWebBinding.webview.removeAllViews();
            mActivityWebBinding.webview.destroy();
        }
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back key first steps back through page history; only when there is none does the
        // default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mActivityWebBinding.webview.canGoBack()) {
            mActivityWebBinding.webview.goBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void OnBackpresseed() {
        // With no page history this does nothing, so this back handler never closes the activity
        // by itself.
        if (mActivityWebBinding.webview.canGoBack()) {
            mActivityWebBinding.webview.goBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1203 is the share SDK request; other results are reported to the page
        if (requestCode != 1203) {
            // The page receives the string "true" or "false" depending on whether the result was
            // RESULT_OK; its reply is only logged.
            mActivityWebBinding.webview.callHandler("onActionCallback", String.valueOf(resultCode == Activity.RESULT_OK), value -> {
                L.d("WebActivity", "onActionCallback~");
            });

        } else {
            ShareActivity.handleShareResult(requestCode, data, this);
        }
    }

    @Override
    public void onShareSuccess() {
        // Success and failure both just close the share window if one was created.
        if (mShareWindow != null) {
            mShareWindow.dismiss();
        }
    }

    @Override
    public void onShareFail() {
        if (mShareWindow != null) {
            mShareWindow.dismiss();
        }
    }

    /**
     * Share data failures are ignored here and leave the window as it is.
     */
    @Override
    public void onShareDataFail() {

    }

    @Override
    public void onClick(View view) {
        // Toolbar share button: it uses the id and type from the last setShare call, and its stat
        // label differs from the one used by page-triggered shares in onShare.
        if (mShareWindow == null) {
            mShareWindow = new ShareWindow(this);
        }
        mShareWindow.setData(mType, mId);
        mShareWindow.show();
        ShareStat.reportShareClick(this, R.string.share_label_share_click_h5_2);
    }
}
