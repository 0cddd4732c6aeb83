/*
 * Fetches a short list of recommended lives, parsed as UserMediaInfo, and passes it to one
 * callback method. A null list in that callback means the request failed.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class LiveEndAudiencePresenter extends BasePresenter {

    private Context mContext;

    private onGetRecommendCallback mCallback;
    private String URL_LIVE_END = "/home/recommend-Lives";

    public LiveEndAudiencePresenter (Context context, onGetRecommendCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void getRecommendList() {
        Map<String, Object> params = new HashMap<>();
        // Asks the server for five recommendations.
        params.put("number", 5);
        get(getUrl(URL_LIVE_END), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_LIVE_END)) {
            return JSON.parseArray(resultModel.getData(), UserMediaInfo.class);
        } else {
            return super.asyncExecute(url, resultModel);
        }
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // The base handler runs first, and only then does the list go to the callback.
        super.onSucceed(url, resultModel);
        if (url.contains(URL_LIVE_END)) {
            if (mCallback != null) {
                mCallback.onGetSucceed((List<UserMediaInfo>)resultModel.getDataModel());
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (url.contains(URL_LIVE_END)) {
            if (mCallback != null) {
                // Failure reuses onGetSucceed with null, so a null list is how the callback learns
                // the request failed.
                mCallback.onGetSucceed(null);
            }
        }
    }

    public interface onGetRecommendCallback {
        void onGetSucceed(List<UserMediaInfo> result);
    }
}
