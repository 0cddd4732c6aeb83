// Stand-in for the NetEase NIM (Yunxin) Android SDK: direction of a history query.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
