/*
 * Loads the guest camera list for a live room and passes it to one callback. requestCameraList
 * sends the room id, and asyncExecute parses the response as a list of GuestCameraInfo. onSucceed
 * forwards that list. Failures go through interceptFailure first; only failures it does not handle
 * lead to a toast and a null list for the callback.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.live.model.GuestCameraInfo;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class LiveGuestCameraListPresenter extends BasePresenter {

    private final String URL_LIST_GUESTS = "/live/list-guests";

    private Context mContext;
    private ILiveGuestPushCallback mILivePushCallback;

    public LiveGuestCameraListPresenter(Context context,ILiveGuestPushCallback iLiveGuestPushCallback) {
        mContext = context;
        mILivePushCallback = iLiveGuestPushCallback;
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_LIST_GUESTS)) {
            return JSON.parseArray(resultModel.getData(), GuestCameraInfo.class);
        } else {
            return super.asyncExecute(url, resultModel);
        }
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // The callback is called here without a null check, so it must be set before a successful
        // response arrives.
        super.onSucceed(url, resultModel);
        if (url.contains(URL_LIST_GUESTS)) {
            List<GuestCameraInfo> guestCameraInfos = (List<GuestCameraInfo>) resultModel.getDataModel();
            mILivePushCallback.onLiveGuestCameraList(guestCameraInfos);
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        // When interceptFailure reports that it handled the failure, nothing else runs and the
        // callback gets no null list.
        if (interceptFailure(mContext, resultModel)) return;
        if (url.contains(URL_LIST_GUESTS)) {
            // Otherwise the server message is shown and the callback receives null to signal
            // failure. Both only happen when a callback is set.
            if (mILivePushCallback != null) {
                Toast.makeText(mContext,resultModel.getMessage(),Toast.LENGTH_SHORT).show();
                mILivePushCallback.onLiveGuestCameraList(null);
            }
        }
    }

    public void requestCameraList(String liveId) {
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", liveId);
        get(getUrl(URL_LIST_GUESTS), param, mContext);
    }

    public interface ILiveGuestPushCallback {
        void onLiveGuestCameraList(List<GuestCameraInfo> guestCameraInfo);
    }

}
