/*
 * Keeps at most one binary WebSocket. Each open closes the previous socket and connects a new one
 * with its own OkHttpClient. Every listener event is checked with isCurrent, so events from a
 * replaced or closed socket never reach the WebSocketEventListener. All methods share the instance
 * lock, which makes open, send, close and the current-socket check serialize.
 */
package com.jalvazo.start.websocket;

import com.thinkdit.lib.util.L;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.Buffer;
import okio.ByteString;

/**
 * 基于 OkHttp 的二进制 WebSocket 连接。每次 open 替换之前的连接，旧连接的回调不再上报。
 */
public class WebSocketHandler {

    private static final String TAG = "WebSocketHandler";
    private static final int CLOSE_NORMAL = 1000;
    private static final int PING_INTERVAL_SECONDS = 20;

    private WebSocket mWebSocket;

    /**
     * @param url            ws://ip:port
     * @param connectTimeout 连接超时（秒）
     * @param writeTimeout   写超时（秒）
     * @param listener       回调
     * @param ping           是否定时发送 ping 保活
     */
    public synchronized void open(String url, int connectTimeout, int writeTimeout, final WebSocketEventListener listener, boolean ping) {
        // Clearing the field first makes the old socket's later events fail isCurrent.
        close();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        if (ping) {
            builder.pingInterval(PING_INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
        Request request = new Request.Builder().url(url).build();
        // The socket connects asynchronously, and this assignment is made while the lock is held.
        // A listener event that arrives early waits in isCurrent until open returns, then matches.
        mWebSocket = builder.build().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (isCurrent(webSocket)) {
                    listener.onOpen();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (isCurrent(webSocket)) {
                    listener.onResult(new Buffer().write(bytes));
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close frame so the close completes. The code is then
                // reported from onClosed.
                webSocket.close(CLOSE_NORMAL, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (isCurrent(webSocket)) {
                    L.d(TAG, "onClosed " + code + " " + reason);
                    listener.onError(code);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (isCurrent(webSocket)) {
                    L.d(TAG, "onFailure " + t);
                    // The HTTP status applies when the handshake got a response, such as 404.
                    // Network errors give -1.
                    listener.onError(response != null ? response.code() : -1);
                }
            }
        });
    }

    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == mWebSocket;
    }

    /**
     * 以一帧二进制数据发送；未连接时丢弃
     */
    public synchronized void sendDataToRemote(byte[] data) {
        // send returns false when the socket is closing or closed, or its outgoing queue is full.
        // The frame is then only logged.
        if (mWebSocket == null || !mWebSocket.send(ByteString.of(data))) {
            L.d(TAG, "sendDataToRemote dropped " + data.length);
        }
    }

    public synchronized void close() {
        if (mWebSocket != null) {
            WebSocket webSocket = mWebSocket;
            // The field is cleared before closing, so an explicit close never reports onError to
            // the listener.
            mWebSocket = null;
            webSocket.close(CLOSE_NORMAL, null);
        }
    }
}
