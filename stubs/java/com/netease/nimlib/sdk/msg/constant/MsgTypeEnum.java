// Stand-in for the NetEase NIM (Yunxin) Android SDK: message constant.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, avchat, notification, tip, robot, custom
}
