// Stand-in for the yixia VCamera recording SDK (com.yixia.camera.VCamera). No recorder is set up in this
// build, so no video cache path has been set and it reads as empty.
package com.yixia.camera;

public class VCamera {
    private static String sVideoCachePath = "";

    public static String getVideoCachePath() {
        return sVideoCachePath;
    }
}
