/*
 * Holds the state of one live room for the live screen: the room's LiveInfo, the anchor, the role
 * status, contribution, online count and the list of users who can receive gifts. init reads
 * launch values from the Intent, and setLiveInfo later replaces them with fuller room data. The
 * ILiveInfoManager getters then answer from those fields, most of them returning null or a default
 * while no LiveInfo is set. Stream presence comes from a LiveStreamPresenter set after
 * construction. The super-admin finish-live event is passed through to the owning LiveActivity.
 */
package com.jalvazo.start.ui.live.manager;

import android.content.Intent;

import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.model.LiveActivityInfo;
import com.jalvazo.start.ui.live.model.LiveInfo;
import com.jalvazo.start.ui.live.model.LiveMeetingRoomInfo;
import com.jalvazo.start.ui.live.model.LiveUser;
import com.jalvazo.start.ui.live.model.SystemMsgMiniInfo;
import com.jalvazo.start.ui.live.presenter.LiveStreamPresenter;
import com.jalvazo.start.ui.live.presenter.SuperAdminPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveInfoManagerImpl implements ILiveInfoManager, SuperAdminPresenter.ISuperAdminFinishLiveCallback {

    /**
     * Null until setLiveStreamPresenter is called; hasStream returns false until then.
     */
    private LiveStreamPresenter mLiveStreamPresenter;

    /**
     * init only ever sets HOST_PUSH, GUEST_NORMAL, USER_NORMAL or GAME_ROOM. GUEST_PUSH can only
     * come from setLiveStatus.
     */
    public enum LiveStatus {HOST_PUSH, GUEST_PUSH, GUEST_NORMAL, USER_NORMAL, GAME_ROOM}

    private LiveActivity mLiveActivity;
    private SuperAdminPresenter mSuperAdminPresenter;

    private LiveInfo mLiveInfo;
    private int mContribution;
    private String mOnline;

    private LiveStatus mLiveStatus;
    /**
     * Defaults to true both here and when the Intent lacks the extra.
     */
    private boolean mPublishPlayBack = true;
    private LiveUser mUser;

    private String mUid;
    private String mLid;
    private String mPassword;
    private long mMsgCount;
    /**
     * Gift receivers. setCreatLiveInfo appends the anchor, setLiveInfo rebuilds the list, and
     * onGuestJoin appends guests without duplicates.
     */
    private List<User> mGiftUsers = new ArrayList<>();
    private boolean mIsGuardAnchor = false;
    /**
     * Passes itself to SuperAdminPresenter, which is how onAdminFinishLive gets called.
     */
    public LiveInfoManagerImpl(LiveActivity liveActivity) {
        mLiveActivity = liveActivity;
        mSuperAdminPresenter = new SuperAdminPresenter(liveActivity, this);
    }

    public void setLiveStreamPresenter(LiveStreamPresenter liveStreamPresenter) {
        mLiveStreamPresenter = liveStreamPresenter;
    }

    /**
     * Reads the uid, lid, guest code, push flag, playback flag, initial LiveInfo and game password
     * from the launching Intent, then works out the role status.
     */
    public void init(Intent intent) {
        mUid = intent.getStringExtra("JUMP_TO_LIVE_UID");
        mLid = intent.getStringExtra("JUMP_TO_LIVE_LID");
        String guestCode = intent.getStringExtra("JUMP_TO_LIVE_GUEST_CODE");
        boolean isPush = intent.getBooleanExtra("JUMP_TO_LIVE_IS_PUSH", false);
        mPublishPlayBack = intent.getBooleanExtra("PUBLISH_PLAY_BACK", true);
        // Only a guest code of exactly "1" makes the user a guest; null, empty and any other value
        // do not.
        boolean isGuest = !StringUtil.isNullorEmpty(guestCode) && "1".equals(guestCode);
        LiveInfo liveInfo = (LiveInfo) intent.getSerializableExtra("JUMP_TO_LIVE_DATA");
        // Without initial LiveInfo, mUser and mLiveInfo stay null, and getAnchorId falls back to
        // the Intent uid.
        if (liveInfo != null) {
            setCreatLiveInfo(liveInfo);
        }

        // Push takes priority over guest, so a pushing user with guest code "1" is still
        // HOST_PUSH.
        mLiveStatus = isPush ? LiveStatus.HOST_PUSH : isGuest ? LiveStatus.GUEST_NORMAL : LiveStatus.USER_NORMAL;
        String password = intent.getStringExtra("JUMP_TO_LIVE_GAME");
        // A non-empty game password overrides any status chosen above, including HOST_PUSH.
        if (!StringUtil.isNullorEmpty(password)) {
            mLiveStatus = LiveStatus.GAME_ROOM;
            mPassword = password;
        }
    }

    public String getLid() {
        return mLid;
    }

    public String getUid() {
        return mUid;
    }

    public void setLid(String lid) {
        mLid = lid;
    }

    /**
     * Appends the anchor without clearing, so the anchor is added again each time this runs.
     */
    private void setCreatLiveInfo(LiveInfo liveInfo) {
        mLiveInfo = liveInfo;
        mUser = liveInfo.getAnchorInfo();
        mContribution = liveInfo.getReceivedContribution();
        mGiftUsers.add(mUser);
    }

    public LiveInfo getLiveInfo() {
        return mLiveInfo;
    }

    /**
     * Replaces the room data wholesale, including the lid and online count, and the gift list is
     * rebuilt from it.
     */
    public void setLiveInfo(LiveInfo liveInfo) {
        mLiveInfo = liveInfo;

        mContribution = liveInfo.getReceivedContribution();
        // The first entry of the room's user list is taken as the anchor, so the list must be
        // non-null and hold at least one entry.
        mUser = (LiveUser) liveInfo.getLiveUserInfo().get(0);
        setOnline(String.valueOf(liveInfo.getOnlineCount()));
        setLid(String.valueOf(liveInfo.getId()));
        // Replaces the previous receivers. With guest gifting on, all room users are added; otherwise
        // only the anchor is added.
        mGiftUsers.clear();
        if (canGiveGuestGift()) {
            mGiftUsers.addAll(liveInfo.getLiveUserInfo());
        } else if (liveInfo.getLiveUserInfo() != null && liveInfo.getLiveUserInfo().size() > 0) {
            mGiftUsers.add(liveInfo.getLiveUserInfo().get(0));
        }
        // Overwrites any guarded flag set earlier through setGuardAnchorStatus.
        setGuardAnchorStatus(liveInfo.isGuardedAnchor());
    }

    public LiveStatus getLiveStatus() {
        return mLiveStatus;
    }

    public void setLiveStatus(LiveStatus liveStatus) {
        mLiveStatus = liveStatus;
    }

    public boolean isPublishPlayBack() {
        return mPublishPlayBack;
    }

    public long getMsgCount() {
        return mMsgCount;
    }

    public void setMsgCount(long msgCount) {
        mMsgCount = msgCount;
    }

    public int getContribution() {
        return mContribution;
    }

    public void setContribution(int contribution) {
        mContribution = contribution;
    }

    public String getOnline() {
        return mOnline;
    }

    public void setOnline(String online) {
        mOnline = online;
    }

    @Override
    public void onDataReady() {
    }

    public SuperAdminPresenter getSuperAdminPresenter() {
        return mSuperAdminPresenter;
    }

    /**
     * Called by SuperAdminPresenter and passed straight to the activity.
     */
    @Override
    public void onAdminFinishLive() {
        mLiveActivity.onAdminFinishLive();
    }


    /**
     * Always false in a game room, even if the room data allows guest invites.
     */
    @Override
    public boolean canInviteGuest() {
        return !isGameRoom() && (mLiveInfo != null && mLiveInfo.isCanInviteGuest());
    }

    public boolean canGiveGuestGift() {
        return mLiveInfo != null && mLiveInfo.isCanGift();
    }

    @Override
    public LiveActivityInfo getActivityInfo() {
        return mLiveInfo != null ? mLiveInfo.getActivityInfo() : null;
    }

    /**
     * Returns -1, meaning no prompt, when no room data is set, when this user is pushing, or when
     * the current user is the anchor. A viewer watching someone else's room gets the server's
     * value.
     */
    @Override
    public int getFollowPromptTime() {
        // getUserId() is the receiver of equals, so the current user id must be non-null.
        boolean self = UserInfoManager.getManager(mLiveActivity).getUserId().equals(getAnchorId());
        return (mLiveInfo != null && !isPush() && !self) ? mLiveInfo.getFollowPromptTime() : -1;
    }

    @Override
    public String getContributionRankName() {
        return mLiveInfo != null ? mLiveInfo.getContributionRankName() : null;
    }

    @Override
    public int getAdminType() {
        // Only two values are possible, 1 for a super admin and 0 for anyone else.
        return mSuperAdminPresenter.isSuperAdmin() ? 1 : 0;
    }

    @Override
    public LiveUser getAnchorInfo() {
        return mUser;
    }

    /**
     * Returns the live internal list, so changes made by callers alter the gift receivers kept
     * here.
     */
    public List<User> getGiftUsers() {
        return mGiftUsers;
    }

    @Override
    public String getCritTimes() {
        // Always returns null in this implementation.
        return null;
    }

    @Override
    public String getLiveId() {
        return mLiveInfo != null ? String.valueOf(mLiveInfo.getId()) : null;
    }

    @Override
    public String getChatId() {
        return mLiveInfo != null ? String.valueOf(mLiveInfo.getChatId()) : null;
    }

    @Override
    public String getActivityId() {
        return mLiveInfo != null && mLiveInfo.getActivityInfo() != null ? String.valueOf(mLiveInfo.getActivityInfo().getActivityId()) : null;
    }

    /**
     * Prefers the anchor loaded from room data, then the non-empty uid from the Intent, and
     * otherwise null.
     */
    @Override
    public String getAnchorId() {
        return mUser != null ? mUser.getId() : !StringUtil.isNullorEmpty(mUid) ? mUid : null;
    }

    @Override
    public List<SystemMsgMiniInfo> getSystemMsg() {
        return mLiveInfo != null ? mLiveInfo.getSystemMsgMini() : null;
    }

    @Override
    public String getTopicId() {
        return mLiveInfo != null ? mLiveInfo.getTopicId() : null;
    }

    @Override
    public boolean isGuest() {
        // Both GUEST_NORMAL and GUEST_PUSH count as guest, so a pushing guest is both a guest and
        // a push.
        return mLiveStatus == LiveStatus.GUEST_NORMAL || mLiveStatus == LiveStatus.GUEST_PUSH;
    }

    @Override
    public boolean isPush() {
        // HOST_PUSH and GUEST_PUSH count as push; GAME_ROOM is neither push nor guest.
        return mLiveStatus == LiveStatus.HOST_PUSH || mLiveStatus == LiveStatus.GUEST_PUSH;
    }

    @Override
    public boolean isGameRoom() {
        return mLiveStatus == LiveStatus.GAME_ROOM;
    }

    @Override
    public String getGameRoomPassword() {
        return mPassword;
    }

    @Override
    public boolean hasStream() {
        return mLiveStreamPresenter != null ? mLiveStreamPresenter.hasStream() : false;
    }
    
    @Override
	public String getGlobalChatRoomId() {
		// Returns an empty string, not null, when no room data is set, unlike the other getters.
		return mLiveInfo == null ? "" : mLiveInfo.getGlobalChatRoomId();
	}

    @Override
    public boolean isGuardedAnchor() {
        return mIsGuardAnchor;
    }

    @Override
    public void setGuardAnchorStatus(boolean isGuardAnchor){
        mIsGuardAnchor= isGuardAnchor;
    }

    @Override
	public boolean isStealth() {
		// False when no room data is set.
		return mLiveInfo != null ? mLiveInfo.isEnterHiding() : false;
	}

    @Override
    public LiveMeetingRoomInfo getMeetingRoomInfo() {
        return mLiveInfo != null ? mLiveInfo.getMeetingRoom() : null;
    }

    /**
     * Adds a joining guest as a gift receiver, but only when the room allows guest gifting. It
     * skips a user whose id is already in the list.
     */
    public void onGuestJoin(User user) {
        if (!canGiveGuestGift() || mGiftUsers == null) {
            return;
        }
        // Ids are compared with equals on the joining user's id, so that id must be non-null.
        for (User u : mGiftUsers) {
            if (user.getId().equals(u.getId())) {
                return;
            }
        }
        mGiftUsers.add(user);
    }
}
