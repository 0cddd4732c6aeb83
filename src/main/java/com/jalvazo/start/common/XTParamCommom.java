/*
 * Builds the request parameters shared by every request. It adds the stored token and uid when
 * present, then fixed platform and device values, the release channel, the package id and the
 * current time in milliseconds, all through the base class's add.
 */
package com.jalvazo.start.common;

import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.ChannelUtil;
import com.thinkdit.lib.base.ParamCommomBase;
import com.thinkdit.lib.util.StringUtil;

/**
 * 通用的请求参数
 */
public class XTParamCommom extends ParamCommomBase {

    public XTParamCommom() {
        String token = UserInfoManager.getManager(StarTApplication.getInstance()).getToken();
        String id = UserInfoManager.getManager(StarTApplication.getInstance()).getUserId();
        // Token and uid are omitted when empty or null, so a signed-out request carries neither
        // key. The timestamp is read once, at construction.
        if(!StringUtil.isNullorEmpty(token)) {
            super.add("token", token);
        }
        if(!StringUtil.isNullorEmpty(id)) {
            super.add("uid", id);
        }
        super.add("osType", "ANDROID");
        super.add("deviceType", "MOBILE");
        super.add("releaseChannel", ChannelUtil.getChannel(StarTApplication.getInstance()));
        super.add("bundleId", "com.jalvazo.start");
        super.add("timestamp", System.currentTimeMillis());
    }

}
