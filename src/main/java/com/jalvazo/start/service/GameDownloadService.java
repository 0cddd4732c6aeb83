/*
 * Downloads game web packages one at a time in a background service that stops itself once the
 * queue is empty. onCreate builds the ZipDownloader and the presenter, then requests the package
 * list. The list callback fills mPackageList, and each package is popped from its head and handed
 * to the downloader. The next package starts at once if downloadFile returns false, or otherwise
 * when onComplete fires, whatever its success flag.
 */
package com.jalvazo.start.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jalvazo.start.downloader.ZipDownloader;
import com.jalvazo.start.service.model.GamePackageBean;
import com.jalvazo.start.service.presenter.GamePackagePresenter;
import com.thinkdit.lib.util.L;

import java.util.ArrayList;
import java.util.List;

public class GameDownloadService extends Service implements GamePackagePresenter.IGamePackageCallback, ZipDownloader.DownloadCallback {

    public static final String TAG = "GameDownload";

    private List<GamePackageBean> mPackageList = new ArrayList<>();
    private ZipDownloader mDownloader;
    private GamePackagePresenter mGamePackagePresenter;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and runs only as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        L.d(TAG, "onCreate");
        mDownloader = new ZipDownloader(this, GamePackagePresenter.DEFAULT_WEB_DIR,
                GamePackagePresenter.DEFAULT_WEB_ZIP_DIR);
        mGamePackagePresenter = new GamePackagePresenter(this, this);
        mGamePackagePresenter.requestGamePackageList();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.d(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onGamePackageList(List<GamePackageBean> gamePackages) {
        mPackageList.clear();
        // A null list, as sent on request failure, or an empty one stops the service without
        // downloading anything.
        if (gamePackages != null && gamePackages.size() > 0) {
            mPackageList.addAll(gamePackages);
            startDownloadPackage();
        } else {
            stopSelf();
        }
    }


    /**
     * Shares the service's monitor with downLoadPackage, so only one thread at a time pops the
     * queue; removing index 0 keeps the server's order.
     */
    private synchronized void startDownloadPackage() {
        L.d(TAG, "startDownloadPackage " + mPackageList.size());
        if (!mPackageList.isEmpty()) {
            GamePackageBean packageBean = mPackageList.remove(0);
            downLoadPackage(packageBean);
        } else {
            stopSelf();
        }

    }


    private synchronized void downLoadPackage(GamePackageBean bean) {
        if (bean != null) {
            // Files are named code_version, e.g. code 12 and version 3 give "12_3", so a new
            // version gets a separate file name.
            String fileName = GamePackagePresenter.getWebFileName(String.valueOf(bean.getCode()),
                    String.valueOf(bean.getVersion()));
            L.d(TAG, "downLoadPackage " + fileName);
            boolean isdownload = mDownloader.downloadFile(bean.getPackageMd5(),
                    bean.getUrl(), fileName, this);
            if (!isdownload) {
                startDownloadPackage();
            }
        } else {
            startDownloadPackage();
        }
    }

    @Override
    public void onComplete(boolean success) {
        startDownloadPackage();
    }

    @Override
    public void onProgress(float per) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d(TAG, "onDestroy");
    }
}
