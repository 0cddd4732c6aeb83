/*
 * Keeps a local sensitive-word list current and filters text with it. checkSensitiveWords asks
 * SensitiveWordsPresenter for the latest version info. onSensitiveWordsResult then compares it
 * with the version stored in preferences and, when needed, clears the folder and downloads a zip
 * through ZipDownloader. When the download completes, the new version is recorded and the cached
 * WordFilter is dropped, so the next check or replace rebuilds it lazily from the word file and
 * stop-word file.
 */
package com.jalvazo.start.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.downloader.DownloaderFileUtils;
import com.jalvazo.start.downloader.ZipDownloader;
import com.jalvazo.start.manager.model.SensitiveWordsBean;
import com.jalvazo.start.manager.presenter.SensitiveWordsPresenter;
import com.jalvazo.start.sensitiveword.WordFilter;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 敏感词组件。
 * 校验敏感词更新、敏感词更新、敏感词使用
 */
public class SensitiveWordsManager implements SensitiveWordsPresenter.ISensitiveWordsCallback {
    private static final String TAG = "SensitiveWords";
    private static final String SENSITIVEWORDS_DIR_NAME = "SensitiveWords";
    private static final String SENSITIVEWORDS_FILE_NAME = "SensitiveWords.txt";
    private static final String STOPWD_FILE_NAME = "Stopwd.txt";
    private static final String OTHERS_DIR = "others";
    private static final String OTHERS_ZIP_DIR = "otherZips";

    private static SensitiveWordsManager mSensitiveWordsManager;

    private Context mContext;
    private WordFilter mWordFilter;

    /**
     * Preferences key for the installed list id. It defaults to 0, so on a first run any positive
     * id triggers a download.
     */
    private static final String KEY_SENSITIVEWORDS_VERSION = "sensitivewords_version";

    public static SensitiveWordsManager getManager() {
        if (mSensitiveWordsManager == null) {
            mSensitiveWordsManager = new SensitiveWordsManager(StarTApplication.getInstance());
        }
        return mSensitiveWordsManager;
    }

    private SensitiveWordsManager(Context context) {
        mContext = context;
    }

    //检测敏感词文件版本信息，需要时下载
    public void checkSensitiveWords() {
        new SensitiveWordsPresenter(mContext, this).requestSensitiveWordsInfo();
    }

    @Override
    public void onSensitiveWordsResult(@NonNull final SensitiveWordsBean bean) {
        if (bean != null) {
            final int curVersion = SharePreferenceUtils.getInt(mContext, KEY_SENSITIVEWORDS_VERSION, 0);
            String desDirFile = DownloaderFileUtils.createDirInSdcard(mContext, OTHERS_DIR) + "/" + SENSITIVEWORDS_DIR_NAME;

            File file = new File(desDirFile + "/" + SENSITIVEWORDS_FILE_NAME);
            L.d(TAG, curVersion + ":" + bean.getId());
            // Example: stored 3, bean id 4 means download; id 3 with the word file missing also
            // means download.
            if (bean.getId() > curVersion || !file.exists()) {
                // Old files are removed first so the unpacked zip doesn't mix with an earlier
                // list.
                DownloaderFileUtils.deleteAllFilesOfDir(new File(desDirFile));
                downloadSensitiveWords(bean);
            }
        }
    }

    //敏感词更新
    private void downloadSensitiveWords(@NonNull final SensitiveWordsBean bean) {
        L.d(TAG, "downloadSensitiveWords " + bean.getUrl());
        final ZipDownloader downloader = new ZipDownloader(mContext, OTHERS_DIR, OTHERS_ZIP_DIR);
        downloader.downloadFile(null, bean.getUrl(), SENSITIVEWORDS_DIR_NAME, new ZipDownloader.DownloadCallback() {
            @Override
            public void onComplete(boolean succ) {
                // Records the bean id and nulls the filter whenever onComplete fires, so the next
                // filter call reads the new files.
                SharePreferenceUtils.putInt(mContext, KEY_SENSITIVEWORDS_VERSION, bean.getId());
                mWordFilter = null;
                //删除下载的原始文件
                try {
                    // Removes the downloaded zip kept in the zip directory under
                    // SENSITIVEWORDS_DIR_NAME; any exception is ignored.
                    File oriFile = new File(downloader.getDownloadZipDir(), SENSITIVEWORDS_DIR_NAME);
                    if (oriFile.exists()) {
                        oriFile.delete();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onProgress(float per) {
                //文件暂不需要进度
            }
        });
    }

    /**
     * 判断是否包含敏感字符
     *
     * @param src 消息内容
     * @return 是否包含敏感词汇
     */
    public boolean isContainSensitiveWord(String src) {
        // Null or empty text is answered false without building the filter.
        if (StringUtil.isNullorEmpty(src)) {
            return false;
        }
        return getWordFilter().isContains(src);
    }

    /**
     * 替换敏感字符为*
     *
     * @param src 原内容
     * @return 替换后内容
     */
    public String replaceSensitiveWord(String src) {
        if (!StringUtil.isNullorEmpty(src)) {
            try {
                // If filtering throws, the original text is returned unchanged, and null or empty
                // input is returned as is.
                src = getWordFilter().doFilter(src);
            } catch (Exception e) {
                L.e(TAG, "replaceSensitiveWord", e);
            }
        }
        return src;
    }

    //获得敏感词过滤器。如果需要多次过滤中，重新赋值mWordFilter = null;
    private WordFilter getWordFilter() {
        // Built once and reused. Missing files give empty lists, so the filter holds no words
        // until it is nulled and rebuilt.
        if (null == mWordFilter) {
            mWordFilter = new WordFilter();

            //读取敏感词
            mWordFilter.addSensitiveWord(readFile(DownloaderFileUtils.createDirInSdcard(mContext, OTHERS_DIR) + "/" + SENSITIVEWORDS_DIR_NAME + "/" + SENSITIVEWORDS_FILE_NAME));
            mWordFilter.addStopWord(readFile(DownloaderFileUtils.createDirInSdcard(mContext, OTHERS_DIR) + "/" + SENSITIVEWORDS_DIR_NAME + "/" + STOPWD_FILE_NAME));
        }
        return mWordFilter;
    }

    //按行读取指定文件的内容
    private  List<String> readFile(String filePath) {
        // A missing file gives an empty list. An IOException while reading returns the lines read
        // before it.
        List<String> filecontent = new ArrayList<>();
        try {
            File file = new File(filePath);
            if (file.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String lineTxt=null;
                while ((lineTxt = br.readLine()) != null) {
                    filecontent.add(lineTxt);
                }
                br.close();
            }
        } catch (IOException e) {
            L.e(TAG, "read errors :" + e);
        }

        return filecontent;
    }
}
