// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk), not served: only the members this app's classes call.
package com.xiaomi.mipush.sdk;

/**
 * The result of a command (register, set alias); the stand-in never makes one.
 */
public class MiPushCommandMessage {
}
