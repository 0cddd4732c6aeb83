/*
 * Shares text, links or local images to Weibo through the Weibo share SDK and maps the SDK's
 * response codes to an IWeiboShareResultListener. The host Activity forwards onCreate and
 * onNewIntent, so response intents are checked and turned into a SendMessageToWeiboResponse for
 * onResponse. share first checks that the app is installed and supports the API, then sendMessage
 * dispatches on mediaType (1 text, 2 link, 3 image). A link with an imageurl first fetches a
 * thumbnail through ThumbImageDownload and finishes in callBack.
 */
package com.jalvazo.start.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvazo.start.R;
import com.jalvazo.start.util.Toast;
import com.sina.weibo.sdk.ApiUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboResponse;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

public class WeiboShare implements ThumbImageDownload.IDownloadCallBack, IWeiboHandler.Response {
    private static final String TAG = "WeiboShare";

    public static interface IWeiboShareResultListener {
        void onWeiboShareSuccess();

        void onWeiboShareFail();
    }

    /**
     * The host Activity, used as the context, for sendRequest and for the package checks on
     * responses.
     */
    private Activity mContext;
    private IWeiboShareAPI mWeiboShareAPI = null;
    private IWeiboShareResultListener mListener;

    public WeiboShare(Activity context, IWeiboShareResultListener listener) {
        mContext = context;
        mListener = listener;
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, mContext.getString(R.string.sina_key));
        mWeiboShareAPI.registerApp();
    }

    public void onCreate(Bundle savedInstanceState, Intent intent) {
        // Only a recreated Activity handles its intent here; a fresh launch without saved state
        // does not.
        if (savedInstanceState != null) {
            handleWeiboResponse(intent);
        }
    }

    public void onNewIntent(Intent intent) {
        handleWeiboResponse(intent);
    }

    /**
     * Returns true only when the intent carries a transaction and its sender passes the check
     * below. An intent without a transaction is logged and otherwise ignored.
     */
    private boolean handleWeiboResponse(Intent intent) {
        boolean result = false;
        String appPackage = intent.getStringExtra("_weibo_appPackage");
        String transaction = intent.getStringExtra("_weibo_transaction");

        Activity activity = mContext;
        String calledPackage = activity.getCallingPackage();
        L.d(TAG, "handleWeiboResponse getCallingPackage : " + calledPackage);
        if (TextUtils.isEmpty(transaction)) {
            L.e(TAG, "handleWeiboResponse faild intent _weibo_transaction is null");
        } else {
            // The sender is accepted when it has a valid Weibo signature or when it is this app's
            // own package.
            if (ApiUtils.validateWeiboSign(mContext, appPackage) || appPackage.equals(activity.getPackageName())) {
                SendMessageToWeiboResponse response = new SendMessageToWeiboResponse(intent.getExtras());
                onResponse(response);
                result = true;
            } else {
                L.e(TAG, "handleWeiboResponse faild appPackage validateSign faild");
            }
        }
        return result;
    }

    public boolean isWeiboAppInstalled() {
        return mWeiboShareAPI.isWeiboAppInstalled();
    }

    public void share(ShareMediaData shareData) {
        // Both failure paths call the listener directly, so it must be non-null. An app that does
        // not support the API fails without a toast.
        if (!mWeiboShareAPI.isWeiboAppInstalled()) {
            mListener.onWeiboShareFail();
            Toast.makeText(mContext, R.string.share_weibo_not_installed, 0)
                 .show();
            return;
        }

        if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
            sendMessage(shareData);
        } else {
            mListener.onWeiboShareFail();
        }
    }

    private void sendMessage(ShareMediaData shareData) {
        Toast.makeText(mContext, R.string.share_jumping, 0)
             .show();
        if (shareData.mediaType == 1) {
            WeiboMessage weiboMessage = new WeiboMessage();
            weiboMessage.mediaObject = getTextObj(shareData.title, shareData.des);
            SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
            // Each request's transaction is the current time in millis, as a string.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.message = weiboMessage;
            mWeiboShareAPI.sendRequest(mContext, request);
        } else if (shareData.mediaType == 2) {
            // The callback is set before the possible download so that callBack can finish the
            // send.
            shareData.callBack = this;

            if (!StringUtil.isNullorEmpty(shareData.imageurl)) {
                new ThumbImageDownload(mContext, shareData).execute();
            } else {
                sendWebpageMessage(shareData);
            }
        } else if (shareData.mediaType == 3) {
            WeiboMessage weiboMessage = new WeiboMessage();
            ImageObject imageObject = new ImageObject();
            // imageurl is handed to the SDK as a local image path and is not downloaded.
            imageObject.imagePath = shareData.imageurl;
            weiboMessage.mediaObject = imageObject;
            SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.message = weiboMessage;
            mWeiboShareAPI.sendRequest(mContext, request);
        }
    }

    private void sendWebpageMessage(ShareMediaData shareData) {
        // A null or recycled thumbnail is replaced with the default bitmap before the message is
        // built.
        if (shareData.bitmap == null || shareData.bitmap.isRecycled()) {
            shareData.bitmap = ThumbImageUtils.getDefaultBitmap(mContext);
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = getTextObj(shareData.title, shareData.des);
        // The same bitmap serves as the page thumbnail and as the attached image.
        WebpageObject mediaObject = getWebpageObj("", "", shareData.linkurl, shareData.bitmap);
        ImageObject imageObject = getImageObj(shareData.bitmap);

        weiboMessage.textObject = textObject;
        weiboMessage.mediaObject = mediaObject;
        weiboMessage.imageObject = imageObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        mWeiboShareAPI.sendRequest(mContext, request);
    }

    private ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    private TextObject getTextObj(String text, String des) {
        TextObject textObject = new TextObject();
        // Both the text and the description are taken from des.
        textObject.text = des;
        textObject.description = des;
        return textObject;
    }

    private WebpageObject getWebpageObj(String text, String des, String url, Bitmap bitmap) {
        WebpageObject mediaObject = new WebpageObject();
        // Each page object gets a fresh GUID as its identify value.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = des;
        mediaObject.description = des;
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = url;
        return mediaObject;
    }

    @Override
    public void callBack(ShareMediaData shareData) {
        sendWebpageMessage(shareData);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        L.d(TAG, "Error Message: " + baseResp.errMsg);
        if (baseResp != null) {
            // 0 ok, 1 cancelled, 2 failed
            switch (baseResp.errCode) {
                case 0:
                    mListener.onWeiboShareSuccess();
                    break;
                case 1:
                    mListener.onWeiboShareFail();
                    break;
                case 2:
                    mListener.onWeiboShareFail();
                    L.d(TAG, "Error Message: " + baseResp.errMsg);
                    break;
                default:
                    break;
            }
        }
    }
}
