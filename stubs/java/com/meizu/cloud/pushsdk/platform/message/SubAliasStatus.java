// Stand-in for the Meizu Flyme push SDK (com.meizu.cloud.pushsdk), not served: only the members this app's classes call.
package com.meizu.cloud.pushsdk.platform.message;

/**
 * A status message of the push service; the stand-in never makes one.
 */
public class SubAliasStatus {
}
