/*
 * Holds one chat session's context for the panels and actions. The account is copied from the peer
 * user's ID when the object is built, so the user must not be null.
 */
package com.jalvazo.start.im.nimkit;

import android.app.Activity;

import com.jalvazo.start.ui.user.model.User;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 会话的上下文：界面、会话对象、会话类型和会话界面的操作
 */
public class Container {
    public final Activity activity;
    public final User user;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Activity activity, User user, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.user = user;
        this.account = user.getUserID();
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
