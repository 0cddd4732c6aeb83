/*
 * Read access to the current live room's roles and data: guest, push and game-room status, game
 * password, anchor, ids, activity, system messages, meeting room, contribution and online count.
 * It also carries one writable flag, the guarded-anchor status. LiveInfoManagerImpl implements it.
 */
package com.jalvazo.start.ui.live.manager;

import com.jalvazo.start.ui.live.model.LiveActivityInfo;
import com.jalvazo.start.ui.live.model.LiveMeetingRoomInfo;
import com.jalvazo.start.ui.live.model.LiveUser;
import com.jalvazo.start.ui.live.model.SystemMsgMiniInfo;

import java.util.List;

public interface ILiveInfoManager extends IBaseManager {
    boolean isGuest();

    boolean isPush();

    boolean isGameRoom();

    String getGameRoomPassword();

    public boolean hasStream();
    
    boolean canInviteGuest();

    LiveActivityInfo getActivityInfo();

    int getFollowPromptTime();

    String getContributionRankName();

    /**
     * The implementation returns 1 for a super admin and 0 otherwise.
     */
    int getAdminType();

    LiveUser getAnchorInfo();

    String getCritTimes();


    String getLiveId();

    String getChatId();

    String getActivityId();

    String getAnchorId();

    List<SystemMsgMiniInfo> getSystemMsg();

    String getTopicId();
    
    String getGlobalChatRoomId();
    
    boolean isGuardedAnchor();
    
    void setGuardAnchorStatus(boolean isGuardAnchor);
    
    public boolean isStealth();

    LiveMeetingRoomInfo getMeetingRoomInfo();

    int getContribution();

    String getOnline();
}
