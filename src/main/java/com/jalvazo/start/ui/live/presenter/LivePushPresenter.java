/*
 * Drives the server side of a push stream: refreshing the push URL, ending the broadcast once, and
 * ending a guest's push. Requests go out through BasePresenter post calls. asyncExecute parses
 * each reply by URL, and onSucceed or onFailure hand the result to iLivePushCallback as finishLive
 * or flushUrl.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.model.LiveEndInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 推流相关处理
 */

public class LivePushPresenter extends BasePresenter {

    private final String URL_FLUSH_PUSH_URL = "/live/flush-live-url";
    private final String URL_FINISH_LIVE = "/live/finish-live";
    private final String URL_GUEST_EXIT_PUSH = "/live/guest-exit-push";

    private Context mContext;
    /** 是否结束直播 */
    private boolean mIsEnd;
    /** 直播间id */
    private int mLiveId;

    private iLivePushCallback mILivePushCallback;

    public interface iLivePushCallback{
        void finishLive(LiveEndInfo liveEndInfo);
        void flushUrl(String pushUrl);
    }

    /**
     * liveId is fixed for the life of the presenter and sent as liveRoomId by refreshPushUrl and
     * finishLive; finisGuestPush takes its own id instead.
     */
    public LivePushPresenter(Context context, int liveId, iLivePushCallback iLivePushCallback) {
        mContext = context;
        mLiveId = liveId;
        mILivePushCallback = iLivePushCallback;
    }

    /**
     * 刷新推流url
     */
    public void refreshPushUrl() {
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", mLiveId);
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        post(getUrl(URL_FLUSH_PUSH_URL), param, mContext);
    }

    /**
     * 请求关闭直播
     *
     * @param msgCount 评论数
     */
    public synchronized void finishLive(long msgCount) {
        // mIsEnd together with synchronized means only the first call sends the finish request,
        // and later calls are ignored. The flag is cleared only in onSucceed or onFailure when no
        // callback is set, so while a callback is present the request goes out at most once.
        if (!mIsEnd) {
            // 第一次结束
            mIsEnd = true;
            Map<String, Object> param = new HashMap<>();
            param.put("liveRoomId", mLiveId);
            param.put("userId", UserInfoManager.getManager(mContext).getUserId());
            param.put("commentCount", msgCount);
            post(getUrl(URL_FINISH_LIVE), param, mContext);
        }
    }

    /**
     * 观众结束推流
     *
     * @param liveId
     */
    public void finisGuestPush(String liveId) {
        Map<String, Object> param = new HashMap<>();
        param.put("liveRoomId", liveId);
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        post(getUrl(URL_GUEST_EXIT_PUSH), param, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel result) {
        if (url.contains(URL_FLUSH_PUSH_URL)) {
            // The push URL is read from the pushUrl field of the reply's data object, and
            // onSucceed casts it to String.
            JSONObject object = JSONObject.parseObject(result.getData());
            return object.get("pushUrl");
        } else if (url.contains(URL_FINISH_LIVE) || url.contains(URL_GUEST_EXIT_PUSH)) {
            // Guest exit replies are parsed too, but onSucceed has no branch for
            // URL_GUEST_EXIT_PUSH, so no callback reports them.
            return JSON.parseObject(result.getData(), LiveEndInfo.class);
        }
        return super.asyncExecute(url, result);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        if (url.contains(URL_FINISH_LIVE)) {
            LiveEndInfo liveFinishBean = (LiveEndInfo) resultModel.getDataModel();
            if (mILivePushCallback != null) {
                mILivePushCallback.finishLive(liveFinishBean);
            } else {
                // With no callback to receive the result, the end flag is cleared so that a later
                // finishLive call can send the request again.
                mIsEnd = false;
            }
        } else if (url.contains(URL_FLUSH_PUSH_URL)) {
            if (mILivePushCallback != null) {
                mILivePushCallback.flushUrl((String) resultModel.getDataModel());
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        if (!interceptFailure(mContext, resultModel)) {
            if (url.contains(URL_FINISH_LIVE)) {
                // Failures reach the caller as finishLive(null) or flushUrl(null), so callbacks
                // must accept null. A failure taken by interceptFailure notifies nothing.
                if (mILivePushCallback != null) {
                    mILivePushCallback.finishLive(null);
                } else {
                    mIsEnd = false;
                }
            } else if (url.contains(URL_FLUSH_PUSH_URL)) {
                if (mILivePushCallback != null) {
                    mILivePushCallback.flushUrl(null);
                }
            }
        }
    }

    public void setILivePushCallback(iLivePushCallback ILivePushCallback) {
        mILivePushCallback = ILivePushCallback;
    }
}
