// Stand-in for Qiniu PLDroid streaming (com.qiniu.pili.droid.streaming), not served: camera and stream
// are a device; only the members this app calls.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING,
    READY,
    CONNECTING,
    CONNECTED,
    STREAMING,
    SHUTDOWN,
    DISCONNECTED,
    IOERROR,
    UNKNOWN,
    SENDING_BUFFER_EMPTY,
    SENDING_BUFFER_HAS_FEW_ITEMS,
    SENDING_BUFFER_HAS_MANY_ITEMS,
    SENDING_BUFFER_FULL,
    OPEN_CAMERA_FAIL,
    CAMERA_SWITCHED,
    TORCH_INFO,
    INVALID_STREAMING_URL,
    UNAUTHORIZED_STREAMING_URL
}
