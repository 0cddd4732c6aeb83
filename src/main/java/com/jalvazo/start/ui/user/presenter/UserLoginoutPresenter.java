/*
 * Tells the server that the current user is logging out, with one POST carrying the user id. No
 * result is handled here, so success and failure are left to BasePresenter.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;

import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知服务器退出登录（本地退出由 UserInfoManager.loginOut 完成）
 */
public class UserLoginoutPresenter extends BasePresenter {

    private final String URL_LOGOUT = "/auth/logout";

    public void loginOut(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(context).getUserId());
        post(getUrl(URL_LOGOUT), params, context);
    }
}
