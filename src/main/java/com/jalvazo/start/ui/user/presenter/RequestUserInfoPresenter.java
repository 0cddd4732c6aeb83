/*
 * Reloads the logged-in user's own profile and passes the parsed User to UserInfoUpdatedListener.
 * requestUserInfo reads the id from UserInfoManager, asyncExecute turns the response body into a
 * User, and onSucceed casts that object back and forwards it. Failures are not overridden, so only
 * BasePresenter handles them and the listener is not called.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;
import com.jalvazo.start.ui.user.model.User;

/**
 * 刷新当前登录用户的信息（余额、等级、相册等）
 */
public class RequestUserInfoPresenter extends BasePresenter {

    private final String URL_USER_INFO = "/user/user-info";

    private Context mContext;
    private UserInfoUpdatedListener mListener;

    public RequestUserInfoPresenter(Context context, UserInfoUpdatedListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void requestUserInfo() {
        String userId = UserInfoManager.getManager(mContext).getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The same id is sent as both userId and visitorId, so the profile is requested as seen by
        // its own owner.
        params.put("visitorId", userId);
        get(getUrl(URL_USER_INFO), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_USER_INFO)) {
            return JSON.parseObject(resultModel.getData(), User.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_USER_INFO)) {
            mListener.onUserInfoUpdatedSucceed((User) resultModel.getDataModel());
        }
    }

    public interface UserInfoUpdatedListener {
        void onUserInfoUpdatedSucceed(User userInfo);
    }
}
