// Stand-in for Qiniu PLDroid streaming (com.qiniu.pili.droid.streaming), not served: camera and stream
// are a device; only the members this app calls.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
