/*
 * Speaks the prize-claw game protocol over the connection handled by BaseGameDataManager. When the
 * base class reports the game ready, it sends a login message; bets and queries are encoded as
 * nano protobuf messages and sent with a command code. Incoming frames are decoded by notification
 * code into the matching message type, and each decoded object is passed to the registered
 * listener.
 */
package com.jalvazo.start.ui.live.game.prizeclaw.data;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.jalvazo.start.R;
import com.jalvazo.start.protos.nano.PrizeClawGameProtos;
import com.jalvazo.start.ui.live.game.BaseGameDataManager;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.bugly.crashreport.CrashReport;
import com.thinkdit.lib.util.L;

import java.io.IOException;

import okio.Buffer;

public class PrizeClawGameDataManager extends BaseGameDataManager {
    private static final String TAG = "PrizeclawGameDataManager";

    private OnPrizeClawGameEventListener mGameEventListener;

    private Context mContext;

    /**
     * The handler is bound to the constructing thread's looper, so the failure toast posted from
     * login runs on that thread.
     */
    private Handler mHandler = new Handler();

    public PrizeClawGameDataManager(Context context, OnPrizeClawGameEventListener listener, String url,
            String anchorId, String liveId) {
        super(url, anchorId, liveId);

        mGameEventListener = listener;
        mContext = context;
        checkUrl();
    }

    public void login() {
        // The login fields come from mNativeGameCheckBean, which the base class holds. Any
        // exception while building or sending the message is caught here.
        try {
            PrizeClawGameProtos.CMD_PC_LoginServer server = new PrizeClawGameProtos.CMD_PC_LoginServer();

            server.anchorID = getAnchorId();
            server.liveID = getLiveId();
            server.openID = mNativeGameCheckBean.getOpenId();
            server.uid = mNativeGameCheckBean.getId();
            server.roomId = mNativeGameCheckBean.getRoomId();
            server.token = mNativeGameCheckBean.getToken();
            sendData(PrizeclawGameCode.SendCommand.CMD_LOGIN, MessageNano.toByteArray(server));
        } catch (Exception e) {
            // On failure, each login field is attached to the Bugly crash report through
            // getLogText, the exception is posted, and then a load-failure toast is shown.
            CrashReport.putUserData(mContext, "anchorID", getLogText(getAnchorId()));
            CrashReport.putUserData(mContext, "liveID", getLogText(getLiveId()));
            CrashReport.putUserData(mContext, "openID", getLogText(mNativeGameCheckBean.getOpenId()));
            CrashReport.putUserData(mContext, "uid", getLogText(String.valueOf(mNativeGameCheckBean.getId())));
            CrashReport.putUserData(mContext, "roomId", getLogText(String.valueOf(mNativeGameCheckBean.getRoomId())));
            CrashReport.putUserData(mContext, "token", getLogText(mNativeGameCheckBean.getToken()));
            CrashReport.postCatchedException(e);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, R.string.game_load_fail, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void userBet(long betAmount, int itemId, boolean hitBtnBet) {
        L.d(TAG, "userBet " + itemId + " amount" + betAmount);
        PrizeClawGameProtos.CMD_PC_BET bet = new PrizeClawGameProtos.CMD_PC_BET();
        bet.item = itemId;
        bet.num = betAmount;
        // hit is sent as 1 when the bet came from the hit button, and 0 otherwise.
        bet.hit = hitBtnBet ? 1 : 0;
        sendData(PrizeclawGameCode.SendCommand.CMD_BET, MessageNano.toByteArray(bet));
    }

    public void queryData(int queryData) {
        PrizeClawGameProtos.CMD_PC_QueryData data = new PrizeClawGameProtos.CMD_PC_QueryData();
        data.queryID = queryData;
        sendData(PrizeclawGameCode.SendCommand.CMD_QUERYDATA, MessageNano.toByteArray(data));
    }

    @Override
    public void onGameReady() {
        login();
    }

    @Override
    public Object parseGameDataBuffer(Buffer buffer, int ntf, int msgLen) {
        try {
            L.d(TAG, "NTF=" + ntf);
            switch (ntf) {
                case PrizeclawGameCode.ResponseCode.RSP_LOGINSERVER:
                    return PrizeClawGameProtos.RSP_PC_LoginServer.parseFrom(buffer.readByteArray(msgLen));
                case PrizeclawGameCode.ResponseCode.RSP_BET_RESULT:
                    return PrizeClawGameProtos.RSP_PC_BET.parseFrom(buffer.readByteArray(msgLen));
                case PrizeclawGameCode.ResponseCode.RSP_GAMEINFOODDS:
                    return PrizeClawGameProtos.NTF_PC_GameItem.parseFrom(buffer.readByteArray(msgLen));
                case PrizeclawGameCode.ResponseCode.RSP_BETITEMLIST:
                    return PrizeClawGameProtos.NTF_PC_BetItemList.parseFrom(buffer.readByteArray(msgLen));
                case PrizeclawGameCode.ResponseCode.RSP_USERACCOUNT:
                    return PrizeClawGameProtos.NTF_PC_UserAccount.parseFrom(buffer.readByteArray(msgLen));
                default:
                    return null;
            }
        } catch (InvalidProtocolBufferNanoException e) {
            L.e(TAG, "onResult parse " + ntf + " error ", e);
        } catch (IOException e) {
            L.e(TAG, "onResult parse " + ntf + " error ", e);
        }

        return null;
    }

    @Override
    public void onGameDataReceiver(Object obj) {
        if (mGameEventListener != null) {
            mGameEventListener.onPrizeClawGameDataReceiver(obj);
        }
    }

    @Override
    public boolean hasWebSocketPing() {
        return true;
    }

    /**
     * Receives each object decoded by parseGameDataBuffer, typed as one of the protobuf message
     * classes.
     */
    public interface OnPrizeClawGameEventListener {

        public void onPrizeClawGameDataReceiver(Object obj);
    }
}
