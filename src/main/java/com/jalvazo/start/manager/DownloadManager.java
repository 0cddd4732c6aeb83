/*
 * Fetches a URL synchronously on a shared thread pool, streams the body into the target file, and
 * reports start, progress and then success or failure to an optional listener. Instances hold only
 * that default listener, so one manager can run several downloads at once.
 */
package com.jalvazo.start.manager;

import com.thinkdit.lib.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：在后台线程下载 url 到本地文件，回调在下载线程中进行。
 * 监听器可在构造时给出（startDownload(url, path)），也可每次下载时给出（startDownload(url, path, listener)）。
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * Static, so all instances share one client and one cached pool; each download occupies a pool
     * thread, reusing an idle one or creating a new one.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private IDownloadListener mListener;

    public DownloadManager() {
    }

    public DownloadManager(IDownloadListener listener) {
        mListener = listener;
    }

    public void startDownload(String url, String localPath) {
        startDownload(url, localPath, mListener);
    }

    public void startDownload(final String url, final String localPath, final IDownloadListener listener) {
        sExecutor.execute(() -> {
            if (listener != null) {
                listener.onDownloadStart();
            }
            boolean succeed = false;
            // A malformed URL makes the request builder throw IllegalArgumentException, which the
            // catch below turns into a failure.
            try (Response response = sClient.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    // OkHttp gives -1 when the length is unknown, and the total > 0 check below
                    // then suppresses all progress callbacks.
                    long total = response.body().contentLength();
                    File file = new File(localPath);
                    // FileOutputStream throws an IOException when the parent directory is missing;
                    // a bare file name has no parent.
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                            current += len;
                            // For a 20000-byte body read in full 8192-byte chunks, progress
                            // reports 8192, 16384, then 20000; shorter reads give more calls.
                            if (listener != null && total > 0) {
                                listener.onDownloadProgress(total, current);
                            }
                        }
                    }
                    // Reached only after both streams close; a non-2xx status or a caught
                    // exception leaves it false, and any partly written file stays on disk.
                    succeed = true;
                }
            } catch (IOException | IllegalArgumentException e) {
                L.e(TAG, "download " + url, e);
            }
            if (listener != null) {
                if (succeed) {
                    listener.onDownloadSuccess(url, localPath);
                } else {
                    listener.onDownloadFailure();
                }
            }
        });
    }

    public interface IDownloadListener {
        void onDownloadStart();

        void onDownloadProgress(long total, long current);

        void onDownloadSuccess(String url, String localPath);

        void onDownloadFailure();
    }
}
