// Stand-in for Qiniu PLDroid streaming (com.qiniu.pili.droid.streaming), not served: camera and stream
// are a device; only the members this app calls.
package com.qiniu.pili.droid.streaming;

/**
 * Watermark options; the app passes none (null).
 */
public class WatermarkSetting {
}
