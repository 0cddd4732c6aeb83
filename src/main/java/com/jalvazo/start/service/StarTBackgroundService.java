/*
 * Runs two independent preload jobs at creation and stops itself once both are done. The flash-ad
 * job saves the ad list and caches each picture through Glide on a new thread. The gift job
 * downloads animation zips one GiftAction at a time through ZipDownloader. Each job sets its own
 * volatile flag when it ends, whether it succeeded or failed, and finished() calls stopSelf only
 * after both flags are set.
 */
package com.jalvazo.start.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jalvazo.start.downloader.ZipDownloader;
import com.jalvazo.start.ui.home.model.FlashAdModel;
import com.jalvazo.start.ui.home.presenter.FlashScreenADPresenter;
import com.jalvazo.start.ui.live.model.GiftAction;
import com.jalvazo.start.ui.live.presenter.GiftPresenter;
import com.thinkdit.lib.util.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class StarTBackgroundService extends Service implements FlashScreenADPresenter.OnFlashAdCallback
        , GiftPresenter.iGiftActionCallback, ZipDownloader.DownloadCallback {
    public final String TAG = this.getClass().getSimpleName();
    private FlashScreenADPresenter mFlashScreenADPresenter;
    private GiftPresenter mGiftPresenter;
    /**
     * Queue of gift actions still to download, wrapped in a synchronized list so that each add,
     * remove and clear call is atomic.
     */
    private List<GiftAction> mGiftActions = Collections.synchronizedList(new ArrayList<>());
    private ZipDownloader mDownloader;
    /**
     * Both flags start false. mAdIsFinish is set on the image-download thread, and volatile makes
     * such writes visible to finished() on any thread.
     */
    private volatile boolean mGiftIsFinish;
    private volatile boolean mAdIsFinish;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDownloader = new ZipDownloader(this, "flashAnims"
                , "flashAnimZips");
        requestAd();
        requestGift();
    }

    private void requestAd() {
        mFlashScreenADPresenter = new FlashScreenADPresenter(this);
        mFlashScreenADPresenter.setOnFlashAdCallback(this);
        mFlashScreenADPresenter.refreshFlashAd();
    }

    private void requestGift() {
        mGiftPresenter = new GiftPresenter(this, this);
        mGiftPresenter.getItemActionInfo();
    }

    private void finished() {
        // Called after each job ends; whichever job finishes second is the one that triggers
        // stopSelf.
        if (mAdIsFinish && mGiftIsFinish) {
            stopSelf();
        }
    }


    @Override
    public void onGetSucceed(ArrayList<FlashAdModel> flashAdModels) {
        mFlashScreenADPresenter.saveFlashAdModels(flashAdModels);
        // Glide's get() blocks until each image is cached, so the loop runs on its own thread, and
        // the ad flag is set only after every image has been tried.
        new Thread() {
            @Override
            public void run() {
                super.run();
                downLoadImage(flashAdModels);
                mAdIsFinish = true;
                finished();
            }
        }.start();

    }

    @Override
    public void onGetFailer() {
        mAdIsFinish = true;
        finished();
    }


    @Override
    public void onGetGiftActon(List<GiftAction> giftActions) {
        // A null list (the request failed) or an empty one marks the gift job finished immediately.
        mGiftActions.clear();
        if (giftActions != null) {
            mGiftActions.addAll(giftActions);
        }
        startDownloadGiftAction();
    }

    private synchronized void startDownloadGiftAction() {
        if (!mGiftActions.isEmpty()) {
            GiftAction gAction = mGiftActions.remove(0);
            downLoadFlash(gAction);
        } else {
            mGiftIsFinish = true;
            finished();
        }

    }

    private void downLoadImage(ArrayList<FlashAdModel> flashAdModels) {
        if (flashAdModels != null) {
            // Images are cached at the screen's full pixel width and height.
            int width = getResources().getDisplayMetrics().widthPixels;
            int heigh = getResources().getDisplayMetrics().heightPixels;
            for (FlashAdModel model : flashAdModels) {
                try {
                    Glide.with(this)
                            .load(model.getPicUrl())
                            .downloadOnly(width, heigh)
                            .get();

                } catch (InterruptedException | ExecutionException e) {
                    // A failed image is logged and skipped, and the loop goes on with the next
                    // model.
                    L.e(TAG, e);
                }
            }
        }
    }

    private synchronized void downLoadFlash(GiftAction giftaction) {
        if (giftaction != null) {
            String fileName = GiftPresenter.getAnimFileName(giftaction);
            boolean isdownload = mDownloader.downloadFile(giftaction.getPackageMd5(),
                    giftaction.getFunctionUrl(), fileName, this);
            // false means no download was started, so the code moves straight to the next action
            // instead of waiting for onComplete.
            if (!isdownload) {
                startDownloadGiftAction();
            }
        } else {
            startDownloadGiftAction();
        }
    }

    @Override
    public void onComplete(boolean succ) {
        // Advances the gift queue after each download, whether it succeeded or failed.
        startDownloadGiftAction();
    }

    @Override
    public void onProgress(float per) {

    }
}
