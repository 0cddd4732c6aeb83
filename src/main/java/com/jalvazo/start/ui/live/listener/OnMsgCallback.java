package com.jalvazo.start.ui.live.listener;

import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.user.model.User;

/**
 * Sends a message by type, text, or gift with a sender, a receiver and a count. Each send returns
 * a boolean result. IMsgManager declares matching signatures.
 */
public interface OnMsgCallback {

    boolean sendMsg(int type);

    boolean sendMsg(User sender, User receiver, Gift gift, int count);

    boolean sendMsg(String content, int type);

    boolean sendMsg(String content, User sender, User receiver, Gift gift, int count);
}
