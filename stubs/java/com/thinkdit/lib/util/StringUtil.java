// Replacement for the maker's base library (com.thinkdit), written from this app's callers.
package com.thinkdit.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.regex.Pattern;

/**
 * String and clipboard helpers.
 */
public class StringUtil {

    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19, e.g. 13812345678.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null or "". Blank text such as " " is not empty.
     */
    public static boolean isNullorEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE_PATTERN.matcher(mobile.trim()).matches();
    }

    /**
     * Puts plain text on the clipboard; "" is how callers clear it.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * Text of the first clipboard item, or null when the clipboard is empty.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }
}
