// Stand-in for the NetEase NIM (Yunxin) Android SDK: builds messages to send.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return NimCore.newMessage(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        // No image width or height is read here, unlike the SDK builder, which fills them in from
        // the file.
        ImageAttachment attachment = new ImageAttachment();
        attachment.setPath(file.getAbsolutePath());
        attachment.setSize(file.length());
        attachment.setDisplayName(displayName);
        return NimCore.newMessage(sessionId, sessionType, MsgTypeEnum.image, null, attachment);
    }

    /** An anchor for history queries: no content, at the given time (0 = now). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NimCore.Message message = NimCore.newMessage(sessionId, sessionType, MsgTypeEnum.undef, null, null);
        message.setTime(time);
        return message;
    }
}
