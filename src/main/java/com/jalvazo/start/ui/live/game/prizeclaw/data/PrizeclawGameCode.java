/*
 * Groups the integer codes of the prize-claw protocol: command codes for outgoing messages,
 * notification codes that parseGameDataBuffer switches on, and result codes for bets and login.
 */
package com.jalvazo.start.ui.live.game.prizeclaw.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrizeclawGameCode {

    /**
     * A source-retention annotation used only to hold int constants, which are passed to sendData
     * as plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendCommand {

        // client command
        public static final int CMD_LOGIN = 0x2;

        public static final int CMD_BET = 0x3;

        public static final int CMD_QUERYDATA = 0x4;
    }

    public class ResponseCode {
        //服务器响应号
        public static final int RSP_LOGINSERVER = 0x02;

        //服务返回押中结果
        public static final int RSP_BET_RESULT = 0x03;

        /**
         * Codes 0x65 to 0x67 are parsed into the NTF_ message types, and the lower codes into the
         * RSP_ types.
         */
        public static final int RSP_GAMEINFOODDS = 0x65;

        public static final int RSP_BETITEMLIST = 0x66;

        public static final int RSP_USERACCOUNT = 0x67;

    }

    public class BetResult {
        //押注结果
        public static final int BET_RESULT_OK = 0x00;

        public static final int BET_RESULT_BALANCE_NOT_ENOUGH = 0x01;

        //返回值
        public static final int RESULT_LOST = 0;

        public static final int RESULT_WIN = 1;

        //结算类型
        public static final int REWARD_OK = 1; // 抓中
    }

    public class LoginResultCode {
        //登录服务器返回
        public static final int CODE_OK = 0;

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface QueryDataType {

        public static final int TYPE_BALANCE = 1;
    }
}
