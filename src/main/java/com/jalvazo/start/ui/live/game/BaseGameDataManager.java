/*
 * Connects to a game server over a WebSocket and hands decoded game frames to subclasses through a
 * Handler. The constructor builds a NativeGamePresenter, and checkUrl asks it for server details.
 * Its ready callback stores the NativeGameCheckBean and opens the socket. Each incoming frame has
 * an 8-byte header read here and a body the subclass parses; the parsed object is posted to the
 * Handler so onGameDataReceiver runs on that Handler's thread. A socket error schedules a reopen
 * one second later, and onDestroy sets a flag that stops delivery and reconnection before
 * cancelling queued work and closing the socket.
 */
package com.jalvazo.start.ui.live.game;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalvazo.start.util.ToolsUtil;
import com.jalvazo.start.websocket.WebSocketEventListener;
import com.jalvazo.start.websocket.WebSocketHandler;
import com.thinkdit.lib.util.L;

import java.io.EOFException;

import okio.Buffer;

public abstract class BaseGameDataManager implements WebSocketEventListener, NativeGamePresenter.INativeGameReadyListener {

    private static final String TAG = "BaseGameDataManager";

    private static final int MSG_GAMEDATA = 1;

    private NativeGamePresenter mNativeGamePresenter;
    /**
     * Set only by onDestroy. It is checked both before queuing and when a message is handled, so
     * frames already queued at destroy time are dropped.
     */
    private boolean mIsDestory = false;

    protected NativeGameCheckBean mNativeGameCheckBean;

    /**
     * Bound to the Looper of the thread that constructs this manager. It carries both parsed game
     * data and the delayed reconnect runnable, which is why onDestroy clears both from it.
     */
    private Handler mGameDataHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GAMEDATA:
                    if (!mIsDestory) {
                        onGameDataReceiver(msg.obj);
                    }
                    break;
            }
        }
    };

    private WebSocketHandler mWebSocketHandler = new WebSocketHandler();

    /**
     * Opens or reopens the socket with the address from the check result. It dereferences
     * mNativeGameCheckBean, so it must not run before onNativeGameDataReady has stored it.
     */
    private Runnable mReconnectRunnable = () -> {
        mWebSocketHandler.open("ws://" + mNativeGameCheckBean.getServer_ip() + ":" +
                mNativeGameCheckBean.getServer_port(), 60, 60, this, hasWebSocketPing());
    };

    public BaseGameDataManager(String url, String aid, String lid) {
        mNativeGamePresenter = new NativeGamePresenter(this, url, aid, lid);
    }

    public void checkUrl() {
        mNativeGamePresenter.check();
    }

    public String getAnchorId() {
        return mNativeGamePresenter.getAnchorId();
    }

    public String getLiveId() {
        return mNativeGamePresenter.getLiveId();
    }

    /**
     * Turns a null or empty string into the literal "null" so log lines stay readable.
     */
    public String getLogText(String text) {
        return TextUtils.isEmpty(text) ? "null" : text;
    }

    @Override
    public void onOpen() {
        L.d(TAG, "onOpen()");
        onGameReady();
    }

    @Override
    public void onResult(Buffer response) {
        try {
            // Header layout: two bytes of notification type, then two bytes of body length, then
            // four bytes that are skipped, which leaves the buffer at the body when the subclass
            // parses it. A frame shorter than these reads throws EOFException; the frame is logged
            // and dropped.
            int ntf = ToolsUtil.byteArrayToInt(response.readByteArray(2));
            int length = ToolsUtil.byteArrayToInt(response.readByteArray(2));
            L.d(TAG, "onResult " + ntf + "," + length);
            response.readByteArray(4);
            Object obj = parseGameDataBuffer(response, ntf, length);
            dispatchGameData(obj);
        } catch (EOFException e) {
            L.d(TAG, "onResult error", e);
        }
    }

    /**
     * Subclasses override this to turn on pings. The value is read on every open, including
     * reconnects.
     */
    public boolean hasWebSocketPing() {
        return false;
    }

    public abstract Object parseGameDataBuffer(Buffer response, int ntf, int length);

    public abstract void onGameReady();

    public abstract void onGameDataReceiver(Object data);

    /**
     * Hands the parsed object to mGameDataHandler instead of calling the subclass directly from
     * the socket callback.
     */
    private void dispatchGameData(@NonNull Object object) {
        if (!mIsDestory) {
            mGameDataHandler.sendMessage(Message.obtain(mGameDataHandler, MSG_GAMEDATA, object));
        }
    }

    @Override
    public void onError(int errorCode) {
        L.d(TAG, "onError " + errorCode);
        // Each error posts another reopen after 1000 ms, so repeated failures keep retrying until
        // onDestroy.
        if (!mIsDestory) {
            mGameDataHandler.postDelayed(mReconnectRunnable, 1000);
        }
    }

    /**
     * Builds an outgoing frame as cmd bytes, then data-length bytes, then four zero bytes, then
     * the payload. The offsets follow whatever array lengths intToByteArray returns. A null data
     * array throws at data.length.
     */
    public void sendData(int cmd, byte[] data) {
        byte[] cmdByte = ToolsUtil.intToByteArray(cmd);
        byte[] lengthByte = ToolsUtil.intToByteArray(data.length);
        byte[] emptyByte = new byte[4];
        byte[] sendData = new byte[cmdByte.length + lengthByte.length + emptyByte.length + data.length];
        System.arraycopy(cmdByte, 0, sendData, 0, cmdByte.length);
        System.arraycopy(lengthByte, 0, sendData, cmdByte.length, lengthByte.length);
        System.arraycopy(emptyByte, 0, sendData, cmdByte.length + lengthByte.length, emptyByte.length);
        System.arraycopy(data, 0, sendData, cmdByte.length + lengthByte.length + emptyByte.length, data.length);
        mWebSocketHandler.sendDataToRemote(sendData);
    }

    /**
     * The flag is set first so that callbacks still in flight stop queuing work. After that,
     * pending reconnects and data are removed, the presenter's retry loop is stopped and the
     * socket is closed.
     */
    public void onDestroy() {
        mIsDestory = true;
        mGameDataHandler.removeCallbacks(mReconnectRunnable);
        mGameDataHandler.removeMessages(MSG_GAMEDATA);
        mNativeGamePresenter.onDestroy();
        mWebSocketHandler.close();
    }

    /**
     * Called by the presenter once the check succeeds. It stores the server info and opens the
     * socket at once on the calling thread.
     */
    @Override
    public void onNativeGameDataReady(NativeGameCheckBean nativeGameCheckBean) {
        mNativeGameCheckBean = nativeGameCheckBean;
        mReconnectRunnable.run();
    }

}
