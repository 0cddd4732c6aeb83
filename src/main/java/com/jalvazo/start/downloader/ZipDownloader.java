/*
 * Makes sure a zip archive from a URL ends up unpacked into a named folder under an unzip
 * directory, keeping the downloaded archive in a separate directory. downloadFile first reuses an
 * existing non-empty unpacked folder, then an already downloaded archive that passes validity and
 * MD5 checks, and only otherwise starts a download through DownloadManager. The private download
 * wrapper turns listener events into DownloadCallback progress and completion calls. The result is
 * then verified, unpacked and cleaned up. Paths that return true either report to the callback at
 * once or hand it to the download listener.
 */
package com.jalvazo.start.downloader;

import android.content.Context;
import android.text.TextUtils;

import com.jalvazo.start.manager.DownloadManager;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.L;

import java.io.File;

public class ZipDownloader {

    private static final String TAG = "ZipDownloader";
    private final DownloadManager mDownloadManager;
    private String mUnZipDir = null;
    private String mDownloadZipDir = null;
    private Context mContext = null;

    public ZipDownloader(Context context, String unZipDir, String downLoadZipDir) {
        mContext = context;
        // The paths from createDirInSdcard are stored and later joined with a file name to form
        // both the archive path and the unpack folder.
        mUnZipDir = DownloaderFileUtils.createDirInSdcard(mContext, unZipDir);
        mDownloadZipDir = DownloaderFileUtils.createDirInSdcard(mContext, downLoadZipDir);
        mDownloadManager = new DownloadManager();
    }

    /*************************************************************************************
     *
     * 获取zip包下载路径
     *
     ***************************************************************************************/
    public String getDownloadZipDir() {
        return mDownloadZipDir;
    }

    /*************************************************************************************
     *
     * 下载zip文件
     *
     ***************************************************************************************/
    private void download(String url, String outFile, final DownloadCallback cb) {
        // Adapts the listener to DownloadCallback. Progress becomes a fraction of the total, e.g.
        // 250 of 1000 bytes gives 0.25. Success maps to onComplete(true) and failure to
        // onComplete(false), while onDownloadStart is ignored.
        mDownloadManager.startDownload(url, outFile, new DownloadManager.IDownloadListener() {
            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloadProgress(long total, long progress) {
                cb.onProgress(progress * 1.f / total);
            }

            @Override
            public void onDownloadSuccess(String url, String localPath) {
                cb.onComplete(true);
            }

            @Override
            public void onDownloadFailure() {
                cb.onComplete(false);
            }
        });
    }

    /**
     * Returns false only when no archive path can be formed, and in that case cb is never called;
     * every other path returns true even when the final outcome is a failure reported through cb.
     */
    public boolean downloadFile(final String md5, final String url, final String fileName, final DownloadCallback cb) {

        String unzipfile = mUnZipDir + "/" + fileName;
        final File desFile = new File(unzipfile);

        // 已经下载过
        if (desFile.exists() && desFile.list().length >= 1) {
            cb.onComplete(true);
            return true;
        }

        // 下载文件
        String outFile = null;
        if (mDownloadZipDir != null) {
            outFile = mDownloadZipDir + "/" + fileName;
        }

        if (outFile == null) {
            L.d(TAG, "[ERROR] outFile is null when downloadAnimFile");
            return false;
        }

        // 判断ZIP 是否存在
        File file = new File(outFile);
        // A leftover archive is reused only if it is a regular file, passes isValidFile and
        // matches md5; otherwise it is deleted so the download below writes a fresh copy.
        if (file.exists()) {
            if (file.isFile() && DownloaderFileUtils.isValidFile(file) && isMd5Equals(md5, file)) {
                final String desDirFile = mUnZipDir + "/" + fileName;
                boolean zipRet = DownloaderFileUtils.upZipFile(file, desDirFile);
                // 解压成功后删除ZIP
                if (zipRet) {
                    DownloaderFileUtils.deleteFile(file);
                } else {
                    DownloaderFileUtils.deleteAllFilesOfDir(new File(desDirFile));
                }
                cb.onComplete(zipRet);
                return true;
            } else {
                DownloaderFileUtils.deleteFile(file);
            }
        }

        // Final copy so the anonymous callback below can capture the archive path.
        final String outFileStr = outFile;
        download(url, outFile, new DownloadCallback() {

            @Override
            public void onProgress(float per) {
                cb.onProgress(per);
            }

            @Override
            public void onComplete(boolean succ) {
                if (succ) {
                    String desDirFile = mUnZipDir + "/" + fileName;
                    File file = new File(outFileStr);

                    // Unlike the reuse path, here the archive is deleted whether or not unpacking
                    // succeeds. A checksum mismatch discards it and reports failure without
                    // unpacking.
                    if (isMd5Equals(md5, file)) {
                        boolean zipRet = DownloaderFileUtils.upZipFile(file, desDirFile);
                        //解压后删除ZIP
                        DownloaderFileUtils.deleteFile(file);
                        if (!zipRet) {
                            DownloaderFileUtils.deleteAllFilesOfDir(new File(desDirFile));
                        }

                        cb.onComplete(zipRet);
                    } else {
                        DownloaderFileUtils.deleteFile(file);
                        cb.onComplete(false);
                    }

                } else {
                    cb.onComplete(succ);
                }
            }
        });

        return true;
    }

    /**
     * A null or empty md5 skips verification and counts as a match; otherwise the file's computed
     * MD5 must equal it as an exact string.
     */
    private boolean isMd5Equals(String md5, File file) {
        return TextUtils.isEmpty(md5) || TextUtils.equals(md5, ToolsUtil.calculateMD5(file));
    }

    /*************************************************************************************
     *
     * 下载结束回调
     *
     ***************************************************************************************/
    public interface DownloadCallback {
        void onProgress(float per);

        void onComplete(boolean succ);
    }
}
