// Replacement for the maker's base library (com.thinkdit), written from this app's callers.
package com.thinkdit.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Wrapper over one SharedPreferences file of the app. Objects are kept as Base64 text of their
 * Java serialization, so they share the file and the keys with the plain values.
 */
public class SharePreferenceUtils {

    private static final String TAG = "SharePreferenceUtils";

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes the key whatever it holds, a saved object included.
     */
    public static void removeString(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    public static boolean hasKey(Context context, String key) {
        return getSp(context).contains(key);
    }

    /**
     * Stores the object's serialization as Base64 text. A null object removes the key. Every
     * object reachable from it must be Serializable too, or nothing is stored.
     */
    public static void saveObject(Context context, String key, Serializable object) {
        if (object == null) {
            removeString(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            putString(context, key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            L.e(TAG, "saveObject " + key, e);
        }
    }

    /**
     * Returns null when the key is missing or its text no longer reads back, e.g. after the
     * stored class changed incompatibly.
     */
    public static Object readObject(Context context, String key) {
        String text = getString(context, key);
        if (StringUtil.isNullorEmpty(text)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            L.e(TAG, "readObject " + key, e);
            return null;
        }
    }
}
