/*
 * Wraps the Tencent SDK to share content to QQ chat or Qzone and relays the outcome to an
 * IQQShareResultListener. Each share first checks that the QQ app is installed. It then fills a
 * Bundle from ShareMediaData according to its mediaType and hands it to the SDK, with this object
 * as the listener. The host Activity must forward its onActivityResult here so the SDK can deliver
 * onComplete, onError or onCancel.
 */
package com.jalvazo.start.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.util.Toast;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.PackageUtil;

import java.util.ArrayList;

public class QQShare implements IUiListener {

    public static final String QQ_PACKAGENAME = "com.tencent.mobileqq";

    private static final String TAG = "QQShare";

    private Activity mContext;
    /**
     * Must be non-null, since it is called without a check on every outcome, including the
     * missing-app path.
     */
    private IQQShareResultListener mListener;
    private Tencent mTencent;

    public interface IQQShareResultListener {
        void onQQShareSuccess();

        void onQQShareFail();
    }


    public QQShare(Activity context, IQQShareResultListener listener) {
        mContext = context;
        mListener = listener;
        // The Tencent instance is built from the app id string resource and the application
        // context.
        mTencent = Tencent.createInstance(
                mContext.getResources().getString(R.string.tencent_appid),
                mContext.getApplicationContext());
    }

    public boolean isQQAPPinstalled() {
        return PackageUtil.hasInstalledApp(mContext, QQ_PACKAGENAME);
    }

    public void openQQ() {
        if (isQQAPPinstalled()) {
            PackageUtil.openApp(mContext, QQ_PACKAGENAME);
        } else {
            Toast.makeText(mContext, R.string.share_QQ_not_installed,
                    0).show();
        }
    }

    public void shareToQQ(ShareMediaData shareMediaData) {
        if (!isQQAPPinstalled()) {
            Toast.makeText(mContext, R.string.share_QQ_not_installed,
                    0).show();
            // Without QQ installed the listener gets a failure at once and no SDK call is made.
            mListener.onQQShareFail();
            return;
        }
        Toast.makeText(mContext, R.string.share_jumping, 0).show();

        final Bundle bundle = new Bundle();
        // Image shares carry only the local image path. Text and webpage shares carry a title and
        // summary, and only webpages add a link and an image URL.
        if (shareMediaData.mediaType == ShareMediaData.MEDIATYPE_IMAGE) {
            // 本地图片
            bundle.putInt("req_type", 5);
            bundle.putString("imageLocalUrl",
                    shareMediaData.imageurl);
            bundle.putInt("cflag", 2);

        } else {
            bundle.putString("title",
                    shareMediaData.title);

            bundle.putString("summary", shareMediaData.des);

            if (shareMediaData.mediaType == ShareMediaData.MEDIATYPE_WEBPAGE) {

                bundle.putInt("req_type", 1);

                bundle.putString("targetUrl",
                        shareMediaData.linkurl);

                bundle.putString("imageUrl",
                        shareMediaData.imageurl);
            } else {
                // Any other media type, such as MEDIATYPE_TEXT, gets this request type and no
                // link.
                bundle.putInt("req_type", 6);
            }
        }

        mTencent.shareToQQ(mContext, bundle, this);
    }


    public void shareToQzone(ShareMediaData shareMediaData) {
        if (!isQQAPPinstalled()) {
            Toast.makeText(mContext, R.string.share_QQ_not_installed,
                    0).show();
            mListener.onQQShareFail();
            return;
        }
        Toast.makeText(mContext, R.string.share_jumping, 0).show();
        final Bundle bundle = new Bundle();
        // Images go through publishToQzone with a one-element image list and an empty summary.
        // Every other type, text included, uses shareToQzone with a link and an image list.
        if (shareMediaData.mediaType == ShareMediaData.MEDIATYPE_IMAGE) {
            // 本地图片
            bundle.putInt("req_type", 3);
            bundle.putString("summary", "");
            ArrayList<String> imageList = new ArrayList<String>(1);
            imageList.add(shareMediaData.imageurl);
            bundle.putStringArrayList("imageUrl",
                    imageList);
            mTencent.publishToQzone(mContext, bundle, this);
        } else {
            bundle.putString("title", shareMediaData.title);
            bundle.putString("summary", shareMediaData.des);
            bundle.putString("targetUrl",
                    shareMediaData.linkurl);
            bundle.putInt("req_type", 1);
            ArrayList<String> imageList = new ArrayList<String>(1);
            imageList.add(shareMediaData.imageurl);
            bundle.putStringArrayList("imageUrl",
                    imageList);
            mTencent.shareToQzone(mContext, bundle, this);
        }
    }


    @Override
    public void onComplete(Object o) {
        L.d(TAG,"onComplete");
        mListener.onQQShareSuccess();
    }

    @Override
    public void onError(UiError uiError) {
        L.d(TAG,"onerror code:"+uiError.errorCode +", msg:"
                +uiError.errorMessage+", detail:"+uiError.errorDetail);
        mListener.onQQShareFail();
    }

    @Override
    public void onCancel() {
        // A cancelled share is reported to the listener as a failure.
        L.d(TAG,"cancel");
        mListener.onQQShareFail();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }
}
