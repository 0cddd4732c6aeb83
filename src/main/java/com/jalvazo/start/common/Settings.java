package com.jalvazo.start.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Player settings kept in their own preferences file.
 */
public class Settings {

    private static final String FILE_NAME = "player_settings";
    private static final String KEY_USING_MEDIA_CODEC = "using_media_codec";

    private final SharedPreferences mSharedPreferences;

    public Settings(Context context) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Written with commit(), not apply(), because the crash handler calls it while the process
     * is about to die.
     */
    public void setUsingMediaCodec(boolean usingMediaCodec) {
        mSharedPreferences.edit().putBoolean(KEY_USING_MEDIA_CODEC, usingMediaCodec).commit();
    }
}
