/*
 * Relays live-room chat in both directions. Outgoing sends go through a ChatPresenter, which
 * exists only after onDataReady, so until then every send returns false or does nothing. Incoming
 * ChatPresenter and LiveUserListPresenter callbacks are passed on to every registered
 * ILiveExtMsgListener, often after updating counters or state on the shared LiveInfoManagerImpl.
 * Panel data requested from LiveUserListPresenter is turned into the same listener events that
 * chat pushes produce. A local broadcast receiver, registered in the constructor and unregistered
 * only by destory, turns mini-game win broadcasts into chat messages.
 */
package com.jalvazo.start.ui.live.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.ui.live.listener.ILiveExtMsgListener;
import com.jalvazo.start.ui.live.model.GameInfo;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.JoinUser;
import com.jalvazo.start.ui.live.model.LivePanelInfo;
import com.jalvazo.start.ui.live.model.LiveTrailerInfo;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.MsgUser;
import com.jalvazo.start.ui.live.model.PayGiftResult;
import com.jalvazo.start.ui.live.model.RedEnvelopeInfo;
import com.jalvazo.start.ui.live.model.RedEnvelopeMoneyInfo;
import com.jalvazo.start.ui.live.model.SystemMsgMiniInfo;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.jalvazo.start.ui.live.presenter.ChatPresenter;
import com.jalvazo.start.ui.live.presenter.LiveUserListPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.thinkdit.lib.util.StringUtil;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the send-side IMsgManager and the callback target for both presenters, so most
 * callback methods are thin loops that forward to listeners.
 */
public class MsgManagerImpl implements IMsgManager, ChatPresenter.iMsgCallback, LiveUserListPresenter.OnLiveUserListCallback {

    private Activity mActivity;
    private ChatPresenter mChatPresenter;
    private LiveInfoManagerImpl mLiveInfoManager;
    /**
     * Only add, remove and fireWeb lock on this list; the other notification loops iterate over it
     * directly.
     */
    private List<ILiveExtMsgListener> mListeners = new ArrayList<>();
    /**
     * Set once by onDataReady and never cleared, so listeners added later get onLiveInfoDataReady
     * at once in addLiveExtMsgListener.
     */
    private boolean mDataReady = false;
    private LiveUserListPresenter mLiveUserListPresenter;
    private RedpacketManagerImpl mRedpacketManager;
    /**
     * Static, so it outlives this manager: once a liveId is praised in this process, leaving and
     * re-entering that room still blocks a second praise.
     */
    private static List<String> sPraisedList = new ArrayList<>();  //已点赞的liveId集合

