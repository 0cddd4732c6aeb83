/*
 * Integer codes that tag each custom chat attachment kind, numbered from 0x01.
 */
package com.jalvazo.start.im.nimkit.session;

/**
 * 自定义消息类型
 */
public interface CustomAttachmentType {
    // 猜拳
    int Guess = 0x01;
    // 阅后即焚
    int SnapChat = 0x02;

    int Sticker = 0x03;

    int RTS = 0x04;
}
