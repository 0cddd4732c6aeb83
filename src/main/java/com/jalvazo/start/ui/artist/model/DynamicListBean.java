/*
 * One page of a user's timeline posts as UserMediaInfo items, with hasNext telling whether another
 * page follows; the list defaults to null and the flag to false.
 */
package com.jalvazo.start.ui.artist.model;

import com.jalvazo.start.ui.home.model.UserMediaInfo;

import java.util.List;

/**
 * 一页用户动态（/timeline/list）
 */
public class DynamicListBean {

    private List<UserMediaInfo> dataList;
    private boolean hasNext;

    public List<UserMediaInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<UserMediaInfo> dataList) {
        this.dataList = dataList;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

}
