/*
 * Reports the device as unsupported when any entry in the configured list equals its model or
 * manufacturer, ignoring case. A missing list, null entries and no match all count as supported.
 */
package com.jalvazo.start.ui.live.egret;

import android.os.Build;

import com.jalvazo.start.common.GlobalConfigManager;

import java.util.List;

/**
 * 白鹭运行时的机型黑名单（全局配置 egretNotSupportList，按机型或厂商匹配）。
 */
public class EgretSupportList {

    public static boolean isEgretSupport() {
        List<String> notSupportList = GlobalConfigManager.getEgretNotSupportList();
        if (notSupportList != null) {
            for (String item : notSupportList) {
                if (item != null && (item.equalsIgnoreCase(Build.MODEL) || item.equalsIgnoreCase(Build.MANUFACTURER))) {
                    return false;
                }
            }
        }
        return true;
    }
}
