/*
 * Handles user messages: pages of system or comment messages, marking a type as read, checking for
 * unread messages, and fetching the latest live reminder for the home screen. Each request carries
 * the user id. asyncExecute parses each endpoint's data into its own model, and onSucceed routes
 * it to one of three optional callbacks set by setters. The unread result is also kept in a static
 * field, so every instance and any caller of getUnReadMsgBean sees the last value checked.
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
import com.jalvazo.start.ui.user.model.Message;
import com.jalvazo.start.ui.user.model.MessageItemBean;
import com.jalvazo.start.ui.user.model.UnReadMsgBean;

/**
 * 系统消息 / 评论消息：分页列表、标记已读、未读检查，以及首页的直播提醒
 */
public class MsgPresenter extends BasePresenter {

    private final String URL_MSG_LIST = "/message/list";
    private final String URL_READ_MSG = "/message/read";
    private final String URL_UNREAD_MSG = "/message/unread";
    private final String URL_RECENT_LIVE_MSG = "/message/recent-live";

    /** 最近一次检查到的未读状态，各页面共用 */
    private static UnReadMsgBean sUnReadMsgBean = new UnReadMsgBean();

    private Context mContext;
    private OnGetMessageCallback mOnGetMessageCallback;
    private OnUserMsgCallback mOnUserMsgCallback;
    private OnRecentLiveMsgCallback mOnRecentLiveMsgCallback;

    public MsgPresenter(Context context) {
        mContext = context;
    }

    /**
     * The field starts as an empty UnReadMsgBean rather than null, so callers get a bean even
     * before any check has succeeded.
     */
    public static UnReadMsgBean getUnReadMsgBean() {
        return sUnReadMsgBean;
    }

    public void setOnGetMessageCallback(OnGetMessageCallback callback) {
        mOnGetMessageCallback = callback;
    }

    public void setOnUserMsgCallback(OnUserMsgCallback callback) {
        mOnUserMsgCallback = callback;
    }

    public void setOnRecentLiveMsgCallback(OnRecentLiveMsgCallback callback) {
        mOnRecentLiveMsgCallback = callback;
    }

    /**
     * @param type SYSTEM / COMMENT
     * @param page 从 0 开始
     */
    public void getMsg(String type, int page) {
        Map<String, Object> params = userParams();
        params.put("type", type);
        params.put("page", page);
        get(getUrl(URL_MSG_LIST), params, mContext);
    }

    public void readMsg(String type) {
        Map<String, Object> params = userParams();
        params.put("type", type);
        // Only userId and type are sent; no message ids are included.
        post(getUrl(URL_READ_MSG), params, mContext);
    }

    public void checkNewMsg() {
        get(getUrl(URL_UNREAD_MSG), userParams(), mContext);
    }

    public void recentLiveMsg() {
        get(getUrl(URL_RECENT_LIVE_MSG), userParams(), mContext);
    }

    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        return params;
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_MSG_LIST)) {
            // Each endpoint has its own model type, and the matching cast in onSucceed must use
            // that same type.
            return JSON.parseObject(resultModel.getData(), MessageItemBean.class);
        } else if (url.contains(URL_UNREAD_MSG)) {
            return JSON.parseObject(resultModel.getData(), UnReadMsgBean.class);
        } else if (url.contains(URL_RECENT_LIVE_MSG)) {
            return JSON.parseObject(resultModel.getData(), Message.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_MSG_LIST)) {
            if (mOnGetMessageCallback != null) {
                mOnGetMessageCallback.onGetDataCallback((MessageItemBean) resultModel.getDataModel());
            }
        } else if (url.contains(URL_UNREAD_MSG)) {
            // A null parse keeps the previous shared value, so the callback below still receives
            // the last known state.
            if (resultModel.getDataModel() != null) {
                // Replacing the static bean makes the new state visible to all MsgPresenter
                // instances.
                sUnReadMsgBean = (UnReadMsgBean) resultModel.getDataModel();
            }
            if (mOnUserMsgCallback != null) {
                mOnUserMsgCallback.onCheckNewMsgCallback(sUnReadMsgBean);
            }
        } else if (url.contains(URL_RECENT_LIVE_MSG)) {
            // 没有直播提醒时 data 为空，不回调
            if (mOnRecentLiveMsgCallback != null && resultModel.getDataModel() != null) {
                mOnRecentLiveMsgCallback.onRecentLiveMsg((Message) resultModel.getDataModel());
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (url.contains(URL_MSG_LIST) && mOnGetMessageCallback != null) {
            // A failed page load is reported as null. Unread and live-reminder failures call no
            // callback.
            mOnGetMessageCallback.onGetDataCallback(null);
        }
    }

    public interface OnGetMessageCallback {
        void onGetDataCallback(MessageItemBean msgs);
    }

    public interface OnUserMsgCallback {
        void onCheckNewMsgCallback(UnReadMsgBean unReadMsgBean);
    }

    public interface OnRecentLiveMsgCallback {
        void onRecentLiveMsg(Message msg);
    }
}
