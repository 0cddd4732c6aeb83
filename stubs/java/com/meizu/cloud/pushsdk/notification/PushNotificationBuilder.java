// Stand-in for the Meizu Flyme push SDK (com.meizu.cloud.pushsdk), not served: only the members this app's classes call.
package com.meizu.cloud.pushsdk.notification;

/**
 * How push notifications look; the stand-in shows none.
 */
public class PushNotificationBuilder {
}
