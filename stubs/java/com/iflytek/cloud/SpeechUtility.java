// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served: only the members this app's classes call.
package com.iflytek.cloud;

import android.content.Context;

/**
 * The SDK's entry point; the stand-in has no speech engine to set up.
 */
public class SpeechUtility {
    private static SpeechUtility sUtility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) {
            sUtility = new SpeechUtility();
        }
        return sUtility;
    }
}
