/*
 * Runs a local HTTP server on port 8080 through AndroidWebServer, serving a "webs" folder under
 * the app's external storage directory. startAndroidWebServer builds the server, makes sure that
 * folder exists, registers it as root and starts it. The mIsStarted flag stops a second start and
 * lets stopAndroidWebServer stop only a server that did start.
 */
package com.jalvazo.start.localhttp;

import android.content.Context;

import com.jalvazo.start.downloader.DownloaderFileUtils;
import com.thinkdit.lib.util.L;

import java.io.File;

public class StarTWebServer {
    private static final String TAG = "StarTWebServer";
    private AndroidWebServer mAndroidWebServer;
    public static final int DEFAULT_PORT = 8080;
    /**
     * Set true only after start() returns without throwing; isServerStarted asks the server object
     * itself instead.
     */
    private boolean mIsStarted = false;
    private Context mContext;

    public StarTWebServer(Context context) {
        this.mContext = context;
    }

    public boolean isServerStarted() {
        return mAndroidWebServer != null && mAndroidWebServer.wasStarted();
    }

    /**
     * 创建服务器
     */
    public void startAndroidWebServer() {
        L.d(TAG, "startAndroidWebServer");
        if (!mIsStarted) {
            int port = DEFAULT_PORT;
            try {
                if (port == 0) {
                    throw new Exception();
                }

                mAndroidWebServer = new AndroidWebServer(port);

                //Create root dir.
                String rootDir = DownloaderFileUtils.getExternalStorageDirectory(mContext) + File.separator + "webs" + File.separator;
                File f = new File(rootDir);
                if (!f.exists()) {
                    // The folder is created before addRootDir so the server is handed an existing
                    // directory.
                    f.mkdirs();
                }
                mAndroidWebServer.addRootDir(f);

                mAndroidWebServer.start();
                mIsStarted = true;
            } catch (Exception ioe) {
                ioe.printStackTrace();
                mIsStarted = false;
            }
        }
    }

    /**
     * 释放服务器
     */
    public void stopAndroidWebServer() {
        L.d(TAG, "stopAndroidWebServer");
        // After stopping, mIsStarted is false, so startAndroidWebServer builds a fresh server on
        // the next call.
        if (mIsStarted && mAndroidWebServer != null) {
            mAndroidWebServer.stop();
            mIsStarted = false;
        }
    }
}
