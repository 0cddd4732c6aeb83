/*
 * Reports live-room actions to StatManager. Most methods build a new map holding the current user
 * id, plus the live id and anchor id when the method takes them. Each then sends a fixed event
 * with a label that is fixed or picked by a boolean or an enum. Several actions share an event and
 * differ only by label: the two enter methods, multi-angle click and switch, and plain messages
 * versus barrage. reportLiveEntrance is the only method here whose label the caller supplies
 * directly.
 */
package com.jalvazo.start.stat;

import android.content.Context;
import android.support.annotation.StringRes;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class LiveStat {
    /**
     * Reports entering as a regular user. reportEnterGuest sends identical params under the same
     * enter event and differs only by using the guest label.
     */
    public static void reportEnter(Context context, String lid, String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_enter, R.string.live_label_enter_user, params);
    }

    public static void reportEnterGuest(Context context, String lid, String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_enter, R.string.live_label_enter_guest, params);
    }

    /**
     * canUseGift chooses between the two creation labels. Only the user id is sent, since this
     * method takes no live id or anchor id.
     */
    public static void reportCreatLive(Context context, boolean canUseGift) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        int labelId = canUseGift ? R.string.live_label_creat_cangift : R.string.live_label_creat_non_cangift;
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_creat, labelId, params);
    }

    /**
     * Clicking multi-angle and switching angle share one event. reportSwitchMultiAngle adds
     * switchId under its own key and uses the change label instead of the click label.
     */
    public static void reportClickMultiAngle(Context context, String lid, String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_multiangle, R.string.live_label_multiangle_click, params);
    }

    public static void reportSwitchMultiAngle(Context context, String lid, String anchorId, String switchId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.live_param_multiangle_change_id), switchId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_multiangle, R.string.live_label_multiangle_change, params);
    }

    /**
     * Sends its report under a separate open event rather than the multi-angle event shared by the
     * click and switch reports.
     */
    public static void reportOpenMultiAngle(Context context, String lid, String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_multiangle_open, R.string.live_label_multiangle_open, params);
    }

    /**
     * Plain chat messages and barrage messages share the message event and the same three params;
     * reportSendBarrage differs only by its label.
     */
    public static void reportSendMsg(Context context, String lid, String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_msg, R.string.live_label_msg_normal, params);

    }

    public static void reportSendBarrage(Context context, String lid, String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_msg, R.string.live_label_msg_barrage, params);
    }

    /**
     * isLandSpace true picks the landscape label and false the portrait label, under one rotation
     * event with live, anchor and user ids.
     */
    public static void reportScreenRotation(Context context, String lid, String anchorId,
                                            boolean isLandSpace) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        int labelId = isLandSpace ? R.string.live_label_rotation_landspace : R.string.live_label_rotation_portrait;
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_rotation, labelId, params);
    }

    /**
     * Sends a fixed event and label with only the user id, the same shape as reportAdvanceLive and
     * reportChangeCover.
     */
    public static void reportApplyLive(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_apply, R.string.live_label_apply, params);

    }

    /**
     * isPlayBack true sends the open-playback label and false the close-playback label, both under
     * one playback event with only the user id.
     */
    public static void reportPlayBack(Context context, boolean isPlayBack) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        int labelId = isPlayBack ? R.string.live_label_openplayback : R.string.live_label_closeplayback;
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_playback, labelId, params);

    }

    public static void reportAdvanceLive(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_advance, R.string.live_label_order, params);
    }

    /**
     * Sends the live id and anchor id under the zan event and label. No count is passed, so each
     * call makes one report.
     */
    public static void reportLiveZan(Context context, String lid, String anchorId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_zan, R.string.live_label_zan, params);

    }

    /**
     * The two booleans do separate jobs: isSys sets the message-type param and isLive chooses the
     * label. linkUrl is added under its own key as given.
     */
    public static void reportLiveMsgLink(Context context, String lid, String anchorId,
                                         String linkUrl, boolean isLive, boolean isSys) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.live_param_live_id), lid);
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        params.put(context.getString(R.string.live_param_link_url), linkUrl);
        // The message type goes into the map as the resolved text of the chosen resource, not its
        // id. For example, isSys true stores whatever text live_param_sys_msg holds.
        int sysOrGift = isSys ? R.string.live_param_sys_msg : R.string.live_param_gift_msg;
        params.put(context.getString(R.string.live_param_msg_type), context.getString(sysOrGift));

        // isLive false gives the playback chat label instead of the live one; the event is the
        // same in both cases.
        int liveOrPlayback = isLive ? R.string.live_label_chat_msg_live : R.string.live_label_chat_msg_playback;
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_chat_msg_link, liveOrPlayback, params);
    }

    public static void reportLiveAddFollow(Context context, String anchorId, boolean isAuthorHead) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        params.put(context.getString(R.string.live_param_anchor_id), anchorId);
        // isAuthorHead true reports the follow under the anchor-head label, and false under the
        // attention-guide label, with the anchor id in the params.
        int labelId = isAuthorHead ? R.string.live_label_anchor_head : R.string.live_label_attention_guide;
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_follow, labelId, params);
    }

    /**
     * isAllow is a boxed Boolean that is unboxed in the ternary below, so callers must pass a
     * non-null value or a NullPointerException is thrown before anything is sent.
     */
    public static void reportUserLiveroomProp(Context context, Boolean isAllow) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        int labelId = isAllow ? R.string.live_label_allowprop : R.string.live_label_forbidprop;
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_liveroomprop, labelId, params);
    }

    public static void reportChangeCover(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_changecover, R.string.live_label_changecover, params);
    }

    /**
     * open true sends the open-game label and false the close-game label, with the live id and
     * user id under one room-game event.
     */
    public static void reportLiveRoomGame(Context context, String lid, boolean open) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        params.put(context.getString(R.string.live_param_live_id), lid);
        int labelId = open ? R.string.live_label_opengame : R.string.live_label_closegame;
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_liveroomgame, labelId, params);
    }

    public static void reportVoiceInput(Context context, String lid, VoiceType type) {
        // This is the only method in the class that checks context. A null context returns before
        // any map is built or resource is read, whereas the other methods would throw at
        // context.getString.
        if (context == null) return;
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        params.put(context.getString(R.string.live_param_live_id), lid);
        // Both VoiceType constants have cases, so 0 is not sent for a non-null type; a null type
        // throws NullPointerException at the switch.
        int labelId = 0;
        switch (type) {
            case VOICE_INPUT:
                labelId = R.string.live_label_inputvoice;
                break;
            case VOICE_WHEAT:
                labelId = R.string.live_label_voicewheat;
                break;
            default:
                break;
        }
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_inputvoice, labelId, params);
    }

    public static void reportLiveEntrance(Context context, @StringRes int labelId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context)
                .reportEvent(R.string.live_event_liveentrance, labelId, params);

    }

    /**
     * Selects between the two voice labels in reportVoiceInput.
     */
    public enum VoiceType {
        VOICE_INPUT,
        VOICE_WHEAT
    }
}
