/*
 * Serves one BridgeWebView per tab as a ViewPager page, loading the tab's default address. The
 * page object returned by instantiateItem is the view itself, which is why isViewFromObject
 * compares the two directly. Each live page is kept in mWebList, so the host can pass its
 * onResume, onPause and onDestroy on to every page. destroyItem removes a page from that list,
 * detaches it and destroys it.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.common.SampleWebViewCallBack;
import com.jalvazo.start.ui.home.model.BoardTabBean;
import com.jalvazo.start.util.WebViewUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

public class BoardListAdapter extends PagerAdapter {
    private List<BoardTabBean> mDataList;

    private List<BridgeWebView> mWebList = new ArrayList<>();

    public void setDataList(List<BoardTabBean> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab name from the data list serves as the title, and the base class answers only
        // when no list has been set.
        return mDataList != null ? mDataList.get(position).getTabName() : super.getPageTitle(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept in creation order, so look the page up by object rather than by position
        BridgeWebView webView = (BridgeWebView) object;
        mWebList.remove(webView);
        container.removeView(webView);
        webView.destroy();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Needs setDataList to have been called, since the address is read from the list at this
        // position.
        BridgeWebView webView = getBridgeWebView(container.getContext(), mDataList.get(position).getTabDefaultHerf());
        mWebList.add(webView);
        container.addView(webView);
        return webView;
    }

    private BridgeWebView getBridgeWebView(Context contxt, String url) {
        BridgeWebView webView = new BridgeWebView(contxt);
        // Each page gets its own callback object, shared between the view's setup and its
        // registered bridge functions.
        SampleWebViewCallBack sampleWebViewCallBack = new SampleWebViewCallBack();
        WebViewUtil.initWebView(webView, sampleWebViewCallBack);
        WebViewUtil.registerFun(webView.getContext(), webView, sampleWebViewCallBack);
        webView.loadUrl(url);
        return webView;
    }

    public void onResume() {
        for (BridgeWebView webView : mWebList) {
            if (webView != null) {
                webView.onResume();
            }
        }
    }

    public void onPause() {
        for (BridgeWebView webView : mWebList) {
            if (webView != null) {
                webView.onPause();
            }
        }
    }

    public void onDestroy() {
        // Destroys every page still held in the list; pages already removed by destroyItem were
        // destroyed there.
        for (BridgeWebView webView : mWebList) {
            if (webView != null) {
                webView.destroy();
            }
        }
    }
}
