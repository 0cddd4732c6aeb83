/*
 * Constant codes shared by the game client for one betting game's socket protocol: command numbers
 * it sends, response and notification numbers it receives, and the result, state, bet-side and
 * query values carried inside those messages. The @IntDef groups restrict int parameters at lint
 * time, and the plain constant holders are compared against parsed fields.
 */
package com.jalvazo.start.ui.live.game.ove.data;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OVEGameCode {

    /**
     * Source-retained, so this only lets lint flag calls that pass another int; nothing of it
     * exists at runtime, and the same holds for BetItem and QueryDataType below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SendCommand.CMD_LOGIN, SendCommand.CMD_QUERYDATA, SendCommand.CMD_BET})
    public @interface SendCommand {
        int CMD_LOGIN = 2;
        int CMD_QUERYDATA = 4;
        int CMD_BET = 6;
    }


    /**
     * RSP_LOGINSERVER and RSP_BET reuse the numbers of CMD_LOGIN and CMD_BET, so a request and its
     * reply share a code, while 101 and above arrive as NTF_ pushes in parseGameDataBuffer.
     */
    public class ResponseCode {
        public static final int RSP_LOGINSERVER = 2;
        public static final int RSP_BET = 6;
        public static final int RSP_GAMEINFOODDS = 101;
        public static final int RSP_WAYBILLLIST = 102;
        public static final int RSP_ROUNDBETCOUNT = 105;
        public static final int RSP_BETITEMLIST = 107;
        public static final int RSP_ROUNDRESULT = 110;
        public static final int RSP_ROUNDSTATE = 111;
        public static final int RSP_USERACCOUNT = 112;
        public static final int RSP_USERBETCOUNT = 113;
    }


    public class LoginResultCode {
        public static final int CODE_OK = 0;
    }

    public class BetResult {
        public static final int BET_SUCCESS = 0;
        public static final int BET_NO_COIN = 1;
        public static final int BET_REACH_MAX = 2;
    }

    public class RoundStateStatus {
        public static final int STATUS_WAIT_BET = 0;
        public static final int STATUS_BETTING = 1;
        public static final int STATUS_WAIT_OPEN = 2;
        public static final int STATUS_WAIT_LOTTERY = 3;
        public static final int STATUS_SETTLEMENT = 4;
    }

    public class GameStatus {
        public static final int STATUS_CLOSED = 0;
        public static final int STATUS_OPENING = 1;
    }

    public class RoundResult {
        public static final int RESULT_LOST = 0;
        public static final int RESULT_WIN = 1;

        public static final int REWARD_OK = 1;

        /**
         * These three share their numbers with BET_ITEM_LEFT, BET_ITEM_MID and BET_ITEM_RIGHT, so
         * a result index can be compared directly with a bet side.
         */
        public static final int INDEX_DOWN = -1; //跌 左
        public static final int INDEX_HE = 0; // 合
        public static final int INDEX_UP = 1; //涨 右
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BetItem.BET_ITEM_MID, BetItem.BET_ITEM_LEFT, BetItem.BET_ITEM_RIGHT})
    public @interface BetItem {
        int BET_ITEM_LEFT = -1;
        int BET_ITEM_MID = 0;
        int BET_ITEM_RIGHT = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({QueryDataType.TYPE_WAYBILLLIST, QueryDataType.TYPE_GAMECOIN})
    public @interface QueryDataType{
        // Passed unchanged as the queryID of a query command by queryData.
        int TYPE_WAYBILLLIST = 2;
        int TYPE_GAMECOIN = 5;
    }
}
