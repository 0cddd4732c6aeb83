/*
 * Queues gift messages and plays each gift's crit-action flash animation in turn, showing the
 * flash view and a separate frame layout while it runs. The queue callback hasDataRefresh starts a
 * chain guarded by mIsStart under mObject. startAnim loads the next animation on an AsyncTask, and
 * onPostExecute either plays it or skips to the next message on failure. The STOP event hides both
 * views and calls startAnim again 500 ms later. setCritView must be called before any animation
 * plays, because onPostExecute and onEvent both use the frame layout.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvazo.flashview.util.FlashDataParser;
import com.jalvazo.flashview.view.FlashView;
import com.jalvazo.start.service.StarTBackgroundService;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftAction;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.util.QueueUtil;
import com.thinkdit.lib.util.L;

public class GiftAnimCritPresenter implements QueueUtil.iQueueCallback, FlashDataParser.IFlashViewEventCallback {

    private final String TAG = "GiftAnimCritPresenter";
    private QueueUtil<MsgModel> mGiftQueueUtil;
    private FlashView mFlashView;
    private TextView mTextView;
    private Context mContext;
    private final Object mObject = new Object();
    /**
     * True from the first refresh until startAnim finds the queue empty. Meanwhile, new messages
     * wait in the queue.
     */
    private boolean mIsStart;
    private boolean mIsLandspace;
    /**
     * Container shown alongside the animation; it is set only through setCritView.
     */
    private FrameLayout mFrameLayout;



    public GiftAnimCritPresenter(Context context, ViewGroup viewGroup, FlashView flashView, TextView textView, boolean isLandspace) {
        mContext = context;
        mFlashView = flashView;
        mTextView = textView;
        mIsLandspace = isLandspace;
        mGiftQueueUtil = new QueueUtil(this);
    }

    public void setSoundEnable(boolean enable) {
        mFlashView.setSoundEnable(enable);
    }

    public void add(MsgModel msgModel) {
        if (null != msgModel && null != msgModel.getGiftInfo()) {
            mGiftQueueUtil.add(msgModel);
        }
    }


    @Override
    public void hasDataRefresh() {
        // The check and the set share one locked block, so only one refresh starts the chain.
        synchronized (mObject) {
            if (mIsStart) return;  //正在播放动画，不做处理
            mIsStart = true;
        }
        L.d(TAG, "！data refresh start");
        startAnim();
    }

    public void startAnim() {
        synchronized (mObject) {
            MsgModel msgModel = mGiftQueueUtil.get();
            if (msgModel == null) {
                mIsStart = false;
                L.d(TAG, "！msgModel is null");
                return;
            }
            Gift gift = msgModel.getGiftInfo();
            L.d(TAG, "！reload");
            // Uses the crit action. A gift without one is skipped by recursing, which works
            // because the lock is reentrant.
            GiftAction giftAction = gift.getCritAction();
            if (null != giftAction) {
               // The frame layout is captured when the task is created, and onPostExecute shows
               // that captured copy, not the presenter field.
               new FlashAsyncTask(mFlashView,mFrameLayout,giftAction, msgModel).execute();
            } else {
                startAnim();
            }
        }
    }

    private class FlashAsyncTask extends AsyncTask<Integer, Integer, Boolean> {

        private FlashView flashView;
        private GiftAction giftAction;
        private MsgModel msgModel;
        private FrameLayout mFrameLayout;

        public FlashAsyncTask(FlashView flashView,FrameLayout frameLayout, GiftAction giftAction, MsgModel msgModel) {
            this.flashView = flashView;
            this.giftAction = giftAction;
            this.msgModel = msgModel;
            this.mFrameLayout=frameLayout;
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // The asset path is "flashAnims/" plus the action's file name. The result of reload
            // decides which branch runs in onPostExecute.
            String asset = "flashAnims/" + GiftPresenter.getAnimFileName(giftAction);
            return flashView.reload(null, asset, 375);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                // Also set on the main thread once loading succeeds. Until the queue empties,
                // hasDataRefresh ignores new arrivals.
                mIsStart = true;
                String animName = mFlashView.getFlashName() + GiftPresenter.getAnimName(false, mIsLandspace);
                // Registering this presenter routes the STOP event to onEvent, which drives the
                // next step of the chain.
                mFlashView.setEventCallback(GiftAnimCritPresenter.this);
                mFlashView.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.VISIBLE);
                mFlashView.play(animName, 1);
            } else {
                // If the load fails, a background service is started and the chain skips to the
                // next message.
                Intent intent = new Intent(mContext, StarTBackgroundService.class);
                mContext.startService(intent);
                startAnim();
            }
        }

    }

    /**
     * A new layout set while a task is loading does not reach that task, which already holds the
     * old value.
     */
    public void setCritView(FrameLayout frameLayout){
        this.mFrameLayout=frameLayout;
    }

    @Override
    public void onEvent(FlashDataParser.FlashViewEvent Event, FlashDataParser.FlashViewEventData data) {
        // Only STOP is handled. It hides the flash view and the frame layout, and schedules the
        // next message 500 ms later on the calling thread's looper.
        if (Event == FlashDataParser.FlashViewEvent.STOP) {
            L.d(TAG, "STOP");
            stopTextViewAnim();
            mFlashView.stop();
            mFlashView.release();
            mFlashView.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnim();
                }
            }, 500);
        }
    }


    private void stopTextViewAnim() {
        // INVISIBLE hides the text view but keeps its layout space.
        mTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the pending messages, then stops and releases the flash view.
     */
    public void onDestroy() {
        mGiftQueueUtil.clear();
        if (null != mFlashView) {
            mFlashView.stop();
            mFlashView.release();
        }
    }


}
