/*
 * Sends text, links or local images to WeChat chats or Moments through the WeChat SDK and passes
 * the outcome to an IWXShareResultListener. The constructor registers the app id and a broadcast
 * receiver for ACTION_WXENTRY_RESP; the isSuccess extra of that broadcast decides success or
 * failure, so results arrive asynchronously. destory unregisters the receiver. shareTimeline and
 * shareSession set the scene and dispatch on mediaType (1 text, 2 link, 3 image). Links may first
 * fetch a thumbnail through ThumbImageDownload, which calls back into callBack to finish the send.
 */
package com.jalvazo.start.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvazo.start.R;
import com.jalvazo.start.util.Toast;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.thinkdit.lib.util.StringUtil;

public class WXShare implements ThumbImageDownload.IDownloadCallBack {
    public static final String WX_PACKAGENAME = "com.tencent.mm";

    public interface IWXShareResultListener {
        void onWxShareSuccess();

        void onWxShareFail();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_WXENTRY_RESP")) {
                // A broadcast without the isSuccess extra counts as a failure.
                boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
                if (isSuccess) {
                    shareSuccess();
                } else {
                    shareFail();
                }
            }
        }
    };

    private Context mContext;
    private IWXAPI mApi;
    private IWXShareResultListener mListener;

    public WXShare(Context context, IWXShareResultListener listener) {
        mContext = context;
        mListener = listener;
        // The same id from the wx_id string resource both creates the API and registers the app.
        String wxId = context.getString(R.string.wx_id);
        mApi = WXAPIFactory.createWXAPI(context, wxId);
        mApi.registerApp(wxId);
        registerBoradcastReceiver();
    }

    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_WXENTRY_RESP");
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void shareSuccess() {
        if (mListener != null) {
            mListener.onWxShareSuccess();
        }
    }

    private void shareFail() {
        if (mListener != null) {
            mListener.onWxShareFail();
        }
    }

    public boolean isWXAppInstalled() {
        return mApi.isWXAppInstalled();
    }

    /**
     * Any exception from unregistering is ignored. Afterwards the instance holds no API or context
     * and cannot send again.
     */
    public void destory() {
        try {
            mContext.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
        mApi.detach();
        mApi = null;
        mContext = null;
    }

    public void openWX() {
        if (isWXAppInstalled()) {
            mApi.openWXApp();
        } else {
            Toast.makeText(mContext, R.string.share_weixin_not_installed, 0)
                 .show();
        }
    }

    public void shareTimeline(ShareMediaData shareData) {
        if (!isWXAppInstalled()) {
            Toast.makeText(mContext, R.string.share_weixin_not_installed, 0)
                 .show();
            mListener.onWxShareFail();
            return;
        }
        // A Moments post shows the description as its title: title is overwritten with des in the
        // caller's object before dispatch. A mediaType other than 1, 2 or 3 sends nothing and
        // notifies no listener.
        shareData.title = shareData.des;
        if (shareData.mediaType == 1) {
            shareText(shareData, true);
        } else if (shareData.mediaType == 2) {
            shareLink(shareData, true);
        } else if (shareData.mediaType == 3) {
            shareImage(shareData, true);
        }
    }

    public void shareSession(ShareMediaData shareData) {
        if (!isWXAppInstalled()) {
            Toast.makeText(mContext, R.string.share_weixin_not_installed, 0)
                 .show();
            mListener.onWxShareFail();
            return;
        }
        if (shareData.mediaType == 1) {
            shareText(shareData, false);
        } else if (shareData.mediaType == 2) {
            shareLink(shareData, false);
        } else if (shareData.mediaType == 3) {
            shareImage(shareData, false);
        }
    }

    private void shareText(ShareMediaData shareData, boolean isCircle) {
        WXTextObject textObject = new WXTextObject();
        // The text sent is shareData.title, so for Moments it equals des after the overwrite in
        // shareTimeline.
        textObject.text = shareData.title;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = shareData.des;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }

    private void shareLink(ShareMediaData shareData, boolean isCircle) {
        // The callback and scene flag are stored on the data so that the asynchronous callBack
        // path can finish with sendWebpage.
        shareData.callBack = this;
        shareData.isCircle = isCircle;
        Toast.makeText(mContext, R.string.share_jumping, 0)
             .show();
        // A live bitmap is reused. Otherwise a non-empty imageurl is downloaded first, and without
        // a url the page is sent with the default thumbnail.
        if (shareData.bitmap != null && !shareData.bitmap.isRecycled()) {
            sendWebpage(shareData);
        } else {
            if (!StringUtil.isNullorEmpty(shareData.imageurl)) {
                new ThumbImageDownload(mContext, shareData).execute();
            } else {
                sendWebpage(shareData);
            }
        }
    }

    private void shareImage(final ShareMediaData shareData, boolean isCircle) {
        shareData.callBack = this;
        shareData.isCircle = isCircle;
        Toast.makeText(mContext, R.string.share_jumping, 0)
             .show();
        WXImageObject imageObj = new WXImageObject();
        imageObj.imagePath = shareData.imageurl;
        WXMediaMessage msg = new WXMediaMessage(imageObj);

        // imageurl is read as a local file path here. If it cannot be decoded, the listener is
        // told of failure and nothing is sent.
        Bitmap bmp = BitmapFactory.decodeFile(shareData.imageurl);
        if (bmp == null) {
            shareFail();
            return;
        }
        // The full image is scaled to 150 by 150 for the thumbnail and then recycled, since only
        // the scaled copy is used after this.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = ThumbImageUtils.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = shareData.isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }

    private void sendWebpage(ShareMediaData shareData) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareData.linkurl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = shareData.des;
        msg.title = shareData.title;
        // A recycled bitmap cannot be encoded, so it falls back to the default thumbnail, as a
        // null one does.
        if (shareData.bitmap != null && !shareData.bitmap.isRecycled()) {
            msg.thumbData = ThumbImageUtils.bmpToByteArray(shareData.bitmap, false);
        } else {
            msg.thumbData = ThumbImageUtils.getDefaultThumbData(mContext);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareData.isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }

    @Override
    public void callBack(ShareMediaData shareData) {
        // ThumbImageDownload calls this with bitmap set or null, and sendWebpage handles both
        // cases.
        sendWebpage(shareData);
    }

    private static String buildTransaction(final String type) {
        // Appends the current millis to the type; for example, "webpage" at 1000 ms gives
        // "webpage1000". A null type gives the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
