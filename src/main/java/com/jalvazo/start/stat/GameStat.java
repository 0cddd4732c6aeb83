/*
 * Reports game-related user actions to StatManager, each with the current user id in the params.
 * Room joins also carry the room password, and channel visits use the game name itself as the
 * label. Login-reward and room-operation reports turn a value of one of the nested enums into a
 * label resource through a switch.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class GameStat {
    public static void reportJoinGameRoom(Context context, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.game_param_roompwd), pwd);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.game_event_joingameroom, R.string.game_label_privateroom, params);
    }

    /**
     * Passes gameName as a plain label string rather than a resource id, so the label sent varies
     * with each game name instead of coming from a fixed set.
     */
    public static void reportGameChannel(Context context, String gameName) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.game_event_gamechannel, gameName, params);

    }

    public static void reportContinuoustLogin(Context context, GetRewardStatus status) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        // Each GetRewardStatus constant has a case, so the start value 0 is not sent for a
        // non-null status. A null status throws NullPointerException at the switch before anything
        // is reported.
        int labelId = 0;
        switch (status) {
            case GET_REWARDS:
                labelId = R.string.game_label_getrewards;
                break;
            case IMMEDIATELY_GAME:
                labelId = R.string.game_label_immediatelygame;
                break;
            // No break here: control falls into default, which only breaks, so the cancel label
            // assigned just above is the one sent.
            case CANCEL_PAGE:
                labelId = R.string.game_label_cancel;
            default:
                break;
        }
        StatManager.getManager(context)
                .reportEvent(R.string.game_event_continuouslogin, labelId, params);
    }

    public static void reportGameOperation(Context context, GameOperation status) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        // Same pattern as reportContinuoustLogin. Each GameOperation constant maps to one label,
        // RADAR falls through to the empty default with its label kept, and a null status throws
        // at the switch.
        int labelId = 0;
        switch (status) {
            case CREATE_ROOM:
                labelId = R.string.game_label_createroom;
                break;
            case SHARE_ROOM:
                labelId = R.string.game_label_shareroom;
                break;
            case ROOM_PUSH:
                labelId = R.string.game_label_roompush;
                break;
            case RADAR:
                labelId = R.string.game_label_radar;
            default:
                break;
        }
        StatManager.getManager(context)
                .reportEvent(R.string.game_event_gameoperation, labelId, params);
    }

    public enum GetRewardStatus {
        GET_REWARDS,
        IMMEDIATELY_GAME,
        CANCEL_PAGE
    }

    public enum GameOperation {
        CREATE_ROOM,
        SHARE_ROOM,
        ROOM_PUSH,
        RADAR
    }
}
