/*
 * Reports gift, game-prop, red-packet and horn-link actions to StatManager. Gift and game-prop
 * reports share the gift event and the same three params (item id, user id and anchor id),
 * differing only by label. The red-packet and horn methods each use their own event and label and
 * add one extra param beside the user id.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class GiftStat {
    public static void reportSendGift(Context context, String gid, String anchorId, boolean useGift) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.gift_param_giftid), gid);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        // useGift true gives the use label and false gives the playback label; the event and
        // params are the same either way.
        int labelId = useGift ? R.string.gift_label_use : R.string.gift_label_playback;
        StatManager.getManager(context)
                .reportEvent(R.string.gift_event_gift, labelId, params);
    }

    /**
     * Reuses the gift-id key for the prop id, so props and gifts are sent under one event and one
     * param name and are told apart only by the game-room label.
     */
    public static void reportGameProp(Context context, String id, String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.gift_param_giftid), id);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        StatManager.getManager(context)
                .reportEvent(R.string.gift_event_gift, R.string.gift_label_gameroom, params);
    }

    /**
     * For receiving a red packet, only the user id and the packet id are sent, the packet id under
     * the send-id key.
     */
    public static void reportGetRedPacket(Context context, String id) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        params.put(context.getString(R.string.gift_param_sendid), id);
        StatManager.getManager(context)
                .reportEvent(R.string.gift_event_getredpacket, R.string.gift_label_getredpacket, params);
    }

    public static void reportSendRedPacket(Context context, String money) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        // money is passed through as the caller's string without parsing, so whatever format it
        // has is what gets reported.
        params.put(context.getString(R.string.gift_param_redmoney), money);
        StatManager.getManager(context)
                .reportEvent(R.string.gift_event_sendredpacket, R.string.gift_label_sendredpacket, params);
    }

    public static void reportHornJump(Context context, String url) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        // The horn's target url is recorded exactly as given, alongside the user id.
        params.put(context.getString(R.string.gift_param_hornurl), url);
        StatManager.getManager(context)
                .reportEvent(R.string.gift_event_hornjump, R.string.gift_label_horn, params);
    }
}
