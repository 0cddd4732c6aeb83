/*
 * Manages a live room's blacklist on the server: it lists the users an anchor has blocked, adds
 * one and removes one. Requests go out through the inherited get and post, and onSucceed and
 * onFailure route each response by the endpoint path the URL contains. Each operation has its own
 * optional listener set by a setter, and a listener left null is skipped. The user id of the
 * latest removal is kept so the success callback can name it.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.jalvazo.start.ui.user.model.User;

/**
 * 直播间黑名单（服务器端）：列表、拉黑、移出
 */
public class BlackListPresenter extends BasePresenter {

    private final String URL_BLACK_LIST = "/user/blacklist";
    private final String URL_ADD_BLACK_LIST = "/user/add-blacklist";
    private final String URL_REMOVE_BLACK_LIST = "/user/remove-blacklist";

    private Context mContext;
    private IBlackListCallback mBlackListCallback;
    private IAddBlackListListen mAddBlackListListen;
    private IRemoveBlackListListen mRemoveBlackListListen;
    /**
     * Holds only the latest removal's user id, because each removeBlackList call overwrites it.
     */
    private String mRemoveUserId;

    public BlackListPresenter(Context context) {
        mContext = context;
    }

    public void setBlackListCallback(IBlackListCallback callback) {
        mBlackListCallback = callback;
    }

    public void setAddBlackListListen(IAddBlackListListen listen) {
        mAddBlackListListen = listen;
    }

    public void setRemoveBlackListListen(IRemoveBlackListListen listen) {
        mRemoveBlackListListen = listen;
    }

    /**
     * @param anchorId 主播（房主）id
     */
    public void requestList(String anchorId) {
        Map<String, Object> params = new HashMap<>();
        // Only the anchor id is sent, because no user id is needed to read the list.
        params.put("anchorId", anchorId);
        get(getUrl(URL_BLACK_LIST), params, mContext);
    }

    public void addBlackList(String anchorId, String userId) {
        post(getUrl(URL_ADD_BLACK_LIST), params(anchorId, userId), mContext);
    }

    public void removeBlackList(String anchorId, String userId) {
        // The id is stored before posting because the response is not parsed into a user id here;
        // this field is how removeBlackListSuccess learns which user was removed.
        mRemoveUserId = userId;
        post(getUrl(URL_REMOVE_BLACK_LIST), params(anchorId, userId), mContext);
    }

    private Map<String, Object> params(String anchorId, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", anchorId);
        params.put("userId", userId);
        return params;
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_BLACK_LIST)) {
            // Only the list endpoint is parsed into User objects. onSucceed casts getDataModel
            // back to List<User> for that endpoint only.
            return JSON.parseArray(resultModel.getData(), User.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_ADD_BLACK_LIST)) {
            if (mAddBlackListListen != null) {
                mAddBlackListListen.addBlackListSuccess();
            }
        } else if (url.contains(URL_REMOVE_BLACK_LIST)) {
            if (mRemoveBlackListListen != null) {
                mRemoveBlackListListen.removeBlackListSuccess(mRemoveUserId);
            }
        } else if (url.contains(URL_BLACK_LIST) && mBlackListCallback != null) {
            mBlackListCallback.onBlackList((List<User>) resultModel.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // Add and remove failures pass the server message to their listener. A failed list request
        // calls onBlackList(null) instead, so that callback must treat null as the failure signal.
        if (url.contains(URL_ADD_BLACK_LIST)) {
            if (mAddBlackListListen != null) {
                mAddBlackListListen.addBlackListFailure(resultModel.getMessage());
            }
        } else if (url.contains(URL_REMOVE_BLACK_LIST)) {
            if (mRemoveBlackListListen != null) {
                mRemoveBlackListListen.removeBlackListFailure(resultModel.getMessage());
            }
        } else if (url.contains(URL_BLACK_LIST) && mBlackListCallback != null) {
            mBlackListCallback.onBlackList(null);
        }
    }

    public interface IBlackListCallback {
        void onBlackList(List<User> users);
    }

    public interface IAddBlackListListen {
        void addBlackListSuccess();

        void addBlackListFailure(String failureMessage);
    }

    /**
     * removeBlackListSuccess receives the id saved in mRemoveUserId, not one taken from the
     * response.
     */
    public interface IRemoveBlackListListen {
        void removeBlackListSuccess(String userId);

        void removeBlackListFailure(String info);
    }
}
