package com.jalvazo.start.ui.home.model;

/**
 * 创建游戏房间的结果，与 CreateGameBean 同为 {roomPassword, audienceCount}。
 */
public class GameRoomNum extends CreateGameBean {
}