    /**
     * The user-list presenter is built here but the chat presenter waits for onDataReady, because
     * it needs the loaded live info to enter the chat room.
     */
    public MsgManagerImpl(Activity activity, LiveInfoManagerImpl liveinfoManager, RedpacketManagerImpl redpacketManger) {
        mActivity = activity;
        this.mLiveInfoManager = liveinfoManager;
        this.mRedpacketManager = redpacketManger;
        mLiveUserListPresenter = new LiveUserListPresenter(activity, this);
        // This action string must match the one checked in mBroadcastReceiver.onReceive, or game
        // wins are never received.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mBroadcastReceiver,
                new IntentFilter("acion_send_gamewin_msg"));
    }

    @Override
    public void onDataReady() {
        mDataReady = true;
        mChatPresenter = new ChatPresenter(mActivity, mLiveInfoManager, this);
        mChatPresenter.enterChatRoom();
        mLiveUserListPresenter.reqestUserList(mLiveInfoManager.getLiveId());
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onLiveInfoDataReady();
        }
    }

    /**
     * Safe to call before onDataReady; only the receiver is unregistered in that case.
     */
    public void destory() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadcastReceiver);
        if (mChatPresenter != null) {
            mChatPresenter.onDestroy();
        }
    }

    public void sendGuestLiveEndMsg(User user) {
        if (mChatPresenter != null) {
            mChatPresenter.sendGuestLiveEndMsg(user);
        }
    }

    public void exitChatRoom() {
        if (mChatPresenter != null) {
            mChatPresenter.exitChatRoom();
        }
    }

    public void sendLiveNetworkWeak() {
        if (mChatPresenter != null) {
            mChatPresenter.sendLiveNetworkWeak();
        }
    }

    public void sendLiveEndMsg(User anchorInfo, String msg) {
        if (mChatPresenter != null) {
            mChatPresenter.sendLiveEndMsg(anchorInfo, msg);
        }
    }

    public void shupUp(User user) {
        if (mChatPresenter != null) {
            mChatPresenter.shupUp(user);
        }
    }

    public void upShupUp(User user) {
        if (mChatPresenter != null) {
            mChatPresenter.upShupUp(user);
        }
    }

    /**
     * Has no effect before onDataReady, and the presenter created there is given this object as
     * its callback.
     */
    public void setIMsgCallback(ChatPresenter.iMsgCallback callback) {
        if (mChatPresenter != null) {
            mChatPresenter.setIMsgCallback(callback);
        }
    }

    @Override
    public boolean sendMsg(int msgType) {
        // Passes an empty message and no users or gift, so it suits types that need only the
        // sender, such as 2 (follow) or 5 (share).
        return sendMsg("", null, null, null, msgType);
    }

    @Override
    public boolean sendMsg(String msg, int msgType) {
        return sendMsg(msg, null, null, null, msgType);
    }

    @Override
    public boolean sendMsg(User senderUser, User receiverUser, Gift gift, int msgType) {
        // Passes a null message, so it is meant for types that do not read the text, such as gift
        // type 1.
        return sendMsg(null, senderUser, receiverUser, gift, msgType);
    }

    @Override
    public boolean sendMsg(User senderUser, User receiverUser, Gift gift, PayGiftResult payGiftResult, int msgType) {
        // msgType is not read here: with a presenter present, this always sends a crit-gift
        // message and returns true.
        if (mChatPresenter == null) {
            return false;
        }
        this.mChatPresenter.sendCritGiftMsg(senderUser, receiverUser, gift, payGiftResult);
        return true;
    }

    @Override
    public boolean sendAudioMsg(File path, long duration) {
        // Returns true only when the presenter exists and the user is not muted. A muted user gets
        // a toast instead, and the audio is always sent as type 41.
        boolean success = false;
        if (mChatPresenter != null) {
            if (mChatPresenter.isMuted()) {
                Toast.makeText(mActivity, R.string.live_chat_system_shut_up_msg, 0).show();
            } else {
                User sendUser = UserInfoManager.getManager(mActivity).getUserInfo();
                mChatPresenter.sendAudioMsg(sendUser, path, duration, 41);
                success = true;
            }
        }
        return success;
    }

    @Override
    public boolean sendMsg(String msg, User user, User receiverUser, Gift gift, int msgType) {
        boolean success = false;
        if (mChatPresenter != null) {
            User sendUser = UserInfoManager.getManager(mActivity).getUserInfo();
            switch (msgType) {
                case 0:
                    // Only the typed-text kinds (0 normal, 7 barrage) are blocked by mute. The
                    // stat is reported only when the message is actually sent.
                    if (mChatPresenter.isMuted()) {
                        Toast.makeText(mActivity, R.string.live_chat_system_shut_up_msg, 0).show();
                    } else {
                        LiveStat.reportSendMsg(mActivity, mLiveInfoManager.getLiveId(), mLiveInfoManager.getAnchorId());
                        mChatPresenter.sendNormalMsg(sendUser, msg);
                        success = true;
                    }
                    break;
                case 1:
                    mChatPresenter.sendGiftMsg(sendUser, receiverUser, gift);
                    success = true;
                    break;
                case 2:
                    mChatPresenter.sendFollowMsg(sendUser);
                    success = true;
                    break;
                case 3:
                    // The anchor is taken from live info, not from the receiverUser argument.
                    mChatPresenter.sendGuestMsg(mLiveInfoManager.getAnchorInfo(), sendUser);
                    success = true;
                    break;
                case 4:
                    mChatPresenter.sendShutUpMsg(sendUser, receiverUser);
                    success = true;
                    break;
                case 5:
                    mChatPresenter.sendSharedMsg(sendUser);
                    success = true;
                    break;
                case 7:
                    if (mChatPresenter.isMuted()) {
                        Toast.makeText(mActivity, R.string.live_chat_system_shut_up_msg, 0).show();
                    } else {
                        LiveStat.reportSendBarrage(mActivity, mLiveInfoManager.getLiveId(), mLiveInfoManager.getAnchorId());
                        mChatPresenter.sendBarrageMsg(sendUser, msg);
                        success = true;
                    }
                    break;
                case 17:
                    mChatPresenter.sendShutOutMsg(sendUser, receiverUser);
                    success = true;
                    break;
                case 28:
                    // Example: the first praise for liveId "A" adds it to the list, sends and
                    // returns true. A second praise for "A", even from a new manager, skips the
                    // send and returns false.
                    String liveId = mLiveInfoManager.getLiveId();
                    if (!sPraisedList.contains(liveId)) {
                        sPraisedList.add(liveId);
                        mChatPresenter.sendUserPraise(sendUser);
                        LiveStat.reportLiveZan(mActivity, mLiveInfoManager.getLiveId(), mLiveInfoManager.getAnchorId());
                        success = true;
                    }
                    break;
                case 31:
                    mChatPresenter.sendRedEnvelopeReceivedMoney(sendUser, msg);
                    success = true;
                    break;
                case 37:
                    mChatPresenter.sendUnShutUpMsg(sendUser, receiverUser);
                    success = true;
                    break;
                case 9:
                    // Sends the raw msg with no sender attached.
                    mChatPresenter.sendFunctionLiveMsg(msg);
                    success = true;
                    break;
                default:
                    // Unknown types report success even though nothing is sent.
                    success = true;
                    break;
            }
        }
        return success;
    }

    @Override
    public void addLiveExtMsgListener(ILiveExtMsgListener listener) {
        // The late-ready callback runs while the lock is held. add does not check for duplicates,
        // so a listener added twice gets every event twice.
        synchronized (mListeners) {
            mListeners.add(listener);
            if (mDataReady) {
                listener.onLiveInfoDataReady();
            }
        }
    }

    @Override
    public void removeLiveExtMsgListener(ILiveExtMsgListener listener) {
        synchronized (mListeners) {
            // Removes one occurrence only, so a listener added twice must be removed twice.
            if (mListeners.contains(listener)) {
                mListeners.remove(listener);
            }
        }
    }

    @Override
    public boolean isMuted() {
        // False before onDataReady, since no presenter exists yet.
        return mChatPresenter != null && mChatPresenter.isMuted();
    }

    @Override
    public boolean sendLinkMicStopMsg() {
        if (mChatPresenter == null) {
            return false;
        }
        mChatPresenter.sendLinkMicStopMsg();
        return true;
    }

    @Override
    public void receiveMsg(MsgModel model) {
        // The message count is bumped before listeners run, so they already see the new total.
        mLiveInfoManager.setMsgCount(mLiveInfoManager.getMsgCount() + 1);
        for (ILiveExtMsgListener listener : mListeners) {
            listener.hasMsgs(model);
        }
    }

    @Override
    public void receiveMsg(List<MsgModel> models) {
        // A null or empty list changes nothing: no count update and no listener call.
        if (models != null && models.size() > 0) {
            mLiveInfoManager.setMsgCount(mLiveInfoManager.getMsgCount() + models.size());
            for (ILiveExtMsgListener listener : mListeners) {
                listener.hasMsgs(models);
            }
        }
    }

    @Override
    public void onUpdateOnline(String online) {
        // Stored first so later readers of getOnline, such as the red-packet send dialog, get the
        // new value.
        mLiveInfoManager.setOnline(online);
        for (ILiveExtMsgListener listener : mListeners) {
            listener.updateOnline(online);
        }
    }

    @Override
    public void onShutOut(String exitExplain) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onShutOut(exitExplain);
        }
    }

    @Override
    public void onLiveEnd(int num) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onLiveEnd(num);
        }
    }

    @Override
    public void onBarrage(MsgModel msg) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.hasBarrage(msg);
        }
    }

    @Override
    public void onGift(MsgModel msg) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.hasGift(msg);
        }
    }

    @Override
    public void onCritGift(MsgModel msg) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.hasCritGift(msg);
        }
    }

    @Override
    public void onGuestJoin(User guestInfo) {
        // Not forwarded to listeners; only LiveInfoManagerImpl handles a guest joining.
        mLiveInfoManager.onGuestJoin(guestInfo);
    }

    @Override
    public void onUpdateContribution(int contribution) {
        // Stored first so getContribution agrees with what listeners are shown.
        mLiveInfoManager.setContribution(contribution);
        for (ILiveExtMsgListener listener : mListeners) {
            listener.setContribution(contribution);
        }
    }

    @Override
    public void onJoninUpdate(MsgModel model) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.hasJoinUpdate(model);
        }
    }

    @Override
    public void onChatRoomError(ChatRoomKickOutEvent.ChatRoomKickOutReason error) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onChatRoomError(error);
        }
    }

    @Override
    public void onGuestLiveEnd(User liveInfo) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onGuestLiveEnd(liveInfo);
        }
    }

    @Override
    public void onTaskAccomplished(String taskName) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onTaskAccomplish(taskName);
        }
    }

    @Override
    public void onUpdateActivityScore(int score) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onUpdateActivityScore(score);
        }
    }

    @Override
    public List<SystemMsgMiniInfo> getSystemMsg() {
        return mLiveInfoManager.getSystemMsg();
    }

    @Override
    public void onWebControl(WebInfo webInfo, int action, String message) {
        // Pushed web controls always pass noScreen = true to listeners.
        fireWeb(webInfo, action, message, true);
    }

    private void fireWeb(WebInfo webInfo, int action, String message, boolean noScreen) {
        synchronized (mListeners) {
            // The loop walks a copy of the list, so a listener removed during a callback does not
            // shift the others. A listener removed before its turn is not called.
            // Listeners added during the loop are not called this round.
            List<ILiveExtMsgListener> snapshot = new ArrayList<>(mListeners);
            int size = snapshot.size();
            for (int i = 0; i < size; i++) {
                ILiveExtMsgListener listener = snapshot.get(i);
                if (mListeners.contains(listener)) {
                    listener.onWebControl(webInfo, action, noScreen);
                }
            }
            // The toast appears once, after all listeners have run, and only for a viewer (isPush
            // false) with a non-empty message. Panel web infos pass null here, so they never
            // toast.
            if (!StringUtil.isNullorEmpty(message)) {
                if (!mLiveInfoManager.isPush()) {
                    Toast.makeText(mActivity, message, 0).show();
                }
            }
        }
    }

    @Override
    public void onInjectWebData(WebInfo webInfo, String data) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onInjectWebData(webInfo, data);
        }
    }

    @Override
    public void requestLivePanels() {
        // The result arrives asynchronously through onLivePannels.
        mLiveUserListPresenter.getLivePannels(mLiveInfoManager.getLiveId());
    }

    @Override
    public void onHostNetworkChange(OnStarLiveCallBack.NetworkState state) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onHostNetworkChange(state);
        }
    }

    @Override
    public void onSpecialUserenter(MsgModel msg) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onSpecialUserenter(msg);
        }
    }

    @Override
    public void onUserLevelUp(MsgModel msg) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onUserLevelUp(msg);
        }
    }

    @Override
    public void onRankListUserEnter(MsgModel msg) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onRankListUserEnter(msg);
        }
    }

    @Override
    public void onGameStatusChange(GameInfo gameinfo, int typeStatus) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onGameStatusChange(gameinfo, typeStatus);
        }
    }

    @Override
    public void onRedEnvelopeReceived(List<RedEnvelopeInfo> redEnvelopeInfos) {
        // Red envelopes go only to the red-packet manager, not to the listeners.
        mRedpacketManager.onRedEnvelopeReceived(redEnvelopeInfos);
    }

    @Override
    public void onTrailerContent(LiveTrailerInfo liveTrailerInfo) {
        // A null trailer is ignored. This also covers JSON in onLivePannels that parses to null.
        if (liveTrailerInfo != null) {
            for (ILiveExtMsgListener listener : mListeners) {
                listener.onTrailerContent(liveTrailerInfo.getContentText());
            }
        }
    }

    @Override
    public void onRollNotice(MsgModel msg) {
        if (msg != null) {
            for (ILiveExtMsgListener listener : mListeners) {
                listener.onRollNotice(msg);
            }
        }
    }

    @Override
    public void onGameAnchorStartPush(final String url, final int game_id) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onGameAnchorStartPush(url, game_id);
        }
    }

    @Override
    public void onGameUserPullStatus(final String url, final int game_id) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onGameUserPullStatus(url, game_id);
        }
    }

    @Override
    public void onAudioMsgFile(String localfilePath, User sendUser) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onAudioMsgFile(localfilePath, sendUser);
        }
    }

    @Override
    public void onHasEquipUserJoin(MsgModel model) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onHasEquipUserJoin(model);
        }
    }

    @Override
    public void onLinkMicOperation(User user, int operateNum) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.onLinkMicOperation(user, operateNum);
        }
    }

    /**
     * Called only from onLivePannels, with the duration taken from panel data.
     */
    private void onLiveTime(int liveTime) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.setLiveTime(liveTime);
        }
    }

    private void onLiveCountDownTimer(int countDown) {
        for (ILiveExtMsgListener listener : mListeners) {
            listener.setLiveCountDownTime(countDown);
        }
    }

    @Override
    public void onLiveUserList(List<MsgUser> msgUsers) {
        // Reuses the join-update path that chat join events take, with contribution set to -1 and
        // the fetched users as the join list.
        MsgModel msg = new MsgModel();
        msg.setContribution(-1);
        msg.setUserInfos(getJoinList(msgUsers));
        onJoninUpdate(msg);
    }

    private List<JoinUser> getJoinList(List<MsgUser> msgUsers) {
        // Wraps each MsgUser in a new JoinUser, keeping their order. A null input gives an empty
        // list, so listeners still get an update.
        List<JoinUser> mJoins = new ArrayList<>();
        if (msgUsers != null) {
            for (MsgUser msgUser : msgUsers) {
                JoinUser join = new JoinUser();
                join.setUserInfo(msgUser);
                mJoins.add(join);
            }
        }
        return mJoins;
    }

    @Override
    public void onLivePannels(LivePanelInfo livePanelInfo) {
        if (livePanelInfo != null) {
            setWebPannels(livePanelInfo.getWebPannels());
            if (livePanelInfo.getGameInfo() != null) {
                onGameStatusChange(livePanelInfo.getGameInfo(), livePanelInfo.getGameInfo().getStatus());
            }
            onLiveTime(livePanelInfo.getLiveDuration());
            onLiveCountDownTimer(livePanelInfo.getLiveCountTimer());
            if (!StringUtil.isNullorEmpty(livePanelInfo.getNewestComment())) {
                // newestComment is a JSON string parsed with fastjson into LiveTrailerInfo before
                // it is forwarded.
                LiveTrailerInfo liveTrailerInfo = JSON.parseObject(livePanelInfo.getNewestComment(), LiveTrailerInfo.class);
                onTrailerContent(liveTrailerInfo);
            }

            // The rank tip is shown only to non-anchor users and only when its type is 26. The
            // rank value goes into the message field.
            if (livePanelInfo.getUserRankTips() != null && !UserInfoManager.getManager(mActivity).isOneself(mLiveInfoManager.getAnchorId()) && livePanelInfo.getUserRankTips().getMessageType() == 26){
                MsgModel msg = new MsgModel();
                msg.setMessage(livePanelInfo.getUserRankTips().getRank());
                msg.setReceiverInfo(livePanelInfo.getUserRankTips().getReceiverInfo());
                msg.setMessageType(livePanelInfo.getUserRankTips().getMessageType());
                onRankListUserEnter(msg);
            }

            // The mount tip needs type 44, a non-anchor viewer and a live room that is not in
            // stealth mode.
            if (livePanelInfo.getUserEnterMountTips() != null && !UserInfoManager.getManager(mActivity).isOneself(mLiveInfoManager.getAnchorId()) && livePanelInfo.getUserEnterMountTips().getMessageType() == 44 && !mLiveInfoManager.isStealth()){
                MsgModel msg = new MsgModel();
                msg.setSenderInfo(livePanelInfo.getUserEnterMountTips().getSenderInfo());
                msg.setMessageType(livePanelInfo.getUserEnterMountTips().getMessageType());
                msg.setMountInfo(livePanelInfo.getUserEnterMountTips().getMount());
                onHasEquipUserJoin(msg);//有坐骑用户进入
            }
        }

    }

    private void setWebPannels(List<WebInfo> webinfos) {
        if (webinfos != null && webinfos.size() > 0) {
            for (WebInfo info : webinfos) {
                // Each panel web info is sent with action 1 and no message, so no toast is shown.
                fireWeb(info, 1, null, true);
            }
        }
    }

    /**
     * Handles only type "native" or "web"; any other type is ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("acion_send_gamewin_msg".equals(action)) {
                String type = intent.getStringExtra("type");
                if (TextUtils.equals("native", type)) {//原生的小游戏
                    String currencyType = intent.getStringExtra("gameName");
                    // A missing amount becomes 0, and it is sent as a decimal string under the
                    // gamecoin label.
                    long currencyNum = intent.getLongExtra("amount", 0);
                    // If no presenter exists yet, the win is dropped and not queued.
                    if (mChatPresenter != null) {
                        GameInfo gameInfo = new GameInfo();
                        gameInfo.setGameName(currencyType);
                        RedEnvelopeMoneyInfo redEnvelopeMoneyInfo = new RedEnvelopeMoneyInfo();
                        redEnvelopeMoneyInfo.setAmount(currencyNum + "");
                        redEnvelopeMoneyInfo.setName(context.getString(R.string.gamecoin));
                        mChatPresenter.sendGameWin(UserInfoManager.getManager(context).getUserInfo(), gameInfo, redEnvelopeMoneyInfo);
                    }
                } else if (TextUtils.equals("web", type)) {//网页小游戏
                    String data = intent.getStringExtra("data");
                    if (!TextUtils.isEmpty(data)) {
                        // Only an existing senderInfo key is replaced. The replacement is the
                        // current user, with the guarded-anchor flag set on the object returned by
                        // clone() rather than on UserInfoManager's own instance. A map without
                        // that key is sent unchanged.
                        Map<String, Object> map = JSON.parseObject(data, Map.class);
                        if (map != null && map.containsKey("senderInfo")) {
                            map.remove("senderInfo");
                            User me = UserInfoManager.getManager(context).getUserInfo().clone();
                            me.setGuardedAnchor(mLiveInfoManager.isGuardedAnchor());
                            map.put("senderInfo", JSON.toJSON(me));
                        }
                        if (mChatPresenter != null && map != null) {
                            mChatPresenter.sendMsg(map);
                        }
                    }
                }

            }
        }
    };

}
