/*
 * Fetches the logged-in user's game profile from the server and hands it to an
 * IGameUserInfoCallback. getGameUserInfo sends the request, asyncExecute parses the reply into a
 * GameUser, and onSucceed passes that object on.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.user.model.GameUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 游戏用户信息
 */
public class GameUserInfoPresenter extends BasePresenter {

    /**
     * Requested through getFunUrl rather than getUrl; both overrides match it by substring.
     */
    private final String URL_GET_GAME_USER_INFO = "/gamehall/gamehall-playerInfo";

    private IGameUserInfoCallback mCallback;
    private Context mContext;

    public GameUserInfoPresenter(Context context, IGameUserInfoCallback mCallback) {
        this.mContext = context;
        this.mCallback = mCallback;
    }

    public void getGameUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        get(getFunUrl(URL_GET_GAME_USER_INFO), params, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_GET_GAME_USER_INFO)) {
            return JSON.parseObject(resultModel.getData(), GameUser.class);
        }
        // Any other URL falls through to the base parser.
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // Nothing is delivered for other URLs or once the callback is null; failures are left to
        // the base presenter, because onFailure is not overridden.
        if (url.contains(URL_GET_GAME_USER_INFO) && mCallback != null) {
            mCallback.onGameUserInfoResult((GameUser) resultModel.getDataModel());
        }
    }

    public interface IGameUserInfoCallback {
        void onGameUserInfoResult(GameUser user);
    }
}
