/*
 * Manages Egret game files on external storage. It checks whether a game's folder is in place
 * under EGRETROOT, and if not, moves an already-downloaded folder there. It also extracts zip
 * archives, writing each entry only if its resolved path stays inside the target directory.
 */
package com.jalvazo.start.ui.live.egret;

import android.os.Environment;
import android.util.Log;

import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.downloader.DownloaderFileUtils;
import com.jalvazo.start.service.presenter.GamePackagePresenter;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class EgretGameUtils {
    private static final String TAG = "EgretGame";
    /**
     * Computed once when the class loads, from external storage and a hidden folder named after
     * the app package, so the application instance must exist before first use.
     */
    public static final String EGRETROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/." + StarTApplication.getInstance().getPackageName()+"/egret/game";

    /**
     * True only when <root>/<gameId>/game is an existing directory with at least one entry.
     */
    public static boolean isGameExist(String gameId) {
        String path = EGRETROOT + "/" + gameId + "/game";
        File file = new File(path);
        if (file.exists() && file.isDirectory() && file.list().length > 0)
            return true;
        return false;
    }

    /**
     * Returns false when the panel param or its code is missing. If the game folder is absent, the
     * folder at <downloads>/webs/<gameId> is moved into place. The result is false when that
     * download folder is missing or empty, or when the move fails.
     */
    public static boolean checkEgretGameDataReady(WebInfo webInfo) {
        if (webInfo.getPannelParam() == null || StringUtil.isNullorEmpty(webInfo.getPannelParam().getCode()))
            return false;
        boolean result = true;

        String gameId = GamePackagePresenter.getWebFileName(webInfo.getPannelParam().getCode(),
                webInfo.getPannelParam().getVersion());
        boolean gameDataReady = isGameExist(gameId);
        L.d(TAG, "gameId " + gameId + " " + gameDataReady);
        if (!gameDataReady) {
            String zipPath = DownloaderFileUtils.getExternalStorageDirectory(StarTApplication.getInstance()) + "/webs/" + gameId;
            File zipFile = new File(zipPath);
            if (!zipFile.exists() || !zipFile.isDirectory() || zipFile.list().length <= 0) {
                return false;
            } else {
                String gamePath = EGRETROOT + "/" + gameId + "/game";
                if (!FileHelper.moveDirectory(zipPath, gamePath))
                    return false;
            }
        }
        // result is never changed, so reaching this point always returns true.
        return result;
    }

    public static void unzip(String zipFilePath, String gamePath) {
        ZipFile zipFile = null;
        try {
            int totalSize = 0;
            int unZipSize = 0;

            // Any exception is logged rather than thrown, so the method returns normally whether
            // or not the archive was extracted.
            zipFile = new ZipFile(zipFilePath);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                totalSize += entry.getSize();
            }


            entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                int size = unzipEntry(zipFile, entry, gamePath);
                unZipSize += size;
                float percent = (float) unZipSize / totalSize;
                int progress = (int) (50 * percent) + 50;
            }
        } catch (Exception e) {
            Log.e("", e.toString());
        } finally {
            // Closed in finally so the archive's file handle is released even after a failure.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    Log.e("", e.toString());
                }
            }
        }
    }

    /**
     * Writes one entry and returns the bytes written; directories, skipped entries and failures
     * return 0.
     */
    private static int unzipEntry(ZipFile zipFile, ZipEntry entry, String outputDir) {
        int copySize = 0;
        try {
            // Backslashes in entry names are turned into forward slashes before the path is
            // resolved.
            File f = new File(outputDir, androidPath(entry.getName()));
            // skip entries whose path would leave the output directory
            String rootPath = new File(outputDir).getCanonicalPath();
            String targetPath = f.getCanonicalPath();
            // Both paths are canonical, so ".." is resolved first: an entry "../a.js" under
            // /r/game becomes /r/a.js, which neither equals nor starts with "/r/game/".
            if (!targetPath.equals(rootPath) && !targetPath.startsWith(rootPath + File.separator)) {
                return copySize;
            }
            if (entry.isDirectory()) {
                makeRoot(f);
            } else {
                File parent = f.getParentFile();
                // Parent folders are created first because an archive may list a file before its
                // directory entry.
                makeRoot(parent);
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = zipFile.getInputStream(entry);

                    out = new FileOutputStream(f);
                    byte[] buffer = new byte[4 * 1024];
                    int bufferCount;
                    while ((bufferCount = in.read(buffer, 0, buffer.length)) != -1) {
                        out.write(buffer, 0, bufferCount);
                        copySize += bufferCount;
                    }
                } finally {
                    // Nested finally closes the output stream even if closing the input throws.
                    try {
                        if (in != null)
                            in.close();
                    } finally {
                        if (out != null)
                            out.close();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("", e.toString());
        }
        return copySize;
    }

    private static String androidPath(String path) {
        return path.replace('\\', '/');
    }

    /**
     * Creates missing folders and throws when mkdirs fails; unzipEntry catches this and skips that
     * entry.
     */
    private static void makeRoot(File file) throws Exception {
        if (!file.exists() && !file.mkdirs()) {
            throw new Exception("");
        }
    }
}
