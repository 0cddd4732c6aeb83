// Stand-in for the NetEase NIM (Yunxin) Android SDK: names a member of a room for an operation.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class MemberOption implements Serializable {
    private final String roomId;
    private final String account;

    public MemberOption(String roomId, String account) {
        this.roomId = roomId;
        this.account = account;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAccount() {
        return account;
    }
}
