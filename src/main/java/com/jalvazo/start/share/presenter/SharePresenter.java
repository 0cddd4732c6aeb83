/*
 * Drives sharing to QQ, Qzone, WeChat chat, WeChat timeline and Weibo from an activity. shareTo
 * stores the target and checks that the client app is installed. It then either fetches content
 * from the server through ShareContentPresenter or, when built with local content, shares that
 * content at once. Fetched beans come back through handleShareContent, and shareToApp dispatches
 * on the stored target to the platform helper, whose results are forwarded to OnShareCallback. The
 * activity must forward onCreate before any Weibo use, and also onNewIntent, onActivityResult and
 * onDestroy.
 */
package com.jalvazo.start.share.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.share.QQShare;
import com.jalvazo.start.share.ShareMediaData;
import com.jalvazo.start.share.WXShare;
import com.jalvazo.start.share.WeiboShare;
import com.jalvazo.start.share.model.LocalShareContentBean;
import com.jalvazo.start.share.model.ShareContentBean;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.PackageUtil;

public class SharePresenter {

    public static final String BUSINESSTYPE = "businesstype";
    public static final String CONTENT_ID = "id";

    public static final String SHARETO = "shareTo";
    /**
     * Target ids; PostShareCompletePresenter maps these same values to request-code prefixes.
     */
    public static final int SHARETO_QQ = 1;
    public static final int SHARETO_QZONE = 2;
    public static final int SHARETO_WEIXIN = 3;
    public static final int SHARETO_WXTIMELINE = 4;
    public static final int SHARETO_WEIBO = 5;

    private static final String TAG = "share";
    private String mBusinessType;
    private String mContentId;
    /**
     * -1 matches no target, so shareToApp only logs until shareTo has stored a target.
     */
    private int mShareTo = -1; // 分享到的目标平台

    private Activity mActivity;

    private OnShareCallback mOnShareCallback;

    private WXShare mWXShare;

    private QQShare mQQShare;

    private WeiboShare mWeiboShare;

    private ShareContentPresenter mShareContentPresenter;

    /**
     * When set, content comes from here and the server request is skipped.
     */
    private LocalShareContentBean mLocalShareContentBean; // 本地分享数据, 不需要再走接口

    public SharePresenter(Activity activity, String businesstype) {
        this(activity, businesstype, null);
    }

    /**
     * Leaves the business type and content id null. The request code built from them is then
     * ignored, because local content never reaches the server request.
     */
    public SharePresenter(Activity activity, LocalShareContentBean shareContentData) {
        mActivity = activity;
        mLocalShareContentBean = shareContentData;

    }

    public SharePresenter(Activity activity, String businesstype, String contentId) {
        mActivity = activity;
        mBusinessType = businesstype;
        mContentId = contentId;
    }

    public void setOnShareCallback(OnShareCallback callback) {
        mOnShareCallback = callback;
    }

