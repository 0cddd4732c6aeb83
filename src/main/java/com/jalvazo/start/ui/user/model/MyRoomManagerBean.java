/*
 * Wraps the room-manager list returned by the server; data may be null, which
 * MyRoomManagerActivity replaces with an empty list.
 */
package com.jalvazo.start.ui.user.model;

import com.jalvazo.start.ui.artist.model.FansUserBean;

import java.util.List;

/**
 * 我的房管列表
 */
public class MyRoomManagerBean {

    private List<FansUserBean> data;

    public List<FansUserBean> getData() {
        return data;
    }

    public void setData(List<FansUserBean> data) {
        this.data = data;
    }

}
