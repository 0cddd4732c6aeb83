/*
 * Loads the jalvazo_sign native library when the class initializes; both methods are implemented
 * there.
 */
package com.jalvazo.start.util;

public class StarTSecretUtil {

    static {
        System.loadLibrary("jalvazo_sign");
    }

    public static native String getSign(String interfaceName, String methodDesc, String params, boolean debug);

    public static native String decryptData(String args);
}
