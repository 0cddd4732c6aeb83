/*
 * Data model for the client global config, parsed by fastjson in GlobalConfigPresenter. A field
 * keeps its initial value when the response omits its key. chatMinLevel starts at -1 to mark "not
 * supplied", and GlobalConfigManager substitutes 5 for any negative value. egretNotSupportList and
 * globalChatRoomId stay null unless the response sets them.
 */
package com.jalvazo.start.common;

import java.util.List;

public class GlobalConfigModel extends BaseModel {
    /**
     * 游戏房间创建成功面板文案
     */
    private String gameRoomCreateSuccessPannelWords = "";


    /**
     * 用户能够聊天需要的最小等级  默认为5
     */
    private int chatMinLevel = -1;

    /**
     * Egret不支持列表
     */
    private List<String> egretNotSupportList;

    /**
     * 是否显示日常任务
     */
    private boolean showDailyTask;

    /**
     * 是否显示每日红包
     */
    private boolean showDailyRedPack;
    /**
     * 全局聊天室id
     */
    private String globalChatRoomId;

    public String getGameRoomCreateSuccessPannelWords() {
        return gameRoomCreateSuccessPannelWords;
    }

    public void setGameRoomCreateSuccessPannelWords(String gameRoomCreateSuccessPannelWords) {
        this.gameRoomCreateSuccessPannelWords = gameRoomCreateSuccessPannelWords;
    }

    /**
     * Returns the raw value, including -1 when the level was not supplied;
     * GlobalConfigManager.getChatMinLevel applies the default of 5.
     */
    public int getChatMinLevel() {
        return chatMinLevel;
    }

    public void setChatMinLevel(int chatMinLevel) {
        this.chatMinLevel = chatMinLevel;
    }

    public List<String> getEgretNotSupportList() {
        return egretNotSupportList;
    }

    public void setEgretNotSupportList(List<String> egretNotSupportList) {
        this.egretNotSupportList = egretNotSupportList;
    }
    public boolean isShowDailyTask() {
        return showDailyTask;
    }

    public void setShowDailyTask(boolean showDailyTask) {
        this.showDailyTask = showDailyTask;
    }

    public boolean isShowDailyRedPack() {
        return showDailyRedPack;
    }

    public void setShowDailyRedPack(boolean showDailyRedPack) {
        this.showDailyRedPack = showDailyRedPack;
    }

    public String getGlobalChatRoomId() {
        return globalChatRoomId;
    }

    public void setGlobalChatRoomId(String globalChatRoomId) {
        this.globalChatRoomId = globalChatRoomId;
    }
}
