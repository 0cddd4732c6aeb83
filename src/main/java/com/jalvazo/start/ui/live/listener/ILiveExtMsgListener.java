/*
 * Event sink for live-room messages and room-state changes. Handlers cover chat and barrage
 * messages, gifts, online count, timers, game and web events. Listeners are registered on and
 * removed from IMsgManager through addLiveExtMsgListener and removeLiveExtMsgListener. One
 * interface carries every event, so an implementer must supply all of these methods, even empty
 * ones.
 */
package com.jalvazo.start.ui.live.listener;

import com.jalvazo.start.ui.live.model.GameInfo;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.jalvazo.start.ui.user.model.User;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import java.util.List;

public interface ILiveExtMsgListener {
    /**
     * Both hasMsgs overloads must be handled, since messages can arrive as a batch or as a single
     * message.
     */
    void hasMsgs(List<MsgModel> msgs);

    void hasMsgs(MsgModel msgs);

    void hasBarrage(MsgModel msgs);

    void hasGift(MsgModel msgs);

    void hasCritGift(MsgModel msgs);

    void updateOnline(String online);

    void setContribution(int contribution);

    void setLiveTime(int ms);
    void onSpecialUserenter(MsgModel msg);

    void hasJoinUpdate(MsgModel msgs);

    void setLiveCountDownTime(int ms);

    void onLiveEnd(int reason);

    void onTaskAccomplish(String redPacket);

    void onUserLevelUp(MsgModel msg);

    void onLiveInfoDataReady();

    void onRankListUserEnter(MsgModel msg);

    void onHasEquipUserJoin(MsgModel msg);

    /**
     * The reason type comes from the chat SDK's kick-out event, not from this app's model classes.
     */
    void onChatRoomError(ChatRoomKickOutEvent.ChatRoomKickOutReason reason);

    /**
     * The network state type comes from the push SDK's callback, and OnVideoPlayCallBack uses the
     * same type.
     */
    void onHostNetworkChange(OnStarLiveCallBack.NetworkState networkState);

    void onLinkMicOperation(User user, int operationType);

    void onTrailerContent(String content);

    void onGuestLiveEnd(User user);

    void onAudioMsgFile(String path, User user);

    void onRollNotice(MsgModel msgModel);

    void onUpdateActivityScore(int score);

    void onShutOut(String unionId);

    void onInjectWebData(WebInfo webInfo, String serviceName);

    void onWebControl(WebInfo webInfo, int controlCode, boolean isShow);

    void onGameAnchorStartPush(String anchorId, int status);

    void onGameStatusChange(GameInfo gameInfo, int status);

    void onGameUserPullStatus(String userId, int status);
}
