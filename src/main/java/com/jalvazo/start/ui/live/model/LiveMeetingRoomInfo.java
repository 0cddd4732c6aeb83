/*
 * Co-hosting room data: the room name and token used to join, the users who have applied, and the
 * user currently linked. The class is Serializable, so the User type and the list held in
 * applyList must be serializable for non-null values to be written.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.ui.user.model.User;
import java.io.Serializable;
import java.util.List;

/**
 * 连麦房间信息。
 */
public class LiveMeetingRoomInfo implements Serializable {

    private String roomName;
    private String roomToken;
    /**
     * null until set, not an empty list.
     */
    private List<User> applyList;    // 申请连麦的用户
    private User meetingUserInfo;    // 正在连麦的用户

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public List<User> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<User> applyList) {
        this.applyList = applyList;
    }

    public User getMeetingUserInfo() {
        return meetingUserInfo;
    }

    public void setMeetingUserInfo(User meetingUserInfo) {
        this.meetingUserInfo = meetingUserInfo;
    }
}
