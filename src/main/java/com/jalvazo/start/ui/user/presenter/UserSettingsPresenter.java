/*
 * Fetches the current user's settings and switches the live-start notice on or off, sending the
 * user id from UserInfoManager with each request through BasePresenter's get and post. The
 * settings reply is parsed into a UserSettingsBean in asyncExecute. onSucceed then casts the
 * result model's data model to that type before handing it to the callback. Replies are routed by
 * which path the url contains, and every failure shows the server message as a toast.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.Toast;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.jalvazo.start.ui.user.model.UserSettingsBean;

/**
 * 用户设置：读取设置、开关开播提醒
 */
public class UserSettingsPresenter extends BasePresenter {

    /**
     * getUrl joins these paths onto the request url, and the handlers below match replies with
     * url.contains. Neither path may therefore appear inside the url of the other request.
     */
    private final String URL_SETTINGS = "/user/settings";
    private final String URL_UPDATE_LIVE_NOTICE = "/user/update-live-notice";

    private Context mContext;
    private IUserSettingsCallback mCallback;

    public UserSettingsPresenter(Context context, IUserSettingsCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void requestSettings() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(URL_SETTINGS), params, mContext);
    }

    public void updateLiveNotifition(boolean receiveLiveNotice) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        // Goes out as a boolean value, not as text. On success only onLiveNoticePostSuccess fires;
        // the new value is not kept here.
        params.put("receiveLiveNotice", receiveLiveNotice);
        post(getUrl(URL_UPDATE_LIVE_NOTICE), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_SETTINGS)) {
            // Any other url falls through to BasePresenter, so onSucceed's cast applies only to
            // the settings reply parsed here.
            return JSON.parseObject(resultModel.getData(), UserSettingsBean.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // With no callback, successful replies are dropped silently, but failures still reach
        // onFailure and show a toast.
        if (mCallback == null) {
            return;
        }
        if (url.contains(URL_SETTINGS)) {
            mCallback.onUserSettingsData((UserSettingsBean) resultModel.getDataModel());
        } else if (url.contains(URL_UPDATE_LIVE_NOTICE)) {
            mCallback.onLiveNoticePostSuccess();
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // A duration of 0 is Toast.LENGTH_SHORT. The app Toast shows nothing for a null or empty
        // message.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
    }

    public interface IUserSettingsCallback {
        void onUserSettingsData(UserSettingsBean bean);

        void onLiveNoticePostSuccess();
    }
}
