/*
 * Handles the room-manager requests for one anchor: loading the manager list, adding or removing a
 * manager, and checking whether a user is a manager. Each public method sends a GET or POST.
 * asyncExecute then parses the body by URL, and onSucceed routes the parsed object to
 * MyRoomManagerDataListener using the same URL checks. Failures go to BasePresenter first. After
 * that, is-manager checks stay silent, while other failures go either to the optional
 * IOperateManagerErrorCallback for the limit-reached code or to a toast.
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
import java.util.Map;
import com.jalvazo.start.ui.user.model.MyRoomManagerBean;

/**
 * 房管：列表、设置/取消房管、查询是否房管
 */
public class MyRoomManagerPresenter extends BasePresenter {

    /**
     * Responses are told apart with url.contains on these paths, so none of them may be a
     * substring of another.
     */
    private final String URL_MANAGER_LIST = "/user/room-managers";
    private final String URL_ADD_MANAGER = "/user/add-room-manager";
    private final String URL_REMOVE_MANAGER = "/user/remove-room-manager";
    private final String URL_IS_MANAGER = "/user/is-room-manager";
    /** 房管数量已达上限 */
    public static final String CODE_MANAGER_COUNT_MAX = "RM0001";

    private Context mContext;
    private MyRoomManagerDataListener mListener;
    private IOperateManagerErrorCallback mErrorCallback;

    public MyRoomManagerPresenter(Context context, MyRoomManagerDataListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setErrorCallback(IOperateManagerErrorCallback callback) {
        mErrorCallback = callback;
    }

    /**
     * @param anchorId 主播（房主）id
     */
    public void requestList(String anchorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", anchorId);
        get(getUrl(URL_MANAGER_LIST), params, mContext);
    }

    public void manager(String anchorId, String userId) {
        post(getUrl(URL_ADD_MANAGER), params(anchorId, userId), mContext);
    }

    public void unmanager(String anchorId, String userId) {
        post(getUrl(URL_REMOVE_MANAGER), params(anchorId, userId), mContext);
    }

    public void isManager(String anchorId, String userId) {
        get(getUrl(URL_IS_MANAGER), params(anchorId, userId), mContext);
    }

    private Map<String, Object> params(String anchorId, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", anchorId);
        params.put("userId", userId);
        return params;
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // The casts in onSucceed must match what is parsed here: a MyRoomManagerBean for the list
        // and a Boolean for the is-manager check.
        if (url.contains(URL_MANAGER_LIST)) {
            return JSON.parseObject(resultModel.getData(), MyRoomManagerBean.class);
        } else if (url.contains(URL_IS_MANAGER)) {
            // Boolean.valueOf gives true only for the text "true", ignoring case; any other body,
            // including null, gives false.
            return Boolean.valueOf(resultModel.getData());
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_MANAGER_LIST)) {
            MyRoomManagerBean bean = (MyRoomManagerBean) resultModel.getDataModel();
            mListener.onMyRoomManagerListener(bean);
            // A null data list is reported as a count of 0 instead of failing.
            mListener.managerCount(bean.getData() == null ? 0 : bean.getData().size());
        } else if (url.contains(URL_ADD_MANAGER)) {
            mListener.manager();
        } else if (url.contains(URL_REMOVE_MANAGER)) {
            mListener.unmanager();
        } else if (url.contains(URL_IS_MANAGER)) {
            mListener.isManager((Boolean) resultModel.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // Example: if an add fails with code RM0001 while a callback is set,
        // onAddManagerCountIsMax is called and no toast appears. The same code with no callback
        // set shows the server message instead.
        if (url.contains(URL_ADD_MANAGER) && CODE_MANAGER_COUNT_MAX.equals(resultModel.getCode()) && mErrorCallback != null) {
            mErrorCallback.onAddManagerCountIsMax();
        } else if (!url.contains(URL_IS_MANAGER)) {
            Toast.makeText(mContext, resultModel.getMessage(), 0).show();
        }
    }

    public interface MyRoomManagerDataListener {
        void onMyRoomManagerListener(MyRoomManagerBean bean);

        void manager();

        void unmanager();

        void isManager(boolean isManager);

        void managerCount(int count);
    }

    public interface IOperateManagerErrorCallback {
        void onAddManagerCountIsMax();
    }
}
