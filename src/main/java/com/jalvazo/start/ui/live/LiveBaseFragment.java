/*
 * Base fragment for the live screens, shared by the viewer and anchor sides. In onCreate it asks
 * the host activity, through getService and the three string keys, for the red-packet, live-info
 * and message managers, and registers itself as an extra-message listener on the message manager;
 * onDestroy removes that registration. The listener callbacks get empty bodies here, so a subclass
 * overrides only the ones it needs. View creation and onLiveInfoDataReady are joined into the
 * single abstract onDataReady, which runs once both the view and the live-info data are ready.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.ui.live.listener.ILiveExtMsgListener;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.manager.ILiveService;
import com.jalvazo.start.ui.live.manager.IMsgManager;
import com.jalvazo.start.ui.live.manager.IRedpacketManager;
import com.jalvazo.start.ui.live.model.GameInfo;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.jalvazo.start.ui.user.model.User;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import java.util.List;

/**
 * 用于做直播观众端和主播端的通用逻辑
 */
public abstract class LiveBaseFragment extends BaseFragment implements ILiveExtMsgListener {
    /**
     * Keys handed to the host activity's ILiveService; each result is cast to one manager
     * interface, so the activity must return the matching type for each key or the cast throws
     * ClassCastException.
     */
    public static final String LIVEINFO = "liveinfo";
    public static final String REDPACKET  = "redpacket";
    public static final String MSG = "MSG";
    private IRedpacketManager mRedpacketManager;
    private ILiveInfoManager mLiveInfoManager;
    private IMsgManager mMsgManager;
    /**
     * Both flags must be true before onDataReady runs. onViewCreated and onLiveInfoDataReady may
     * arrive in either order, and whichever comes second fires the callback. mDataReady is never
     * reset and mViewReady is cleared when the view is destroyed, so a recreated view or repeated
     * data calls onDataReady again.
     */
    private boolean mDataReady = false; // 数据已经获取成功
    private boolean mViewReady = false; // UI已经加载完成

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity does not implement ILiveService, these stay null and the getters below
        // retry the lookup on each call.
        mRedpacketManager = (IRedpacketManager) getService(getActivity(), REDPACKET);
        mLiveInfoManager = (ILiveInfoManager) getService(getActivity(), LIVEINFO);
        mMsgManager = (IMsgManager) getService(getActivity(), MSG);
        // The listener is added only when a manager was found; if it was not, getMsgManager adds
        // it on a later successful lookup.
        if (mMsgManager != null) {
            mMsgManager.addLiveExtMsgListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewReady = true;
        // 确保能在UI加载完成之后恢复之前的状态
        if (mDataReady && mViewReady) {
            onDataReady();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that a data callback arriving after the view is gone does not
        // run onDataReady against destroyed views.
        mViewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This also removes a registration that getMsgManager made after a late lookup, because
        // both paths store it in the same field.
        if (mMsgManager != null) {
            mMsgManager.removeLiveExtMsgListener(this);
        }
    }

    public IRedpacketManager getRedpacketManager() {
        // Lazy retry: the lookup repeats on every call while the activity keeps returning null.
        if (mRedpacketManager == null) {
            mRedpacketManager = (IRedpacketManager) getService(getActivity(), REDPACKET);
        }
        return mRedpacketManager;
    }

    public ILiveInfoManager getLiveInfoManager() {
        if (mLiveInfoManager == null) {
            mLiveInfoManager = (ILiveInfoManager) getService(getActivity(), LIVEINFO);
        }
        return mLiveInfoManager;
    }

    public IMsgManager getMsgManager() {
        if (mMsgManager == null) {
            mMsgManager = (IMsgManager) getService(getActivity(), MSG);
            // The registration mirrors onCreate, so messages still reach this fragment when the
            // first lookup failed and a later one succeeds.
            if (mMsgManager != null) {
                mMsgManager.addLiveExtMsgListener(this);
            }
        }
        return mMsgManager;
    }

    /**
     * 统一获取Manager的方法
     */
    public static Object getService(Activity activity, String serviceName) {
        Object service = null;
        // Returns null for any activity that is not an ILiveService; otherwise it returns whatever
        // the service gives for the name.
        if (activity instanceof ILiveService) {
            ILiveService liveService = (ILiveService) activity;
            service = liveService.getService(serviceName);
        }
        return service;
    }

    @Override
    public void updateOnline(String onlineNum) {

    }

    @Override
    public void onShutOut(String userId) {

    }

    @Override
    public void onLiveEnd(int sum) {

    }

    @Override
    public void hasBarrage(MsgModel msgModel) {

    }

    @Override
    public void hasGift(MsgModel msgModel) {

    }

    @Override
    public void setContribution(int contribution) {

    }

    @Override
    public void hasJoinUpdate(MsgModel msgModel) {

    }

    @Override
    public void hasMsgs(MsgModel msg) {

    }

    @Override
    public void hasMsgs(List<MsgModel> msgList) {

    }

    @Override
    public void onChatRoomError(ChatRoomKickOutEvent.ChatRoomKickOutReason reason) {

    }

    @Override
    public void onGuestLiveEnd(User audience) {

    }

    @Override
    public void onUpdateActivityScore(int activityScore) {

    }

    @Override
    public void onWebControl(WebInfo webInfo, int fullScreenTime, boolean bShowCloseButton) {

    }

    @Override
    public void onInjectWebData(WebInfo webInfo, String data) {

    }

    @Override
    public void onHostNetworkChange(OnStarLiveCallBack.NetworkState networkState) {

    }

    @Override
    public void onSpecialUserenter(MsgModel msgModel) {

    }

    @Override
    public void onUserLevelUp(MsgModel msgModel) {

    }

    @Override
    public void onRankListUserEnter(MsgModel msgModel) {

    }

    @Override
    public void onGameStatusChange(GameInfo gameInfo, int status) {

    }

    @Override
    public void onTaskAccomplish(String taskName) {

    }

    @Override
    public void setLiveCountDownTime(int seconds) {

    }

    @Override
    public void setLiveTime(int seconds) {

    }

    @Override
    public void onTrailerContent(String content) {

    }

    @Override
    public void onRollNotice(MsgModel msgModel) {

    }

    @Override
    public void onGameAnchorStartPush(String gameid, int netstate) {

    }

    @Override
    public void onGameUserPullStatus(String gameid, int netstate) {

    }

    @Override
    public void onLiveInfoDataReady() {
        // After this the flag is never reset, so each later view creation calls onDataReady again.
        mDataReady = true;
        if (mDataReady && mViewReady) {
            onDataReady();
        }
    }

    @Override
    public void onAudioMsgFile(String message, User userModel) {

    }

    @Override
    public void onHasEquipUserJoin(MsgModel msgModel) {

    }

    @Override
    public void onLinkMicOperation(User audience, int audioMode) {

    }

    /**
     * 在fragment准备完成回调
     */
    public abstract void onDataReady();

    /**
     * fragment数据是否准备完成
     */
    public boolean isDataReady() {
        // This reflects only the data flag; it stays true while the view is destroyed.
        return mDataReady;
    }
}
