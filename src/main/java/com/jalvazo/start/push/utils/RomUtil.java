/*
 * Detects the device's ROM family from build properties and caches the result in a static field.
 * rom() tries EMUI, then MIUI, then Flyme, and the first match wins; IGEXIN is the fallback. Each
 * check loads BuildProperties afresh and treats an IOException as "not this ROM". MyPushManager
 * uses the result to pick a push SDK.
 */
package com.jalvazo.start.push.utils;

import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 *  判断手机系统ROM类型的工具类
 */
public class RomUtil {
    public enum Target {
        MIUI, EMUI, FLYME, IGEXIN
    }

    private static final String KEY_FLYME_ICON = "persist.sys.use.flyme.icon";
    private static final String KEY_FLYME_PUBLISHED = "ro.flyme.published";
    private static final String KEY_FLYME_FLYME = "ro.meizu.setupwizard.flyme";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_REAL_BLUR = "ro.miui.has_real_blur";
    private static final String KEY_MIUI_HANDY_MODE_SF = "ro.miui.has_handy_mode_sf";
    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";

    /**
     * Null until the first rom() call; after that it is returned without re-checking.
     */
    private static Target mTarget = null;
    private static boolean isEMUI() {
        boolean result = false;
        try {
            BuildProperties prop = BuildProperties.newInstance();
            result = prop.containsKey(KEY_EMUI_VERSION_CODE);
        } catch (IOException e) {
            // ignore
        }
        return result;
    }
    /**
     * 根据miui在系统属性中的特征值来判断
     */
    private static boolean isMIUI() {
        boolean result = false;
        try {
            BuildProperties prop = BuildProperties.newInstance();
            // Any one of the four MIUI keys is enough to match.
            result = prop.containsKey(KEY_MIUI_VERSION_CODE) || prop.containsKey(KEY_MIUI_VERSION_NAME)
                    || prop.containsKey(KEY_MIUI_REAL_BLUR) || prop.containsKey(KEY_MIUI_HANDY_MODE_SF);
        } catch (IOException e) {
            // ignore
        }
        return result;
    }

    /**
     * 根据flyme特征值来判断，没有时再检查Build.hasSmartBar
     */
    private static boolean isFlyme() {
        boolean result = false;
        try {
            BuildProperties prop = BuildProperties.newInstance();
            result = prop.containsKey(KEY_FLYME_ICON) || prop.containsKey(KEY_FLYME_PUBLISHED)
                    || prop.containsKey(KEY_FLYME_FLYME);
        } catch (IOException e) {
        }
        if (!result) {
            try {
                // Fallback check: getMethod throws when Build has no hasSmartBar method. Reaching
                // the next line therefore means the method exists, and result becomes true. The
                // method itself is never invoked.
                Method hasSmartBarMethod = Build.class.getMethod("hasSmartBar");
                result = hasSmartBarMethod != null;
            } catch (Exception e) {
            }
        }
        return result;

    }

    /**
     * Order matters: a device carrying both the EMUI key and MIUI keys is reported as EMUI.
     * Example: properties holding only ro.miui.ui.version.name fail isEMUI, pass isMIUI and give
     * MIUI.
     */
    public static Target rom() {
        if (mTarget != null)
            return mTarget;
        if (isEMUI()) {
            mTarget = Target.EMUI;
            return mTarget;
        }
        if (isMIUI()) {
            mTarget = Target.MIUI;
            return mTarget;
        }
        if (isFlyme()) {
            mTarget = Target.FLYME;
            return mTarget;
        }
        mTarget = Target.IGEXIN;
        return mTarget;
    }
}
