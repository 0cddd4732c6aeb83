/*
 * Fetches the current live-room information for a publisher and hands it to a callback.
 * getDynamicLiveInfo sends a GET to the live-info path through the inherited request helpers.
 * asyncExecute turns the response data into a DynamicLiveInfoBean, and onSucceed casts the
 * result's data model to that type and passes it on. A failure on any URL only shows the server
 * message as a short toast, and the callback is not called then.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.content.Context;
import android.os.RemoteException;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.model.DynamicLiveInfoBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Function:请求当前直播间相关信息
 */
public class DynamicLiveInfoPresenter extends BasePresenter {
    /**
     * Responses are told apart by whether their URL contains this path, so parsing and delivery
     * here apply only to this endpoint.
     */
    private final String URL_LIVEINFO = "/timeline/current-live-info";
    private Context mContext;
    private IGetDynamicLiveInfoCallback mCallback;

    public DynamicLiveInfoPresenter(Context context, IGetDynamicLiveInfoCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void getDynamicLiveInfo(String publisherId) {
        Map<String, Object> params = new HashMap<>();
        // The signed-in user's id is sent alongside the publisher whose live info is wanted.
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        params.put("publisherId", publisherId);
        get(getUrl(URL_LIVEINFO), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel result) {
        if (url.contains(URL_LIVEINFO)) {
            return JSON.parseObject(result.getData(), DynamicLiveInfoBean.class);
        } else {
            // Other URLs keep the base class parsing.
            return super.asyncExecute(url, result);
        }
    }

    @Override
    public void onSucceed(String url, ResultModel result) throws JSONException, RemoteException {
        super.onSucceed(url, result);
        if (url.contains(URL_LIVEINFO)) {
            // With no callback the parsed result is simply dropped.
            if (mCallback != null)
                mCallback.onDynamicInfoResult((DynamicLiveInfoBean) result.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel result) {
        super.onFailure(url, result);
        Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public interface IGetDynamicLiveInfoCallback {
        void onDynamicInfoResult(DynamicLiveInfoBean info);
    }
}
