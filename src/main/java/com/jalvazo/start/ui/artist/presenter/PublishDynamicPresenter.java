/*
 * Publishes timeline posts of three kinds, video, picture-with-text and live replay, by posting to
 * one endpoint with a different mediaType. A video post first uploads the local cover and video
 * through VideoUploadPresenter, caches the returned remote URLs for that local pair, and then
 * posts them, relaying upload progress to the callback through mHandler. When location reporting
 * is on, a StarTLocationManager feeds onLocationResult, which stores the city that video posts
 * later carry. The server's answer for the post path reaches the callback as true or false, and
 * onDestroy releases the uploader and stops the location manager.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.amap.api.location.AMapLocation;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.StarTLocationManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.user.presenter.VideoUploadPresenter;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PublishDynamicPresenter extends BasePresenter implements StarTLocationManager.OnLocationCallback {
    private final String URL_POSTDYNAMIC = "/timeline/post-timeline";
    private static final String TAG = "publishDynamic";
    /**
     * Message codes for mHandler. This class only sends MAS_PROGRESS, whose obj holds the
     * formatted progress text; the other two cases do nothing.
     */
    private static final int MAS_START = 1;
    private static final int MAS_PROGRESS = 2;
    private static final int MAS_RESULT = 3;
    private Context mContext;
    private OnPublishDynamicCallback mCallback;
    private VideoUploadPresenter mVideoPresenter;
    /**
     * Remote URLs from finished uploads, keyed by local picture path plus local video path, so
     * publishing the same files again, for example after the post itself failed, skips the upload.
     */
    private Map<String, SavedUrlModel> mSavedUrlModelList;
    /**
     * Last city from the location callback; it stays empty until a fix arrives, and an empty value
     * is never sent.
     */
    private String mCity = "";
    private StarTLocationManager mStarTLocationManager;
    private StarTLocationManager.OnLocationCallback mOnLocationCallback;
    /**
     * Controls both whether the location manager is started and whether the city is added to video
     * posts.
     */
    private boolean mReportLocation = true;

    public PublishDynamicPresenter(Context context, OnPublishDynamicCallback callback) {
        // The two-argument form leaves location reporting off.
        this(context, callback, false);
    }

    public PublishDynamicPresenter(Context context, OnPublishDynamicCallback callback, boolean needReportCity) {
        mContext = context;
        mCallback = callback;
        mSavedUrlModelList = new HashMap<>();
        mReportLocation = needReportCity;
        if (mReportLocation) {
            // The presenter is its own location callback, so fixes arrive in onLocationResult.
            mStarTLocationManager = new StarTLocationManager(context, this);
            mStarTLocationManager.start();
        }
    }

    public void setNeedReportLocation(boolean isReport) {
        mReportLocation = isReport;
        // The manager is created and started at most once; switching reporting off later does not
        // stop it, but it does keep the city out of the post parameters.
        if (mReportLocation && mStarTLocationManager == null) {
            mStarTLocationManager = new StarTLocationManager(mContext, this);
            mStarTLocationManager.start();
        }
    }

    public void setLocationCallback(StarTLocationManager.OnLocationCallback callback) {
        mOnLocationCallback = callback;
    }

    public void publishVideoDynamic(final String message, final String title, final String localPicUrl, final String localVideoUrl) {
        final String key = localPicUrl + localVideoUrl;
        SavedUrlModel model = mSavedUrlModelList.get(key);
        // Uploads again unless both remote URLs for this exact pair are cached; a cached entry
        // with either URL empty counts as missing.
        if (model == null || StringUtil.isNullorEmpty(model.mOssPicUrl) || StringUtil.isNullorEmpty(model.mOssVideoUrl)) {
            mCallback.onPublishStart();
            // Shows 0% right away, before the first progress event.
            mCallback.onPublishProgress(getUploadProgressStr(0));
            mVideoPresenter = new VideoUploadPresenter(mContext, new VideoUploadPresenter.IVideoUploadListener() {
                @Override
                public void onFileUploadProgress(long currentSize, long totalSize) {
                    // Multiplying before dividing keeps integer division from truncating to zero:
                    // 512 of 2048 bytes gives 51200 / 2048 = 25.
                    long progress = 100 * currentSize / totalSize;
                    L.d(TAG, "progress " + progress);
                    // Sent through mHandler so that onPublishProgress runs on the looper thread
                    // that created this presenter rather than directly on whatever thread reports
                    // upload progress.
                    mHandler.sendMessage(mHandler.obtainMessage(MAS_PROGRESS, getUploadProgressStr(progress)));
                }

                @Override
                public void onFileUploadedSuccess(String imgUrl, String videoUrl) {
                    L.d(TAG, "upload success " + imgUrl + "    " + videoUrl);
                    SavedUrlModel pullSavedUrlModel = new SavedUrlModel();
                    pullSavedUrlModel.mOssPicUrl = imgUrl;
                    pullSavedUrlModel.mOssVideoUrl = videoUrl;
                    // The URLs are cached before posting, so a failed post can be retried without
                    // uploading again.
                    mSavedUrlModelList.put(key, pullSavedUrlModel);
                    postVideoDynamic(message, imgUrl, videoUrl, title);
                }

                @Override
                public void onFileUploadedFailure() {
                    L.d(TAG, "upload Failure ");
                    // An upload failure ends the publish with false, and nothing is cached.
                    mCallback.onPublishDynamicResult(false);
                }
            });
            mVideoPresenter.startUpload(localPicUrl, localVideoUrl);
        } else {
            postVideoDynamic(message, model.mOssPicUrl, model.mOssVideoUrl, title);
        }
    }

    public void postVideoDynamic(String message, String picUrl, String videoUrl, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("mediaType", "VIDEO");
        params.put("message", message);
        params.put("picUrl", picUrl);
        params.put("videoUrl", videoUrl);
        params.put("title", title);
        // Only video posts carry the city, and only while reporting is enabled.
        if (!StringUtil.isNullorEmpty(mCity) && mReportLocation) {
            params.put("city", mCity);
        }
        post(getUrl(URL_POSTDYNAMIC), params, mContext);
    }

    public void publishPicDynamic(String message, String urls) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("mediaType", "PIC_TXT");
        params.put("message", message);
        // The caller's urls string is sent as is under picUrl.
        params.put("picUrl", urls);
        post(getUrl(URL_POSTDYNAMIC), params, mContext);
    }

    private String getUploadProgressStr(long percent) {
        // Fills the upload_progress resource with the percent and a percent sign, so 25 becomes
        // "25%" inside that text.
        return mContext.getString(R.string.upload_progress, String.valueOf(percent) + "%");
    }

    public void publishReplayDynamic(String roomId, String posterUrl, String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("mediaType", "REPLAY");
        // An empty poster or title is left out of the request rather than sent as an empty value.
        if (!StringUtil.isNullorEmpty(posterUrl)) {
            params.put("picUrl", posterUrl);
        }
        params.put("liveRoomId", roomId);
        if (!StringUtil.isNullorEmpty(title)) {
            params.put("message", title);
        }
        post(getUrl(URL_POSTDYNAMIC), params, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel result) throws JSONException, RemoteException {
        super.onSucceed(url, result);
        // Only the post path is reported to the callback; other URLs get just the base handling.
        if (url.contains(URL_POSTDYNAMIC)) {
            if (mCallback != null)
                mCallback.onPublishDynamicResult(true);
        }
    }

    @Override
    public void onFailure(String url, ResultModel result) {
        super.onFailure(url, result);
        if (url.contains(URL_POSTDYNAMIC)) {
            // On a failed post the server message is shown and the callback gets false.
            Toast.makeText(mContext, result.getMessage(), 0).show();
            if (mCallback != null)
                mCallback.onPublishDynamicResult(false);
        }
    }

    private static class SavedUrlModel {
        private String mOssPicUrl;
        private String mOssVideoUrl;
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs this presenter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MAS_START:
                    break;
                case MAS_PROGRESS:
                    mCallback.onPublishProgress((String) msg.obj);
                    break;
                case MAS_RESULT:
                    break;
            }
        }
    };

    public void onDestroy() {
        // The uploader exists only if a video upload was started, and the location manager only if
        // reporting was turned on, hence the null checks.
        if (mVideoPresenter != null)
            mVideoPresenter.destroy();
        if (mStarTLocationManager != null) {
            mStarTLocationManager.stop();
        }
    }

    public interface OnPublishDynamicCallback {
        void onPublishProgress(String progress);

        void onPublishStart();

        void onPublishDynamicResult(boolean success);
    }

    @Override
    public void onLocationResult(AMapLocation location) {
        // A null location is ignored and the previous city is kept.
        if (null != location) {
            mCity = location.getCity();
            // After the city is stored, the fix is forwarded to the optional listener set through
            // setLocationCallback.
            if (mOnLocationCallback != null) {
                mOnLocationCallback.onLocationResult(location);
            }
        }
    }

    @Override
    public void onLocationError() {
        // Errors only reach the optional listener; the stored city stays as it was.
        if (mOnLocationCallback != null) {
            mOnLocationCallback.onLocationError();
        }
    }
}
