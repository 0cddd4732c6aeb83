package com.jalvazo.start.broadcast;

/**
 * 本地广播Action
 */
public class LocalBroadcastActions {
     /*游戏中获胜或者失败提示*/
    public static final String ACION_SEND_GAMEWIN_MSG = "acion_send_gamewin_msg";
     /*游戏中更新游戏币*/
    public static final String ACTION_NOTIFY_GAMECOINREFRESH = "action_notify_gamecoinrefresh";
    /*游戏中点击游戏活动后当前活动关闭发送广播*/
    public static final String ACTION_NOTIFY_WEBACTIONDOWN = "action_notify_webactiondown";
}
