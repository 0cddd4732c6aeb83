/*
 * Requests paged lists of a user's fans, followings or mutual fans and hands each parsed list to
 * one listener. The type given at construction picks fans or followings for requestList, while
 * requestFansEachOtherList always asks for mutual fans. Both requests can show one shared progress
 * dialog, which onSucceed and onFailure dismiss. Every response is parsed into a
 * FollowingsOrFansBean whatever its URL, so all three lists arrive through the same listener
 * method, and failures only show a toast.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.model.FollowingsOrFansBean;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.MyProgressDialog;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Function:请求关注/粉丝列表
 */
public class UserFollowingsOrFansPresenter extends BasePresenter {
    private final String USER_FANS = "/user/fans";
    private final String USER_FOLLOWINGS = "/user/followings";
    private final String URL_GET_FANS_EACHOTHER = "/user/fans-eachother";
    private Context mContext;
    /**
     * A value of 1 selects the fans list; any other value selects followings.
     */
    private int mType;
    private IUserFollowingsOrFansDataListener mListener;
    private MyProgressDialog mMyProgressDialog;
    private String mUserId;

    public UserFollowingsOrFansPresenter(Context context, IUserFollowingsOrFansDataListener listener, int type, String userId) {
        mContext = context;
        mListener = listener;
        mType = type;
        mUserId = userId;
        // With no user id given, the presenter works on the signed-in user.
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = UserInfoManager.getManager(context).getUserId();
        }
    }

    public String getUserId() {
        return mUserId;
    }

    public void requestList(int page, boolean isShowDialog) {
        if (isShowDialog) {
            // The dialog is created on first use and reused by later requests of either kind.
            if (mMyProgressDialog == null) {
                mMyProgressDialog = new MyProgressDialog(mContext);
            }
            mMyProgressDialog.show();
        }
        Map<String, Object> param = new HashMap<>();
        // If the id is still empty, the signed-in user's id is looked up again at request time.
        if (StringUtil.isNullorEmpty(mUserId)) {
            param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        } else {
            param.put("userId", mUserId);
        }
        param.put("page", page);
        String url = "";
        if (mType == 1) {
            url = getUrl(USER_FANS);
        } else {
            url = getUrl(USER_FOLLOWINGS);
        }
        get(url, param, mContext);
    }

    public void requestFansEachOtherList(int page, boolean isShowDialog) {
        if (isShowDialog) {
            if (mMyProgressDialog == null) {
                mMyProgressDialog = new MyProgressDialog(mContext);
            }
            mMyProgressDialog.show();
        }
        Map<String, Object> param = new HashMap<>();
        if (StringUtil.isNullorEmpty(mUserId)) {
            param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        } else {
            param.put("userId", mUserId);
        }
        param.put("page", page);
        get(getUrl(URL_GET_FANS_EACHOTHER), param, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // Dismisses any dialog an earlier request created, whether or not this request showed it.
        if (mMyProgressDialog != null) {
            mMyProgressDialog.dismiss();
        }
        if (mListener != null) {
            // The cast relies on asyncExecute having parsed every response into this bean.
            FollowingsOrFansBean list = (FollowingsOrFansBean) resultModel.getDataModel();
            mListener.onUserFollowingsOrFansData(list);
        }
    }

    @Override
    public void onFailure(String s, ResultModel result) {
        super.onFailure(s, result);
        if (mMyProgressDialog != null) {
            mMyProgressDialog.dismiss();
        }
        // The listener is not called on failure, so the screen only sees the server message in the
        // toast.
        Toast.makeText(mContext, result.getMessage(), 0).show();
    }

    @Override
    public Object asyncExecute(String s, ResultModel model) {
        // There is no URL check: fans, followings and mutual-fans responses all become the same
        // bean.
        return JSON.parseObject(model.getData(), FollowingsOrFansBean.class);
    }

    public interface IUserFollowingsOrFansDataListener {
        void onUserFollowingsOrFansData(FollowingsOrFansBean bean);
    }
}
