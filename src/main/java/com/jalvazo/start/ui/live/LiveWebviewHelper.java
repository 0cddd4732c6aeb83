/*
 * Builds the URL and JSON parameters that a live-room web page receives, and drives one
 * BridgeWebView that loads it. The helper holds the view, orientation, live id, anchor id and last
 * URL as shared state. loadUrl stores the URL, extends it through getWebUrl with display density,
 * screen mode, the ids and the user id, and then loads it. reset swaps in a new view and
 * orientation and reloads the stored URL, so loadUrl must have run first. Page-finished, button
 * and close events from the bridge are passed on to the listener and callback the caller supplied.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.common.SampleWebViewCallBack;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.WebViewUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

public class LiveWebviewHelper {
    private BridgeWebView mBridgeWebView;
    private boolean mIsLand;
    private IShowLiveWeb2ButtonCallback mCallback;
    private String mLid;
    private String mAnchorId;
    private String mUrl;
    private OnLoadCompleteListener mOnLoadCompleteListener;
    /**
     * One callback object is handed to WebViewUtil for both view setup and handler registration.
     * Each event is forwarded only when the matching listener or callback has been set; when that
     * one is null, the event is dropped.
     */
    private SampleWebViewCallBack mSampleWebViewCallBack = new SampleWebViewCallBack() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mOnLoadCompleteListener != null) {
                mOnLoadCompleteListener.onUrlLoadComplete();
            }
        }

        @Override
        public void showLiveWeb2Button(String url) {
            if (mCallback != null) {
                mCallback.showLiveWeb2Button(url);
            }
        }

        @Override
        public void onClose() {
            if (mCallback != null) {
                mCallback.onClose();
            }
        }

        @Override
        public String getBusinessParams() {
            // Passes null as parameters, so getLiveBusinessParams leaves out the parameters key.
            // The context comes from whichever view is current after reset.
            return LiveWebviewHelper.getLiveBusinessParams(mBridgeWebView.getContext(), mIsLand, mLid, mAnchorId, null);
        }
    };

    public LiveWebviewHelper(BridgeWebView bridgeWebView, boolean isLand, IShowLiveWeb2ButtonCallback callback, String lId, String anchorId) {
        mBridgeWebView = bridgeWebView;
        mIsLand = isLand;
        mCallback = callback;
        mLid = lId;
        mAnchorId = anchorId;

    }

    public void setOnLoadCompleteListener(OnLoadCompleteListener l) {
        mOnLoadCompleteListener = l;
    }

    /**
     * Reloads mUrl into the new view with the new orientation, so the screenMode sent to the page
     * follows the current layout.
     */
    public void reset(BridgeWebView bridgeWebView, boolean isLand) {
        mBridgeWebView = bridgeWebView;
        mIsLand = isLand;
        loadUrl(mUrl);
    }

    public BridgeWebView getBridgetWebView() {
        return mBridgeWebView;
    }

    public void onResume() {
        if (mBridgeWebView != null) {
            mBridgeWebView.onResume();
        }
    }

    public void onPause() {
        if (mBridgeWebView != null) {
            mBridgeWebView.onPause();
        }
    }

    public void onDestroy() {
        if (mBridgeWebView != null) {
            mBridgeWebView.destroy();
        }
    }

    public void loadUrl(String url) {
        mUrl = url;
        String new_url = getWebUrl(mBridgeWebView.getContext(), url, mIsLand, mLid, mAnchorId);
        L.d("web", new_url);
        // Colour 0 is fully transparent, so whatever lies under the view shows where the page
        // draws nothing.
        mBridgeWebView.setBackgroundColor(0);
        // The view is set up with the shared callback before the load starts. The JS handlers are
        // registered after it, with the same callback.
        WebViewUtil.initWebView(mBridgeWebView, mSampleWebViewCallBack);
        mBridgeWebView.loadUrl(new_url);
        WebViewUtil.registerFun(mBridgeWebView.getContext(), mBridgeWebView, mSampleWebViewCallBack);
    }

    public void injectDataToWeb(String msg) {
        // Sends msg to the page's onReceiveMsg JS handler through the bridge. No reply is handled
        // because the response callback is null.
        mBridgeWebView.callHandler("onReceiveMsg", msg, null);
    }


    public static String getWebUrl(Context context, String url, boolean isLand, String lId, String anchorId) {
        String new_url;
        // Picks the separator so the extra fields join the query correctly: page.html becomes
        // page.html?densityDpi=..., while page.html?a=1 becomes page.html?a=1&densityDpi=....
        if (!url.contains("?")) {
            new_url = url + "?";
        } else {
            new_url = url + "&";
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        new_url += "densityDpi=" + displayMetrics.densityDpi;
        // isLand true gives screenMode=horizontal and false gives vertical. The same mapping is
        // used in getLiveBusinessParams.
        new_url += "&screenMode=" + (isLand ? "horizontal" : "vertical");
        new_url += "&lId=" + lId;
        new_url += "&anchorId=" + anchorId;
        new_url += "&userId=" + UserInfoManager.getManager(context).getUserId();

        return new_url;
    }

    /**
     * Carries the same fields as getWebUrl, packed as a JSON string, and is what getBusinessParams
     * returns. parameters is added only when it is neither null nor empty.
     */
    public static String getLiveBusinessParams(Context context, boolean isLand, String lId, String anchorId, String parameters) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("densityDpi", displayMetrics.densityDpi);
        jsonObject.put("screenMode", isLand ? "horizontal" : "vertical");
        jsonObject.put("lId", lId);
        jsonObject.put("anchorId", anchorId);
        jsonObject.put("userId", UserInfoManager.getManager(context).getUserId());
        if (!StringUtil.isNullorEmpty(parameters)) {
            jsonObject.put("parameters", parameters);
        }
        return jsonObject.toJSONString();
    }

    public interface ISimpleWebViewCallBack {
        void onLoadStart();

        void onLoadError();

        void onLoadFinish();
    }

    /**
     * Receives the showLiveWeb2Button and onClose events that the bridge callback forwards.
     */
    public interface IShowLiveWeb2ButtonCallback {
        void showLiveWeb2Button(String url);

        void onClose();
    }

    public interface OnLoadCompleteListener {
        void onUrlLoadComplete();
    }
}
