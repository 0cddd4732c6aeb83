/*
 * Fetches another user's profile in one of two forms: a plain User, or a UserWithAuth that also
 * depends on the anchor, operator and live room. The constructor chosen decides which callback is
 * set, and the other stays null. Both requests share one parse step in asyncExecute and one
 * dispatch in onSucceed, and each step decides by URL.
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
import com.jalvazo.start.ui.user.model.UserWithAuth;

/**
 * 查看他人信息：个人主页/私信用 getUserInfo，直播间用户卡片用 getUserInfoWithAuth（带管理权限）
 */
public class UserInfoPresenter extends BasePresenter {

    private final String URL_USER_INFO = "/user/user-info";
    private final String URL_USER_INFO_WITH_AUTH = "/user/user-info-with-auth";

    private Context mContext;
    private IGetUserInfoCallback mCallback;
    /**
     * Each constructor sets only one of the two callbacks, and nothing assigns them later, so the
     * other stays null for the object's lifetime.
     */
    private IGetUserInfoWithAuthCallback mWithAuthCallback;

    public UserInfoPresenter(Context context, IGetUserInfoCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public UserInfoPresenter(Context context, IGetUserInfoWithAuthCallback callback) {
        mContext = context;
        mWithAuthCallback = callback;
    }

    public void getUserInfo(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The viewer is always the logged-in user, taken from UserInfoManager, while userId is the
        // profile being viewed.
        params.put("visitorId", UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(URL_USER_INFO), params, mContext);
    }

    /**
     * @param operatorId 当前用户 id，权限按他在该直播间的身份计算
     */
    public void getUserInfoWithAuth(String userId, String anchorId, String operatorId, String liveRoomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("anchorId", anchorId);
        params.put("operatorId", operatorId);
        params.put("liveRoomId", liveRoomId);
        get(getUrl(URL_USER_INFO_WITH_AUTH), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // URL_USER_INFO_WITH_AUTH 包含 URL_USER_INFO，须先判断
        if (url.contains(URL_USER_INFO_WITH_AUTH)) {
            return JSON.parseObject(resultModel.getData(), UserWithAuth.class);
        } else if (url.contains(URL_USER_INFO)) {
            return JSON.parseObject(resultModel.getData(), User.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // The same ordering is needed here. The nested check also keeps a with-auth response out
        // of the plain branch: if only mCallback is set, such a response is dropped instead of
        // being cast to User.
        if (url.contains(URL_USER_INFO_WITH_AUTH)) {
            if (mWithAuthCallback != null) {
                mWithAuthCallback.onUserInfoWithAuth((UserWithAuth) resultModel.getDataModel());
            }
        } else if (url.contains(URL_USER_INFO) && mCallback != null) {
            mCallback.onUserInfo((User) resultModel.getDataModel());
        }
    }

    public interface IGetUserInfoCallback {
        void onUserInfo(User user);
    }

    public interface IGetUserInfoWithAuthCallback {
        void onUserInfoWithAuth(UserWithAuth user);
    }
}
