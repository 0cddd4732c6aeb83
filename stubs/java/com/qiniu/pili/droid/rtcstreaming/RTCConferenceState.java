// Stand-in for Qiniu PLDroid RTC streaming (com.qiniu.pili.droid.rtcstreaming), not served: camera,
// stream and conference are a device and a service; only the members this app calls.
package com.qiniu.pili.droid.rtcstreaming;

public enum RTCConferenceState {
    READY,
    CONNECTED
}
