/*
 * Sends the requests that let a viewer or co-host guest enter and leave a live room, and turns the
 * server replies into iLiveCallback events. Entry can go by anchor user id, by room id, or as a
 * guest. The exit calls reuse the room id kept in mLid, so an entry call has to come first.
 * Replies pass through the BasePresenter hooks: asyncExecute parses entry data into LiveInfo, then
 * onSucceed or onFailure dispatch on the request URL.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.model.LiveInfo;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 直播间逻辑处理类
 */
public class LivePresenter extends BasePresenter {
    /**
     * Requests are routed in asyncExecute, onSucceed and onFailure by url.contains on these paths.
     * "/live/enter-live" is a prefix of "/live/enter-live-by-userid", so a by-userid URL also
     * matches URL_ENTER_LIVE_BY_LID, and the two are always tested in the same branch.
     */
    private final String URL_EXIT_LIVE_ROOM = "/live/exit-live-room";
    private final String URL_FINISH_LIVE = "/live/finish-live";
    private final String URL_JOIN_LIVE_FOR_GUEST = "/live/join-live-for-guest";
    private final String URL_ENTER_LIVE_BY_UID = "/live/enter-live-by-userid";
    private final String URL_ENTER_LIVE_BY_LID = "/live/enter-live";

    private Context mContext;
    /**
     * Room id sent by exitLive and guestExitLive. joinLiveForGuest and enterLiveByLid set it
     * before their request, and a successful enter or join overwrites it with the id of the
     * returned LiveInfo. It stays null until one of those runs.
     */
    private String mLid;
    private iLiveCallback mILiveCallback;

    public LivePresenter(Context context, iLiveCallback iLiveCallback) {
        mContext = context;
        mILiveCallback = iLiveCallback;
    }

    /**
     * 连麦观众加入直播房间
     *
     * @param lid
     */
    public void joinLiveForGuest(String lid) {
        mLid = lid;
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", mLid);
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        post(getUrl(URL_JOIN_LIVE_FOR_GUEST), param, mContext);
    }

    /**
     * 根据直播房间id加入直播间
     */
    public void enterLiveByLid(String lid) {
        mLid = lid;
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("liveRoomId", mLid);
        get(getUrl(URL_ENTER_LIVE_BY_LID), param, mContext);
    }

    /**
     * 根据用户id加入直播间
     */
    public void enterLive(String uid) {
        // Unlike the other entry methods, this does not set mLid; the room id is only known once
        // onSucceed copies it from the reply.
        Map<String, Object> param = new HashMap<>();
        param.put("anchorUserId", uid);
        param.put("audienceUserId", UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(URL_ENTER_LIVE_BY_UID), param, mContext);
    }

    /**
     * 观众退出直播间
     *
     */
    public void exitLive() {
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", mLid);
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        post(getUrl(URL_EXIT_LIVE_ROOM), param, StarTApplication.getInstance());
    }

    /**
     * 连麦观众退出直播
     */
    public void guestExitLive() {
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", mLid);
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        post(getUrl(URL_FINISH_LIVE), param, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel result) {
        // The three entry requests return room data parsed into LiveInfo, and onSucceed casts
        // getDataModel() to LiveInfo for the same URLs. Other URLs fall through to the base
        // parsing.
        if (url.contains(URL_ENTER_LIVE_BY_UID) || url.contains(URL_ENTER_LIVE_BY_LID) || url.contains(URL_JOIN_LIVE_FOR_GUEST)) {
            return JSON.parseObject(result.getData(), LiveInfo.class);
        }
        return super.asyncExecute(url, result);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // The base handling runs first, then the callback that matches the URL. Each callback is
        // null-checked because setILiveCallback accepts any value, including null.
        super.onSucceed(url, resultModel);
        if (url.contains(URL_ENTER_LIVE_BY_UID) || url.contains(URL_ENTER_LIVE_BY_LID)) {
            LiveInfo liveInfo = (LiveInfo) resultModel.getDataModel();
            mLid = String.valueOf(liveInfo.getId());
            if (mILiveCallback != null) {
                mILiveCallback.onEnterLive(liveInfo, false);
            }
        } else if (url.contains(URL_EXIT_LIVE_ROOM) || url.contains(URL_FINISH_LIVE)) {
            if (mILiveCallback != null) {
                mILiveCallback.onExitLive();
            }
        } else if (url.contains(URL_JOIN_LIVE_FOR_GUEST)) {
            LiveInfo liveInfo = (LiveInfo) resultModel.getDataModel();
            mLid = String.valueOf(liveInfo.getId());
            if (mILiveCallback != null) {
                mILiveCallback.onGuestEnterLive(liveInfo);
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        // When interceptFailure returns true, no callback fires. Otherwise entry failures report
        // through onEnterLive with a null room: codes LV14 and LV28 pass isNeedRecharge true,
        // 90003 only shows a toast and notifies no one, and any other code passes false.
        if (!interceptFailure(mContext, resultModel)) {
            if (url.contains(URL_ENTER_LIVE_BY_UID) || url.contains(URL_JOIN_LIVE_FOR_GUEST) || url.contains(URL_ENTER_LIVE_BY_LID)) {
                if ("LV14".equals(resultModel.getCode()) || "LV28".equals(resultModel.getCode())) {
                    // recharge msg
                    if (mILiveCallback != null) {
                        mILiveCallback.onEnterLive(null, true);
                    }
                } else if ("90003".equals(resultModel.getCode())) {
                    // abnomal start
                    Toast.makeText(mContext, R.string.live_enter_error_msg, 0).show();
                } else {
                    if (mILiveCallback != null) {
                        mILiveCallback.onEnterLive(null, false);
                    }
                }
            } else if (url.contains(URL_EXIT_LIVE_ROOM) || url.contains(URL_FINISH_LIVE)) {
                // A failed exit still calls onExitLive, as a successful one does, so the caller
                // leaves the room either way.
                if (mILiveCallback != null) {
                    mILiveCallback.onExitLive();
                }
            }
        }
    }

    public void setILiveCallback(iLiveCallback ILiveCallback) {
        mILiveCallback = ILiveCallback;
    }

    public interface iLiveCallback {
        void onEnterLive(LiveInfo liveInfo, boolean isNeedRecharge);

        void onGuestEnterLive(LiveInfo liveInfo);

        void onExitLive();
    }

}
