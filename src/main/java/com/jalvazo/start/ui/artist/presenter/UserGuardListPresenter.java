/*
 * Requests the paged list of users guarding an anchor and passes it to a listener. requestList
 * sends the given user id as the anchor id. asyncExecute parses every response into a
 * FollowingsOrFansBean, which onSucceed casts and delivers. Failures show the server message as a
 * toast and leave the listener uncalled.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.artist.model.FollowingsOrFansBean;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * <p>
 * Desc: 守护列表
 * </p>
 */

public class UserGuardListPresenter extends BasePresenter {
    private final String USER_GUARDLIST = "/guard/guard-me-list";
    private Context mContext;
    private IUserGuardDataListener mListener;

    public UserGuardListPresenter(Context context, IUserGuardDataListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void requestList(String userId, int page) {
        Map<String, Object> param = new HashMap<>();
        // The caller's user id goes out under the anchorId key.
        param.put("anchorId", userId);
        param.put("page", page);
        get(getUrl(USER_GUARDLIST), param, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (mListener != null) {
            // The cast matches the type asyncExecute parses into, the same bean the fans and
            // followings lists use.
            FollowingsOrFansBean list = (FollowingsOrFansBean) resultModel.getDataModel();
            mListener.onUserGuardData(list);
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel result) {
        // Parses whatever URL responded, as this presenter sends only this one request.
        return JSON.parseObject(result.getData(), FollowingsOrFansBean.class);
    }

    @Override
    public void onFailure(String s, ResultModel result) {
        super.onFailure(s, result);
        Toast.makeText(mContext, result.getMessage(), 0).show();
    }

    public interface IUserGuardDataListener {
        void onUserGuardData(FollowingsOrFansBean beanList);
    }
}
