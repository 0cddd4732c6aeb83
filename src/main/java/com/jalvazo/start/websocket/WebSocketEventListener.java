package com.jalvazo.start.websocket;

import okio.Buffer;

/**
 * WebSocketHandler 的回调，均在 OkHttp 的读线程中调用。
 */
public interface WebSocketEventListener {

    /** 连接已建立 */
    void onOpen();

    /** 收到一帧二进制数据 */
    void onResult(Buffer response);

    /** 连接失败或被关闭；errorCode 为 HTTP 状态码 / 关闭码，无法得到时为 -1 */
    void onError(int errorCode);
}
