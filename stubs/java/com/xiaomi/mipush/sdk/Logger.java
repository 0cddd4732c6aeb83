// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk), not served: only the members this app's classes call.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    /** The stand-in SDK writes no log messages of its own. */
    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
