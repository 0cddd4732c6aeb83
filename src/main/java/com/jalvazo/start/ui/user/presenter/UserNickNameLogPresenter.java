/*
 * Requests the nickname change data for the logged-in user and passes the parsed UserNicknameBean
 * to IUserNicknameLogCallback. getNickNameLog sends the user id, asyncExecute parses the body, and
 * onSucceed casts it back. Nothing here reacts to a failure, and the callback is not called for
 * one.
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
import com.jalvazo.start.ui.user.model.UserNicknameBean;

/**
 * 修改昵称的费用
 */
public class UserNickNameLogPresenter extends BasePresenter {

    private final String URL_NICKNAME_LOG = "/user/nickname-log";

    private Context mContext;
    private IUserNicknameLogCallback mCallback;

    public UserNickNameLogPresenter(Context context, IUserNicknameLogCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void getNickNameLog() {
        Map<String, Object> params = new HashMap<>();
        // The id is read from UserInfoManager at call time, so each request uses whoever is logged
        // in then.
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(URL_NICKNAME_LOG), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_NICKNAME_LOG)) {
            return JSON.parseObject(resultModel.getData(), UserNicknameBean.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // If no callback was given, the parsed result is discarded.
        if (url.contains(URL_NICKNAME_LOG) && mCallback != null) {
            mCallback.onUserNicknameData((UserNicknameBean) resultModel.getDataModel());
        }
    }

    public interface IUserNicknameLogCallback {
        void onUserNicknameData(UserNicknameBean bean);
    }
}
