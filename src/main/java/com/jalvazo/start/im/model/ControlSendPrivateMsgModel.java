package com.jalvazo.start.im.model;

/**
 * 能否给对方发私信的答复（/user/can-privatemsg）。调用方只拿它做回调参数，不读字段。
 */
public class ControlSendPrivateMsgModel {
}
