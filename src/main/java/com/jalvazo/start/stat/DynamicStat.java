/*
 * Maps actions on dynamic items to analytics events. The six public report methods pass a private
 * type constant to report, which picks an event from the type and a label from either the type or
 * the media type. report then sends both with the user, item and anchor ids. reportStarDynamic
 * works on its own, sending only the item id under its own event and label.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class DynamicStat {
    /**
     * Private type codes used only to pick the event and label inside report; they are never put
     * in the params or sent to StatManager.
     */
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_SHARE = 2;
    private static final int TYPE_VIDEO_PLAY = 3;
    private static final int TYPE_VIDEO_PAUSE = 4;
    private static final int TYPE_PRAISE = 5;
    private static final int TYPE_COMMENT = 6;

    public static void reportDetail(Context context, String mediaType, String id, String aid) {
        report(context, TYPE_DETAIL, mediaType, id, aid);
    }

    public static void reportShare(Context context, String mediaType, String id, String aid) {
        report(context, TYPE_SHARE, mediaType, id, aid);
    }

    public static void reportPlayvideo(Context context, String mediaType, String id, String aid) {
        report(context, TYPE_VIDEO_PLAY, mediaType, id, aid);
    }

    public static void reportPausevideo(Context context, String mediaType, String id, String aid) {
        report(context, TYPE_VIDEO_PAUSE, mediaType, id, aid);
    }

    public static void reportPraise(Context context, String mediaType, String id, String aid) {
        report(context, TYPE_PRAISE, mediaType, id, aid);
    }

    public static void reportComment(Context context, String mediaType, String id, String aid) {
        report(context, TYPE_COMMENT, mediaType, id, aid);
    }

    private static void report(Context context, int type, String mediaType, String id, String aid) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
        params.put(context.getString(R.string.dynamic_param_id), id);
        params.put(context.getString(R.string.dynamic_param_anchor_id), aid);
        // -1 marks no matching event, which the guard at the end turns into no report. Each public
        // caller passes one of the six constants, so every call sets a real resource id here and
        // the guard passes.
        int eventId = -1;
        switch (type) {
            case TYPE_DETAIL:
                eventId = R.string.dynamic_event_detail;
                break;
            case TYPE_SHARE:
                eventId = R.string.dynamic_event_share;
                break;
            // Play and pause share one event and are told apart only by the label chosen in the
            // next switch.
            case TYPE_VIDEO_PLAY:
            case TYPE_VIDEO_PAUSE:
                eventId = R.string.dynamic_event_playvideo;
                break;
            case TYPE_PRAISE:
                eventId = R.string.dynamic_event_praise;
                break;
            case TYPE_COMMENT:
                eventId = R.string.dynamic_event_comment;
                break;
            default:
                break;
        }
        int labelId;
        switch (type) {
            case TYPE_VIDEO_PLAY:
                labelId = R.string.dynamic_label_video_play;
                break;
            case TYPE_VIDEO_PAUSE:
                labelId = R.string.dynamic_label_video_pause;
                break;
            // For detail, share, praise and comment the label follows the media type: "PIC_TXT"
            // and "REPLAY" have their own labels, and any other value, including null, falls to
            // the video label. Calling equals on the literal keeps a null mediaType from throwing.
            default:
                if ("PIC_TXT".equals(mediaType)) {
                    labelId = R.string.dynamic_label_id_pictxt;
                } else if ("REPLAY".equals(mediaType)) {
                    labelId = R.string.dynamic_label_id_replay;
                } else {
                    labelId = R.string.dynamic_label_id_video;
                }
                break;
        }
        if (eventId > 0) {
            StatManager.getManager(context).reportEvent(eventId, labelId, params);
        }
    }

    /**
     * Unlike report, this sends no user id or anchor id; the map holds only the item id under its
     * own key.
     */
    public static void reportStarDynamic(Context context, String mDynamicId) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.stardynamic_param_id), mDynamicId);
        StatManager.getManager(context)
                .reportEvent(R.string.stardynamic_event_id, R.string.stardynamic_label_detail, params);
    }
}
