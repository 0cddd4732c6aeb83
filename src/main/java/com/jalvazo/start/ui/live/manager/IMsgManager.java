/*
 * Sends live-room messages, plain or gift, adds and removes ILiveExtMsgListener instances, reports
 * mute status, and sends audio messages and the link-mic stop message. Each send returns a boolean
 * result.
 */
package com.jalvazo.start.ui.live.manager;

import com.jalvazo.start.ui.live.listener.ILiveExtMsgListener;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.PayGiftResult;
import com.jalvazo.start.ui.user.model.User;

import java.io.File;

public interface IMsgManager extends IBaseManager {
    boolean sendMsg(String content, int type);

    boolean sendMsg(int type);

    boolean sendMsg(User sender, User receiver, Gift gift, int count);

    /**
     * Gift send variant that also carries a PayGiftResult; the other gift overload has no payment
     * result.
     */
    public boolean sendMsg(User sender, User receiver, Gift gift, PayGiftResult result, int count);

    boolean sendMsg(String content, User sender, User receiver, Gift gift, int count);

    void addLiveExtMsgListener(ILiveExtMsgListener iLiveExtMsgListener);

    void removeLiveExtMsgListener(ILiveExtMsgListener iLiveExtMsgListener);

    boolean isMuted();

    /**
     * Takes the recorded file and its duration, a long value whose unit this interface does not
     * specify.
     */
    boolean sendAudioMsg(File file, long duration);

    boolean sendLinkMicStopMsg();
}
