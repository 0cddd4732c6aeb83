/*
 * Reads and updates the current user's live cover picture. getLiveCover sends a get request and
 * modifyLiveCover sends a post request, and both carry the user id. Only the read response is
 * parsed, into LiveCoverData. onSucceed and onFailure use the URL to pick which pair of
 * LiveCoverCallBack methods to call. Every failure also shows a long toast with the server
 * message.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.model.LiveCoverData;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LiveCoverPresenter extends BasePresenter {

    private Context mContext;
    private LiveCoverCallBack mCallBack;

    private static final String GET_LIVE_COVER_URL = "/content/live-cover";
    private static final String MODIFY_LIVE_COVER_URL = "/content/modify-live-cover";

    public LiveCoverPresenter(Context context,LiveCoverCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    public void getLiveCover() {
        Map<String, Object> params = new HashMap<>();
        // Both requests take the user id from UserInfoManager on each call, not from a stored
        // value.
        params.put("userId",UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(GET_LIVE_COVER_URL), params, mContext);
    }

    public void modifyLiveCover(String liveCoverUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("coverPicUrl", liveCoverUrl);
        params.put("userId",UserInfoManager.getManager(mContext).getUserId());
        // A successful post carries no parsed model here, because asyncExecute only parses the
        // read endpoint.
        post(getUrl(MODIFY_LIVE_COVER_URL), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(GET_LIVE_COVER_URL)) {
            return JSON.parseObject(resultModel.getData(), LiveCoverData.class);
        } else {
            return super.asyncExecute(url, resultModel);
        }
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // The read callback receives the parsed LiveCoverData, while the modify callback takes no
        // data.
        if (url.contains(GET_LIVE_COVER_URL)) {
            LiveCoverData liveCoverData = (LiveCoverData) resultModel.getDataModel();
            if (mCallBack != null) {
                mCallBack.notifyGetSuccess(liveCoverData);
            }
        } else if (url.contains(MODIFY_LIVE_COVER_URL)) {
            if (mCallBack != null) {
                mCallBack.modifySuccess();
            }
        }
        super.onSucceed(url, resultModel);
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        if (url.contains(GET_LIVE_COVER_URL)) {
            if (mCallBack != null) {
                mCallBack.notifyGetFailed();
            }
        } else if (url.contains(MODIFY_LIVE_COVER_URL)) {
            if (mCallBack != null) {
                mCallBack.modifyFailed();
            }
        }
        // After the matching callback, every failure shows the server message as a long toast.
        // This method does not call super.onFailure, while onSucceed does end with
        // super.onSucceed.
        Toast.makeText(mContext, resultModel.getMessage(), Toast.LENGTH_LONG).show();
    }

    public interface LiveCoverCallBack{
        void notifyGetSuccess(LiveCoverData liveCoverData);
        void notifyGetFailed();
        void modifySuccess();
        void modifyFailed();
    }

}
