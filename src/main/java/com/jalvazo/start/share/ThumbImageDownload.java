/*
 * Loads a share thumbnail from the data's imageurl with Glide at 150 by 150 through
 * GlideShareTransform, stores it in the data's bitmap, and hands the data back through the data's
 * own callBack. Success and failure each end in a callBack call, with bitmap null on failure or
 * for an unknown drawable type, so the sender goes on either way.
 */
package com.jalvazo.start.share;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

public class ThumbImageDownload {

    public static interface IDownloadCallBack {
        void callBack(ShareMediaData shareData);
    }

    private Context         mContext;
    private ShareMediaData  mMediaData;
    private static String TAG = "ThumbImageDownload";

    public ThumbImageDownload(Context context, ShareMediaData mediaData) {
        mContext = context;
        mMediaData = mediaData;
    }

    /**
     * mMediaData.callBack must be set before this runs; WXShare.shareLink and
     * WeiboShare.sendMessage both set it first.
     */
    public void execute() {
        SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>(150, 150) {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // A still image arrives as a GlideBitmapDrawable, and a GIF yields its first
                // frame. Any other drawable leaves bitmap null, which the senders treat as no
                // thumbnail.
                if (resource.getCurrent() instanceof GlideBitmapDrawable) {
                    mMediaData.bitmap = ((GlideBitmapDrawable) resource.getCurrent()).getBitmap();
                } else if (resource instanceof GifDrawable) {
                    mMediaData.bitmap = ((GifDrawable) resource).getFirstFrame();
                } else {
                    mMediaData.bitmap = null;
                }
                mMediaData.callBack.callBack(mMediaData);
            }
        };
        RequestListener<String, GlideDrawable> mGlideListener = new RequestListener<String, GlideDrawable>() {

            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                // continue sharing without a thumbnail
                mMediaData.bitmap = null;
                mMediaData.callBack.callBack(mMediaData);
                // Returning true marks the failure as handled, so Glide passes no failure on to
                // the target after the callback above.
                return true;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                // Returning false lets Glide deliver the drawable to the target, where the
                // callback runs.
                return false;
            }
        };
        Glide.with(mContext)
                .load(mMediaData.imageurl)
                .listener(mGlideListener)
                .transform(new GlideShareTransform(mContext))
                .into(target);
    }
}
