/*
 * Fragment that shows a WebInfo page in a transparent BridgeWebView laid over the live room. The
 * WebInfo travels in the fragment arguments and is read in onCreate. loadWeb is called from
 * onCreateView and from setWebInfo. It loads only when a view exists and the URL differs from
 * mLoadedUrl, building the final address with LiveWebviewHelper from orientation, live id and
 * anchor id. The web view follows the fragment's resume, pause and view destruction.
 */
package com.jalvazo.start.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.jalvazo.start.util.WebViewUtil;

/**
 * 直播间中的 H5 面板 / 游戏（既不是原生游戏也不用白鹭运行时的 webInfo）。
 */
public class WebExpansionFragment extends LiveWebBaseFragment {
    private static final String ARG_WEB = "WebExpansion";

    private WebInfo mWebInfo;
    private BridgeWebView mBridgeWebView;
    private String mLoadedUrl;

    /**
     * The WebInfo is stored in the arguments Bundle, so a fragment recreated by the system gets it
     * back in onCreate.
     */
    public static WebExpansionFragment getWebFrament(WebInfo webInfo) {
        WebExpansionFragment fragment = new WebExpansionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_WEB, webInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebInfo = (WebInfo) getArguments().getSerializable(ARG_WEB);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBridgeWebView = new BridgeWebView(getActivity());
        // 透明背景，网页盖在直播画面上
        mBridgeWebView.setBackgroundColor(0);
        WebViewUtil.initWebView(mBridgeWebView, this);
        WebViewUtil.registerFun(getActivity(), mBridgeWebView, this);
        // Cleared for each new web view, so a recreated view loads the page even when the URL has
        // not changed.
        mLoadedUrl = null;
        loadWeb();
        return mBridgeWebView;
    }

    /**
     * 面板已显示时服务器下发新的 webInfo：地址变化时重新加载
     */
    public void setWebInfo(WebInfo webInfo) {
        mWebInfo = webInfo;
        // Writes the new WebInfo back into the arguments too, so a later recreation starts from
        // the latest one.
        getArguments().putSerializable(ARG_WEB, webInfo);
        loadWeb();
    }

    private void loadWeb() {
        // Skips loading when no view exists yet, in which case onCreateView loads later. It also
        // skips when the URL is null or empty, or equal to the one already loaded. For example, a
        // new WebInfo with the same URL but different panel parameters does not reload the page.
        if (mBridgeWebView == null || mWebInfo == null || TextUtils.isEmpty(mWebInfo.getUrl())
                || TextUtils.equals(mLoadedUrl, mWebInfo.getUrl())) {
            return;
        }
        mLoadedUrl = mWebInfo.getUrl();
        mBridgeWebView.loadUrl(LiveWebviewHelper.getWebUrl(getActivity(), mLoadedUrl, isScreenLandscape(),
                getLiveInfoManager().getLiveId(), getLiveInfoManager().getAnchorId()));
    }

    @Override
    public String getWebParameters() {
        if (mWebInfo != null && mWebInfo.getPannelParam() != null) {
            return mWebInfo.getPannelParam().getParameters();
        }
        return null;
    }

    @Override
    public void onDataReady() {
    }

    @Override
    public void hasCritGift(MsgModel msgModel) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBridgeWebView != null) {
            mBridgeWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBridgeWebView != null) {
            mBridgeWebView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after destroy makes loadWeb, onResume and onPause skip the web view
        // until onCreateView makes a new one.
        if (mBridgeWebView != null) {
            mBridgeWebView.destroy();
            mBridgeWebView = null;
        }
    }
}
