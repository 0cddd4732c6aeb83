/*
 * Holds a UserMediaInfo live record and a game room link string on top of BaseModel, each read and
 * written through a plain getter and setter.
 */
package com.jalvazo.start.ui.artist.model;

import com.jalvazo.start.common.BaseModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;

public class DynamicLiveInfoBean extends BaseModel {

    private UserMediaInfo liveInfo;
    private String gameRoomhref;

    public UserMediaInfo getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(UserMediaInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public String getGameRoomhref() {
        return gameRoomhref;
    }

    public void setGameRoomhref(String gameRoomhref) {
        this.gameRoomhref = gameRoomhref;
    }

}
