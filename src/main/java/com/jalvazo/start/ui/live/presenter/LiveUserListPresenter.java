/*
 * Requests a live room's audience list and panel layout by GET with its liveRoomId, parses the
 * data of each reply with fastjson, and passes the result to an OnLiveUserListCallback. Replies
 * are matched to requests only by which path the reply URL contains.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.live.model.LivePanelInfo;
import com.jalvazo.start.ui.live.model.MsgUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class LiveUserListPresenter extends BasePresenter{
    /**
     * Both paths are matched with contains, so neither path may be a substring of the other.
     */
    private final String URL_USERLIST = "/live/list-audience-rank";
    private final String URL_GETLIVEPANNELS = "/live/pannel-layout";
    private Context mContext;
    private OnLiveUserListCallback mCallback;

    public LiveUserListPresenter(Context context, OnLiveUserListCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void reqestUserList(String liveRoomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveRoomId", liveRoomId);
        get(getUrl(URL_USERLIST), map, mContext);
    }

    public void getLivePannels(String roomId) {
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", roomId);
        get(getUrl(URL_GETLIVEPANNELS), param, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel parser) {
        // Builds a MsgUser list for the audience path and a LivePanelInfo for the panel path; any
        // other URL yields null.
        if (url.contains(URL_USERLIST)) {
            return JSON.parseArray(parser.getData(), MsgUser.class);
        } else if (url.contains(URL_GETLIVEPANNELS)) {
            return JSON.parseObject(parser.getData(), LivePanelInfo.class);
        }
        return null;
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_USERLIST)) {
            if (mCallback != null) mCallback.onLiveUserList((List<MsgUser>) resultModel.getDataModel());
        } else if (url.contains(URL_GETLIVEPANNELS)) {
            if (mCallback != null) mCallback.onLivePannels((LivePanelInfo) resultModel.getDataModel());
        }
    }

    public interface OnLiveUserListCallback {
        void onLiveUserList(List<MsgUser> msgUserList);
        void onLivePannels(LivePanelInfo livePanelInfo);
    }
}
