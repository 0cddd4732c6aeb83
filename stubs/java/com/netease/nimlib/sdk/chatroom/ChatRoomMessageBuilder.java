// Stand-in for the NetEase NIM (Yunxin) Android SDK: builds chat-room messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;

public class ChatRoomMessageBuilder {
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return NimCore.newMessage(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.text, text, null);
    }

    /** duration in milliseconds */
    public static ChatRoomMessage createChatRoomAudioMessage(String roomId, File file, long duration) {
        // The duration argument is dropped here, unlike the SDK, which stores it on the audio
        // attachment.
        FileAttachment attachment = new FileAttachment();
        attachment.setPath(file.getAbsolutePath());
        attachment.setSize(file.length());
        attachment.setDisplayName(file.getName());
        return NimCore.newMessage(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.audio, null, attachment);
    }
}
