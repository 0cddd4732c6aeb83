// Stand-in for the NetEase NIM (Yunxin) Android SDK: message constant.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
