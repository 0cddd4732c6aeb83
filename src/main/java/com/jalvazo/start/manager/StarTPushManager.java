/*
 * Wraps the Getui PushManager. The first getInstance initializes the SDK and turns push on.
 * setPushOpen keeps an in-memory switch, writes it to the "pushSetting" preferences, and turns
 * push on or off to match. getClientId returns the device's push client id, or an empty string
 * when none exists.
 */
package com.jalvazo.start.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvazo.start.common.StarTApplication;
import com.igexin.sdk.PushManager;
import com.thinkdit.lib.util.L;

/**
 * 个推驱动类
 */
public class StarTPushManager {
    /**
     * Memory-only copy of the switch; it starts false in each process, and this class never reads
     * the stored preference back.
     */
    private static boolean bOpen; // 推送开关状态
    private static StarTPushManager instance;

    private static final String TAG = "StarTPushManager";

    /**
     * 功能：获取StarTPushManager实例
     *
     * @return StarTPushManager实例
     */
    public static StarTPushManager getInstance() {
        if (instance == null) {
            instance = new StarTPushManager();
            // init runs once, on the first getInstance, and turns push on whatever bOpen holds.
            instance.init();
        }
        return instance;
    }

    /**
     * 个推初始化函数
     */
    private void init() {
        L.d(TAG, "getui init sdk...");
        Context context = StarTApplication.getInstance();
        PushManager.getInstance().initialize(context);
        PushManager.getInstance().turnOnPush(context);
    }

    /**
     * 功能：获取推送开关状态
     *
     * @return 开关状态
     */
    public static boolean getPushOpen() {
        return bOpen;
    }

    /**
     * 功能：设置推送状态
     *
     * @param b 推送开关状态
     */
    public static void setPushOpen(boolean b) {
        bOpen = b;
        SharedPreferences sp = StarTApplication.getInstance()
                .getSharedPreferences("pushSetting",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("bOpen", bOpen);
        // apply writes the preference in the background, and push is toggled without waiting for
        // it.
        editor.apply();

        if (bOpen) {
            PushManager.getInstance().turnOnPush(StarTApplication.getInstance());
        } else {
            PushManager.getInstance().turnOffPush(StarTApplication.getInstance());
        }
    }

    /**
     * 功能：获取当前终端ClientId
     *
     * @return ClientId，没有时为空字符串
     */
    public static String getClientId() {
        String cId = PushManager.getInstance().getClientid(
                StarTApplication.getInstance());
        // Callers always get a non-null string.
        if (cId == null) {
            cId = "";
        }
        return cId;
    }

}
