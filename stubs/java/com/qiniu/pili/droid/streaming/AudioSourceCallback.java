// Stand-in for Qiniu PLDroid streaming (com.qiniu.pili.droid.streaming), not served: camera and stream
// are a device; only the members this app calls.
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer srcBuffer, int size, long tsInNanoTime, boolean isEof);
}
