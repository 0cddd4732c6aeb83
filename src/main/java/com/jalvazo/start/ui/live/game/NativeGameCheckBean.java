/*
 * Holds the result of a game token check: the server address and port to connect to, plus openId,
 * in-game user id, room id and token for logging in. It has only getters and setters with no
 * checks, so unset fields stay null or zero.
 */
package com.jalvazo.start.ui.live.game;

/**
 * 游戏 token 校验（/token/check-return-normal）的结果：游戏服务器地址与登录凭据。
 */
public class NativeGameCheckBean {

    private String server_ip;
    /**
     * Zero until set; nothing here checks the range.
     */
    private int server_port;
    private String openId;
    private long id;        // 游戏中的用户 id
    /**
     * Zero until set, like the other numeric fields.
     */
    private long roomId;
    private String token;

    public String getServer_ip() {
        return server_ip;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public int getServer_port() {
        return server_port;
    }

    public void setServer_port(int server_port) {
        this.server_port = server_port;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