    /**
     * The Weibo helper exists only after this call. The Weibo branch of shareTo, the Weibo branch
     * of shareToApp and onNewIntent all dereference it without a check, so onCreate must run
     * first.
     */
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        mWeiboShare = new WeiboShare(mActivity, mWeiboShareResultListener);
        mWeiboShare.onCreate(savedInstanceState, intent);
    }

    public void onNewIntent(Intent intent) {
        mWeiboShare.onNewIntent(intent);
    }

    /**
     * Results are forwarded only once a QQ share or openShare has created the helper; before that
     * they are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mQQShare != null) {
            mQQShare.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the WeChat helper is released. Resetting the field to null lets getWXShare build a
     * fresh helper if sharing continues.
     */
    public void onDestroy() {
        if (mWXShare != null) {
            mWXShare.destory();
            mWXShare = null;
        }
    }

    /**
     * mOnShareCallback is used here without a null check, so setOnShareCallback must be called
     * first. The target is stored before the install check so the later, possibly asynchronous,
     * shareToApp knows where to send. Example: shareTo(4) with WeChat installed and business type
     * "live" requests code "wf_live".
     */
    public void shareTo(int shareTo) {
        mShareTo = shareTo;
        switch (mShareTo) {
            case SHARETO_QQ:
                if (isQQAppInstalled()) {
                    requestShareContent(ShareContentPresenter.CODE_QQ + mBusinessType);
                }else{
                    // A missing client app is reported as a data failure together with a toast,
                    // and no request is made.
                    mOnShareCallback.onGetDataFail();
                    Toast.makeText(mActivity, R.string.share_QQ_not_installed, 0)
                            .show();
                }
                break;
            case SHARETO_QZONE:
                if (isQQAppInstalled()) {
                    requestShareContent(ShareContentPresenter.CODE_QZ + mBusinessType);
                }else{
                    mOnShareCallback.onGetDataFail();
                    Toast.makeText(mActivity, R.string.share_QQ_not_installed, 0)
                            .show();
                }
                break;
            case SHARETO_WEIXIN:
                if (isWeiXinAppInstalled()) {
                    requestShareContent(ShareContentPresenter.CODE_WX + mBusinessType);
                }else{
                    mOnShareCallback.onGetDataFail();
                    Toast.makeText(mActivity, R.string.share_weixin_not_installed,
                            0).show();
                }

                break;
            case SHARETO_WXTIMELINE:
                if (isWeiXinAppInstalled()) {
                    requestShareContent(ShareContentPresenter.CODE_WP + mBusinessType);
                }else{
                    mOnShareCallback.onGetDataFail();
                    Toast.makeText(mActivity, R.string.share_weixin_not_installed,
                            0).show();
                }

                break;
            case SHARETO_WEIBO:
                if (mWeiboShare.isWeiboAppInstalled()) {
                    requestShareContent(ShareContentPresenter.CODE_WB + mBusinessType);
                }else{
                    mOnShareCallback.onGetDataFail();
                    Toast.makeText(mActivity, R.string.share_weibo_not_installed,
                            0).show();
                }

                break;
            default:
                // An unknown target is reported as a share failure, not a data failure.
                mOnShareCallback.onShareFail();
                L.d(TAG, "unknow shareto " + mShareTo);
                break;
        }
    }

    /**
     * Only launches the QQ or WeChat client app; Weibo and unknown values just log.
     */
    public void openShare(int shareTo) {
        switch (shareTo) {
            case SHARETO_QQ:
            case SHARETO_QZONE:
                getQQShare().openQQ();
                break;
            case SHARETO_WEIXIN:
            case SHARETO_WXTIMELINE:
                getWXShare().openWX();
                break;
            default:
                L.d(TAG, "unknow openShare " + mShareTo);
                break;
        }
    }

    /**
     * 请求分享内容，如果是本地分享内容则直接分享到App。
     */
    private void requestShareContent(String requestCode) {
        // With local content the request code is unused and the share happens synchronously inside
        // shareTo.
        if (mLocalShareContentBean == null) {
            getShareContentPresenter().requestShareContent(mContentId, mBusinessType, requestCode);
        } else {
            shareToApp(mLocalShareContentBean.getShareMediaData());
        }
    }

    /**
     * The listener fields forward platform results to OnShareCallback; the null checks drop
     * results when no callback was set.
     */
    private WXShare.IWXShareResultListener mWXShareResultListener = new WXShare.IWXShareResultListener() {
        @Override
        public void onWxShareSuccess() {
            L.d(TAG, "share wx suceess");
            if (mOnShareCallback != null) {
                mOnShareCallback.onShareSuccess();
            }
        }

        @Override
        public void onWxShareFail() {
            L.d(TAG, "share wx fail");
            if (mOnShareCallback != null) {
                mOnShareCallback.onShareFail();
            }
        }
    };

    private WXShare getWXShare() {
        if (mWXShare == null) {
            mWXShare = new WXShare(mActivity, mWXShareResultListener);
        }

        return mWXShare;
    }

    private QQShare.IQQShareResultListener mQQShareResultListener = new QQShare.IQQShareResultListener() {
        @Override
        public void onQQShareSuccess() {
            L.d(TAG, "share qq suceess");
            if (mOnShareCallback != null) {
                mOnShareCallback.onShareSuccess();
            }
        }

        @Override
        public void onQQShareFail() {
            L.d(TAG, "share qq fail");
            if (mOnShareCallback != null) {
                mOnShareCallback.onShareFail();
            }
        }
    };

    /**
     * Created lazily and then reused, so the same helper receives both the share and any forwarded
     * onActivityResult.
     */
    private QQShare getQQShare() {
        if (mQQShare == null) {
            mQQShare = new QQShare(mActivity, mQQShareResultListener);
        }

        return mQQShare;
    }

    private WeiboShare.IWeiboShareResultListener mWeiboShareResultListener = new WeiboShare.IWeiboShareResultListener() {
        @Override
        public void onWeiboShareSuccess() {
            L.d(TAG, "share wb suceess");
            if (mOnShareCallback != null) {
                mOnShareCallback.onShareSuccess();
            }
        }

        @Override
        public void onWeiboShareFail() {
            L.d(TAG, "share wb fail");
            if (mOnShareCallback != null) {
                mOnShareCallback.onShareFail();
            }
        }
    };

    /**
     * Created on the first server fetch and reused for later fetches, all of which report through
     * mShareContentCallback.
     */
    private ShareContentPresenter getShareContentPresenter() {
        if (mShareContentPresenter == null) {
            mShareContentPresenter = new ShareContentPresenter(mActivity, mShareContentCallback);
        }

        return mShareContentPresenter;
    }

    /* 分享内容的回调 */
    private ShareContentPresenter.ShareContentCallback mShareContentCallback = new ShareContentPresenter.ShareContentCallback() {
        @Override
        public void onShareContentResult(ShareContentBean shareContentBean) {
            handleShareContent(shareContentBean);
        }
    };

    /**
     * 将拉取到的分享内容转换为网页分享数据并分享到目标平台
     */
    final void handleShareContent(ShareContentBean bean) {
        // A null bean, as sent after any failed fetch, is reported as a data failure.
        if (bean != null) {
            ShareMediaData shareMediaData = new ShareMediaData();
            // Every fetched bean is sent with media type 2, using its cover, title, content and
            // link.
            shareMediaData.mediaType = 2;
            shareMediaData.imageurl = bean.getCoverUrl();
            shareMediaData.title = bean.getTitle();
            shareMediaData.des = bean.getContent();
            shareMediaData.linkurl = bean.getLinkUrl();
            shareToApp(shareMediaData);
        } else {
            if (mOnShareCallback != null) {
                mOnShareCallback.onGetDataFail();
            }
        }
    }

    private void shareToApp(ShareMediaData shareMediaData) {
        // Uses the target stored by the most recent shareTo call at the moment the content
        // arrives.
        switch (mShareTo) {
            case SHARETO_QQ:
                getQQShare().shareToQQ(shareMediaData);
                break;
            case SHARETO_QZONE:
                getQQShare().shareToQzone(shareMediaData);
                break;
            case SHARETO_WEIXIN:
                getWXShare().shareSession(shareMediaData);
                break;
            case SHARETO_WXTIMELINE:
                getWXShare().shareTimeline(shareMediaData);
                break;
            case SHARETO_WEIBO:
                mWeiboShare.share(shareMediaData);
                break;
            default:
                L.d(TAG, "unknow shareto " + mShareTo);
                break;
        }
    }

    /**
     * Checks by the package names of the WeChat and QQ clients; the Weibo check lives in
     * WeiboShare.
     */
    private boolean isWeiXinAppInstalled() {
        return PackageUtil.hasInstalledApp(mActivity, "com.tencent.mm");
    }

    private boolean isQQAppInstalled() {
        return PackageUtil.hasInstalledApp(mActivity, "com.tencent.mobileqq");
    }

    /**
     * onGetDataFail covers a missing client app and a failed or empty content fetch. onShareFail
     * covers a platform failure and an unknown target in shareTo.
     */
    public interface OnShareCallback {

        void onShareSuccess();

        void onShareFail();

        void onGetDataFail();
    }
}
