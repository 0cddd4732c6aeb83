/*
 * Publishes a new live trailer, or edits an existing one, for the logged-in user with one POST,
 * and reports the outcome to IPublishCallback as true or false. The request carries the current
 * user id from UserInfoManager together with the content and the live flag.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.Toast;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布/修改直播预告
 */
public class PublishTrailerPresenter extends BasePresenter {

    private final String URL_PUBLISH_TRAILER = "/live/publish-trailer";

    private Context mContext;
    private IPublishCallback mCallback;

    public PublishTrailerPresenter(Context context, IPublishCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * @param content   预告内容 JSON（文字、链接、地点、图片）
     * @param isLive    是否为直播中发布
     * @param trailerId 修改已有预告时的 id，新发布为空
     */
    public void publish(String content, boolean isLive, String trailerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("content", content);
        params.put("isLive", isLive);
        // Leaving the key out for a null or empty id is what makes the request a new publish
        // rather than an edit.
        if (trailerId != null && trailerId.length() > 0) {
            params.put("trailerId", trailerId);
        }
        post(getUrl(URL_PUBLISH_TRAILER), params, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_PUBLISH_TRAILER)) {
            mCallback.onPublishResult(true);
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // The server message is shown for every failed request; after that, only a failure on this
        // presenter's own URL reports false to the callback.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
        if (url.contains(URL_PUBLISH_TRAILER)) {
            mCallback.onPublishResult(false);
        }
    }

    public interface IPublishCallback {
        void onPublishResult(boolean success);
    }
}
