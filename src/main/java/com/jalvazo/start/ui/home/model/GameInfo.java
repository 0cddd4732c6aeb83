package com.jalvazo.start.ui.home.model;

import java.util.List;

/**
 * 媒体上带的游戏简要信息（UserMediaInfo.gameTinyInfo）：直播间游戏信息加上要轮播显示的几行文字。
 */
public class GameInfo extends com.jalvazo.start.ui.live.model.GameInfo {

    private List<String> showInfos;

    public List<String> getShowInfos() {
        return showInfos;
    }

    public void setShowInfos(List<String> showInfos) {
        this.showInfos = showInfos;
    }
}
