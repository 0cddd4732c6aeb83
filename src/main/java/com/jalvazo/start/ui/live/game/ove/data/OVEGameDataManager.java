/*
 * Connects one game session to the server: it builds protobuf-nano commands (login, bet, query)
 * and hands their bytes to sendData, and decodes incoming frames by their response code into
 * message objects. Decoded objects come back through onGameDataReceiver and go to the single
 * listener given at construction. Login runs from onGameReady, using the anchor and live IDs
 * passed to the constructor plus fields read from the inherited mNativeGameCheckBean. Bets and
 * queries are plain fire-and-forget sends, and their results arrive later as separate frames.
 */
package com.jalvazo.start.ui.live.game.ove.data;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.jalvazo.start.R;
import com.jalvazo.start.protos.nano.OVEGameProtos;
import com.jalvazo.start.ui.live.game.BaseGameDataManager;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.bugly.crashreport.CrashReport;
import com.thinkdit.lib.util.L;

import java.io.IOException;

import okio.Buffer;

public class OVEGameDataManager extends BaseGameDataManager {
    private static final String TAG = "PrizeclawGameDataManager";
    private OVEGameEventListener mGameEventListener;
    private Context mContext;
    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs the
     * manager; login's failure path uses it to show the Toast on that thread.
     */
    private Handler mHandler = new Handler();

    public interface OVEGameEventListener {
        void onOVEGameDataReceiver(Object object);
    }

    /**
     * The listener and context are stored before checkUrl runs, because everything that follows
     * reports through them.
     */
    public OVEGameDataManager(Context context, OVEGameEventListener listener, String gameHostAddress, String anchorId, String liveId) {
        super(gameHostAddress, anchorId, liveId);
        mGameEventListener = listener;
        mContext = context;
        checkUrl();
    }


    /**
     * Any exception while building or sending the login command is caught here. The identifying
     * fields are attached to the crash report before the exception is posted, and a load-failure
     * Toast is shown instead of the error being rethrown.
     */
    public void login() {
        try {
            OVEGameProtos.CMD_LoginServer loginServer = new OVEGameProtos.CMD_LoginServer();
            loginServer.anchorID = getAnchorId();
            loginServer.liveID = getLiveId();
            loginServer.openID = mNativeGameCheckBean.getOpenId();
            loginServer.uid = mNativeGameCheckBean.getId();
            loginServer.roomId = mNativeGameCheckBean.getRoomId();
            loginServer.token = mNativeGameCheckBean.getToken();
            // Login goes out under command 2, and its reply is expected under RSP_LOGINSERVER,
            // which is also 2.
            sendData(OVEGameCode.SendCommand.CMD_LOGIN, MessageNano.toByteArray(loginServer));
        } catch (Exception e) {
            CrashReport.putUserData(mContext, "anchorID", getLogText(getAnchorId()));
            CrashReport.putUserData(mContext, "liveID", getLogText(getLiveId()));
            CrashReport.putUserData(mContext, "openID", getLogText(mNativeGameCheckBean.getOpenId()));
            CrashReport.putUserData(mContext, "uid", getLogText(String.valueOf(mNativeGameCheckBean.getId())));
            CrashReport.putUserData(mContext, "roomId", getLogText(String.valueOf(mNativeGameCheckBean.getRoomId())));
            // only report whether a token was present, never its value
            CrashReport.putUserData(mContext, "token", getLogText(mNativeGameCheckBean.getToken() == null ? null : "<hidden>"));
            CrashReport.postCatchedException(e);
            mHandler.post(() -> Toast.makeText(mContext, R.string.game_load_fail, Toast.LENGTH_SHORT).show());
        }
    }



    /**
     * index is the bet side, -1, 0 or 1, and betAmount is sent as the num field unchanged; whether
     * the bet was accepted only shows up later in an RSP_BET frame.
     */
    public void userBet(@OVEGameCode.BetItem int index, long betAmount) {
        L.d(TAG, "userBet " + index + " amount" + betAmount);
        OVEGameProtos.CMD_BET bet = new OVEGameProtos.CMD_BET();
        bet.item = index;
        bet.num = betAmount;
        sendData(OVEGameCode.SendCommand.CMD_BET, MessageNano.toByteArray(bet));
    }

    /**
     * Sends a query by type, for example TYPE_WAYBILLLIST (2), whose answer is decoded later under
     * RSP_WAYBILLLIST (102).
     */
    public void queryData(@OVEGameCode.QueryDataType int queryType) {
        OVEGameProtos.CMD_QueryData queryData = new OVEGameProtos.CMD_QueryData();
        queryData.queryID = queryType;
        sendData(OVEGameCode.SendCommand.CMD_QUERYDATA, MessageNano.toByteArray(queryData));
    }

    /**
     * Login is triggered only from here, so any change to when the game becomes ready also moves
     * the login.
     */
    @Override
    public void onGameReady() {
        login();
    }

    @Override
    public Object parseGameDataBuffer(Buffer buffer, int ntf, int size) {
        switch (ntf) {
            case OVEGameCode.ResponseCode.RSP_LOGINSERVER:
                try {
                    return OVEGameProtos.RSP_LoginServer.parseFrom(buffer.readByteArray((long) size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            case OVEGameCode.ResponseCode.RSP_GAMEINFOODDS:
                try {
                    return OVEGameProtos.NTF_GameInfoOdds.parseFrom(buffer.readByteArray(size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            case OVEGameCode.ResponseCode.RSP_ROUNDBETCOUNT:
                try {
                    return OVEGameProtos.NTF_RoundBetCount.parseFrom(buffer.readByteArray(size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            case OVEGameCode.ResponseCode.RSP_ROUNDSTATE:
                try {
                    return OVEGameProtos.NTF_RoundState.parseFrom(buffer.readByteArray(size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            case OVEGameCode.ResponseCode.RSP_USERACCOUNT:
                try {
                    return OVEGameProtos.NTF_UserAccount.parseFrom(buffer.readByteArray(size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            case OVEGameCode.ResponseCode.RSP_ROUNDRESULT:
                try {
                    return OVEGameProtos.NTF_RoundResult.parseFrom(buffer.readByteArray(size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            case OVEGameCode.ResponseCode.RSP_BETITEMLIST:
                try {
                    return OVEGameProtos.NTF_BetItemList.parseFrom(buffer.readByteArray(size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            case OVEGameCode.ResponseCode.RSP_WAYBILLLIST:
                try {
                    return OVEGameProtos.NTF_WaybillList.parseFrom(buffer.readByteArray(size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            case OVEGameCode.ResponseCode.RSP_BET:
                try {
                    return OVEGameProtos.RSP_BET.parseFrom(buffer.readByteArray(size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            case OVEGameCode.ResponseCode.RSP_USERBETCOUNT:
                try {
                    return OVEGameProtos.NTF_UserBetCount.parseFrom(buffer.readByteArray(size));
                } catch (InvalidProtocolBufferNanoException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                } catch (IOException e) {
                    L.e(TAG, "onResult parse " + ntf + " error ", e);
                }
                break;
            // Unknown codes read nothing from the buffer and return null.
            default:
                break;
        }
        return null;
    }

    /**
     * A null listener silently drops the decoded object, and whatever parseGameDataBuffer
     * returned, null included, is passed through unchanged.
     */
    @Override
    public void onGameDataReceiver(Object object) {
        if (mGameEventListener != null) {
            mGameEventListener.onOVEGameDataReceiver(object);
        }
    }

}
