// Stand-in for the Sina Weibo Android SDK 3.x (com.sina.weibo.sdk): helpers.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
