// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk), not served: only the members this app's classes call.
package com.xiaomi.mipush.sdk;

/**
 * A push message; the stand-in never makes one (no push arrives).
 */
public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
