// Stand-in for the yixia VCamera recording SDK (com.yixia.camera.VCamera): holds the video cache path
// that the recorder sets (empty until a recorder has run).
package com.yixia.camera;

public class VCamera {
    private static String sVideoCachePath = "";

    public static String getVideoCachePath() {
        return sVideoCachePath;
    }

    public static void setVideoCachePath(String path) {
        sVideoCachePath = path;
    }
}
