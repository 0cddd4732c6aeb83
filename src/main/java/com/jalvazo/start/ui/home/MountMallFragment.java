package com.jalvazo.start.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.jalvazo.start.R;
import com.jalvazo.start.common.SampleWebViewCallBack;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.databinding.FragmentMountMallBinding;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.util.WebViewUtil;
import com.thinkdit.lib.util.StringUtil;

public class MountMallFragment extends BaseFragment {
    private FragmentMountMallBinding mBinding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mount_mall, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.ivTitleBarBack.setVisibility(View.GONE);
        mBinding.ivTitleBarBack.setOnClickListener(v -> {
            if (mBinding.webview.canGoBack()) {
                mBinding.webview.goBack();
            }
        });

        mBinding.btnToolbarLeft.setVisibility(View.VISIBLE);
        mBinding.btnToolbarLeft.setText(R.string.empty_refresh);
        mBinding.btnToolbarLeft.setOnClickListener((v) -> {
            mBinding.webview.loadUrl(UrlConstant.URL_PREROGATIVECENTER);
        });

        mBinding.setTitle(getString(R.string.prerogativecenter));
        WebViewUtil.initWebView(mBinding.webview, mSampleWebViewCallBack);
        mBinding.webview.loadUrl(UrlConstant.URL_PREROGATIVECENTER);
        WebViewUtil.registerFun(getActivity(), mBinding.webview, mSampleWebViewCallBack);

        Button right = (Button)view.findViewById(R.id.btn_toolbar_right);
        right.setVisibility(View.VISIBLE);
        right.setText(R.string.my_prerogativecenter);
        right.setOnClickListener(v -> {
            Intent mountEquipIntent = new Intent(getActivity(), WebActivity.class);
            mountEquipIntent.putExtra("JUMP_WEB_VIEW_URL", UrlConstant.URL_MYPREROGATIVE);
            startActivity(mountEquipIntent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBinding.webview != null) {
            mBinding.webview.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBinding.webview != null) {
            mBinding.webview.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mBinding.webview != null) {
            mBinding.webview.stopLoading();
            mBinding.webview.removeAllViews();
            mBinding.webview.destroy();
        }
        super.onDestroy();
    }

    private SampleWebViewCallBack mSampleWebViewCallBack = new SampleWebViewCallBack() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!StringUtil.isNullorEmpty(title)) {
                mBinding.setTitle(title);
            }
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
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
            mBinding.ivTitleBarBack.setVisibility(mBinding.webview.canGoBack() ? View.VISIBLE : View.GONE);
            mBinding.btnToolbarLeft.setVisibility(mBinding.webview.canGoBack() ? View.GONE : View.VISIBLE);
        }
    };
}
