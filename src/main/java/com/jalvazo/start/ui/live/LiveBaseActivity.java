/*
 * Serves as a base activity for live-room screens: it turns off swipe-to-dismiss and gives every
 * ILiveExtMsgListener method an empty body. Each message, gift, game, timer and stream event is
 * therefore ignored unless a subclass overrides the matching method, so a subclass overrides only
 * the events it handles.
 */
package com.jalvazo.start.ui.live;

import android.os.Bundle;

import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.live.listener.ILiveExtMsgListener;
import com.jalvazo.start.ui.live.model.GameInfo;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.jalvazo.start.ui.user.model.User;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.talnotor.android.base.livepushsdk.listener.OnStarLiveCallBack;

import java.util.List;

public class LiveBaseActivity extends BaseActivity implements ILiveExtMsgListener {

    @Override
    protected boolean canSwipeDismiss() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the inherited creation steps.
        super.onCreate(savedInstanceState);
    }

    /**
     * The single and batched hasMsgs overloads are separate hooks, so overriding one does not
     * route messages from the other.
     */
    @Override
    public void hasMsgs(MsgModel msgModel) {
    }

    @Override
    public void hasMsgs(List<MsgModel> msgModel) {
    }

    @Override
    public void updateOnline(String num) {
    }

    @Override
    public void onShutOut(String shutMsg) {
    }

    /**
     * The peak audience count is delivered here and dropped unless a subclass handles the end of
     * the live.
     */
    @Override
    public void onLiveEnd(int audPeekCount) {
    }

    @Override
    public void hasBarrage(MsgModel barrage) {
    }

    @Override
    public void hasGift(MsgModel giftMsg) {
    }

    @Override
    public void setContribution(int contribution) {

    }

    @Override
    public void hasJoinUpdate(MsgModel msgModel) {
    }

    /**
     * A chat room kick-out reason arrives here and is ignored by default, so the screen stays open
     * unless a subclass reacts.
     */
    @Override
    public void onChatRoomError(ChatRoomKickOutEvent.ChatRoomKickOutReason kickOutReason) {

    }

    @Override
    public void onGuestLiveEnd(User guestInfo) {
    }

    @Override
    public void onUpdateActivityScore(int score) {
    }

    @Override
    public void onWebControl(WebInfo mWebInfo, int mHeight, boolean isLand) {
    }

    @Override
    public void onInjectWebData(WebInfo webInfo, String data) {
    }

    @Override
    public void onHostNetworkChange(OnStarLiveCallBack.NetworkState state) {
    }

    @Override
    public void onUserLevelUp(MsgModel msgModel) {

    }

    @Override
    public void onSpecialUserenter(MsgModel userInfo) {

    }

    @Override
    public void onRankListUserEnter(MsgModel userInfo) {
    }

    @Override
    public void onGameStatusChange(GameInfo gameInfo, int status) {
    }


    @Override
    public void onTaskAccomplish(String targetId) {

    }

    @Override
    public void setLiveCountDownTime(int count) {

    }

    @Override
    public void setLiveTime(int count) {

    }

    @Override
    public void onLiveInfoDataReady() {

    }

    @Override
    public void onTrailerContent(String text) {

    }

    @Override
    public void onRollNotice(MsgModel msgModel) {

    }

    /**
     * Game stream start and pull-status events carry a stream URL plus a game id or a status code,
     * and all of them are discarded at this level.
     */
    @Override
    public void onGameAnchorStartPush(String pushStreamUrl, int gameId) {

    }

    @Override
    public void onGameUserPullStatus(String pullStreamUrl, int status) {

    }

    @Override
    public void onAudioMsgFile(String msg, User senderInfo) {
    }

    @Override
    public void onHasEquipUserJoin(MsgModel msgModel){}

    @Override
    public void onLinkMicOperation(User senderInfo, int operation) {}

    @Override
    public void hasCritGift(MsgModel giftMsg) {

    }

}
