/*
 * Changes the logged-in user's photo album: adding, replacing or deleting a photo, or making one
 * the avatar. Each operation posts userId plus its own fields. Every success, whichever operation
 * it was, refreshes the user info and fires the same callback. Every failure shows the server
 * message.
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

/**
 * 用户相册：添加、替换、删除、设为头像
 */
public class UserPhotoPresenter extends BasePresenter {

    private final String URL_ADD_PHOTO = "/user/photo/add";
    private final String URL_UPDATE_PHOTO = "/user/photo/update";
    private final String URL_DELETE_PHOTO = "/user/photo/delete";
    private final String URL_SET_AVATAR = "/user/photo/set-avatar";

    private Context mContext;
    private IModifyUserPhotoCallback mCallback;

    public UserPhotoPresenter(Context context, IModifyUserPhotoCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void addPhoto(String imageUrl) {
        Map<String, Object> params = userParams();
        params.put("imageUrl", imageUrl);
        post(getUrl(URL_ADD_PHOTO), params, mContext);
    }

    public void updatePhoto(String id, String imageUrl) {
        Map<String, Object> params = userParams();
        params.put("id", id);
        params.put("imageUrl", imageUrl);
        post(getUrl(URL_UPDATE_PHOTO), params, mContext);
    }

    public void deletePhoto(String id) {
        Map<String, Object> params = userParams();
        params.put("id", id);
        post(getUrl(URL_DELETE_PHOTO), params, mContext);
    }

    /**
     * 相册中的照片设为头像，原头像换入相册该位置
     */
    public void setAvatar(String id, String avatarUrl) {
        Map<String, Object> params = userParams();
        params.put("id", id);
        params.put("avatarUrl", avatarUrl);
        post(getUrl(URL_SET_AVATAR), params, mContext);
    }

    /**
     * Each call builds a new map seeded with the current user id, so the extra keys of one
     * operation never reach another.
     */
    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        return params;
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // The URL is not checked, so all four endpoints share this path. The refresh is started
        // before the callback, and the callback cannot tell which operation succeeded.
        UserInfoManager.getManager(mContext).refreshUserInfo();
        if (mCallback != null) {
            mCallback.onModifyUserPhotoSuccess();
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // Failures are not passed to the callback; the toast is the only feedback.
        Toast.makeText(mContext, resultModel.getMessage(), 0).show();
    }

    public interface IModifyUserPhotoCallback {
        void onModifyUserPhotoSuccess();
    }
}
