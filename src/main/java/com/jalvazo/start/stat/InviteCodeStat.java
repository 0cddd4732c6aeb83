/*
 * Reports invite-code dialog events through StatManager under one shared event id. Each public
 * method picks a label string resource and delegates to report, which attaches the current user id
 * as the only parameter.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请码弹层的统计：弹出、绑定成功、来自魔窗链接、关闭。每个事件带用户 id。
 */
public class InviteCodeStat {

    public static void reportPopInviteDialog(Context context) {
        report(context, R.string.invitecode_label_pop);
    }

    public static void reportBindSuccessInviteCode(Context context) {
        report(context, R.string.invitecode_label_bind_success);
    }

    public static void reportInviteCodeFromMlink(Context context) {
        report(context, R.string.invitecode_label_from_mlink);
    }

    public static void reportInvitecodeClose(Context context) {
        report(context, R.string.invitecode_label_close);
    }

    /**
     * label is passed on as a string resource id, unresolved; only the parameter key is resolved
     * here via getString.
     */
    private static void report(Context context, int label) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.user_param_id),
                UserInfoManager.getManager(context).getUserId());
        StatManager.getManager(context).reportEvent(R.string.invitecode_event_id, label, params);
    }
}
