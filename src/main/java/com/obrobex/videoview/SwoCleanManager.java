// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 清理广告视频缓存：向广告服务查询这些广告位当前的广告，删掉不在其中的已缓存视频。
 * 查询失败（无广告服务、无网络）时不删任何文件。须在工作线程调用。
 */
public class SwoCleanManager {
    /**
     * Created lazily. The context passed to getInstance is not used.
     */
    private static SwoCleanManager sInstance;

    private SwoCleanManager() {
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized SwoCleanManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SwoCleanManager();
        }
        return sInstance;
    }

    public void clearCache(ArrayList<SpaceInfo> spaceInfos, String appid, String category, String sex,
                           String yearBirth, String tagName, String wight) {
        // One empty value per ad space, for the post call to fill.
        ArrayList<AdResValue> current = new ArrayList<>();
        for (int i = 0; i < spaceInfos.size(); i++) {
            current.add(new AdResValue());
        }
        // Any result other than Parameter.OK returns before anything is deleted.
        if (SwoRequstClient.post(current, spaceInfos, appid, category, sex, yearBirth, tagName, wight) != Parameter.OK) {
            return;
        }
        Set<String> keep = new HashSet<>();
        for (AdResValue value : current) {
            // Names to keep are each current ad's file name plus the default video extension. They
            // are compared with the bare names of the listed files.
            keep.add(value.getFileName() + Config.DEFAULT_VIDEO_FORMAT);
        }
        for (String dir : new String[]{Config.DOWNLOAD_DIRECTORY_NAME_PEACOCK, Config.DOWNLOAD_DIRECTORY_NAME_INFORMATIONFLOW}) {
            File[] files = new File(dir).listFiles();
            // listFiles gives null for a missing or unreadable directory. That directory is
            // skipped.
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // Every file in either directory whose name is not in keep is deleted.
                if (!keep.contains(file.getName())) {
                    FileUtils.deleteFile(file.getAbsolutePath());
                }
            }
        }
    }
}
