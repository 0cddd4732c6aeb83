/*
 * Plays large gift animations one at a time from a queue of gift messages. The queue callback
 * hasDataRefresh starts a chain unless one is already running, and uses mIsStart under mObject to
 * decide. startAnim takes the next message and loads its execute-action animation on an AsyncTask.
 * On success the main thread plays it with a caption, and the STOP event hides both views and
 * calls startAnim again 500 ms later. The chain ends when get returns null, which clears mIsStart
 * so the next refresh can restart it.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvazo.flashview.util.FlashDataParser;
import com.jalvazo.flashview.view.FlashView;
import com.jalvazo.start.R;
import com.jalvazo.start.service.StarTBackgroundService;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftAction;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.util.QueueUtil;
import com.thinkdit.lib.util.L;

public class GiftAnimBigPresenter implements QueueUtil.iQueueCallback, FlashDataParser.IFlashViewEventCallback {

    private final String TAG = "GiftAnimBigPresenter";
    private QueueUtil<MsgModel> mGiftQueueUtil;
    private FlashView mFlashView;
    private TextView mTextView;
    private Context mContext;
    /**
     * Lock that makes the check and set of mIsStart atomic, so a refresh and a running chain
     * cannot both start playback.
     */
    private final Object mObject = new Object();
    /**
     * True from the first refresh until startAnim finds the queue empty. While it is true, new
     * messages only wait in the queue.
     */
    private boolean mIsStart;
    private boolean mIsLandspace;


    public GiftAnimBigPresenter(Context context, ViewGroup viewGroup, FlashView flashView, TextView textView, boolean isLandspace) {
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
        // Messages without gift info are dropped here, so startAnim can call getGiftInfo without a
        // null check.
        if (null != msgModel && null != msgModel.getGiftInfo()) {
            mGiftQueueUtil.add(msgModel);
        }
    }


    @Override
    public void hasDataRefresh() {
        // The check and the set happen in one locked block, so two refreshes cannot both start a
        // chain.
        synchronized (mObject) {
            if (mIsStart) return;  //正在播放动画，不做处理
            mIsStart = true;
        }
        L.d(TAG, "！data refresh start");
        startAnim();
    }

    public void startAnim() {
        synchronized (mObject) {
            // Takes the next queued message; null means the queue is drained, and that ends the
            // chain.
            MsgModel msgModel = mGiftQueueUtil.get();
            if (msgModel == null) {
                mIsStart = false;
                L.d(TAG, "！msgModel is null");
                return;
            }
            Gift gift = msgModel.getGiftInfo();
            L.d(TAG, "！reload");
            GiftAction giftAction = gift.getExecuteAction();
            if (null != giftAction) {
                // Loading runs off the main thread, and playback continues in onPostExecute.
                new FlashAsyncTask(mFlashView, giftAction, msgModel).execute();
            } else {
                // A gift with no execute action is skipped by recursing to the next message. The
                // lock is reentrant, so the nested call can take it again.
                startAnim();
            }
        }
    }

    private class FlashAsyncTask extends AsyncTask<Integer, Integer, Boolean> {

        private FlashView flashView;
        private GiftAction giftAction;
        private MsgModel msgModel;

        public FlashAsyncTask(FlashView flashView, GiftAction giftAction, MsgModel msgModel) {
            this.flashView = flashView;
            this.giftAction = giftAction;
            this.msgModel = msgModel;
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // The asset path is "flashAnims/" plus the file name derived from the action. The
            // boolean from reload becomes the result passed to onPostExecute.
            String asset = "flashAnims/" + GiftPresenter.getAnimFileName(giftAction);
            return flashView.reload(null, asset, 375);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                // Also set on the main thread after a successful load. From here until the queue
                // runs empty, hasDataRefresh ignores new arrivals and onEvent's STOP drives the
                // chain.
                mIsStart = true;
                // The animation name is the loaded flash name plus a suffix that
                // GiftPresenter.getAnimName picks from the landscape flag.
                String animName = mFlashView.getFlashName() + GiftPresenter.getAnimName(false, mIsLandspace);
                // Registering this presenter is what routes the STOP event to onEvent, and onEvent
                // advances the queue.
                mFlashView.setEventCallback(GiftAnimBigPresenter.this);
                mFlashView.setVisibility(View.VISIBLE);
                mFlashView.play(animName, 1);
                startTextViewAnim(msgModel);
            } else {
                // If the load fails, a background service is started and the chain moves on to the
                // next message, so one failed asset does not stall the queue.
                Intent intent = new Intent(mContext, StarTBackgroundService.class);
                mContext.startService(intent);

                startAnim();
            }
        }

    }

    @Override
    public void onEvent(FlashDataParser.FlashViewEvent Event, FlashDataParser.FlashViewEventData data) {
        // Only STOP is handled; other events are ignored.
        if (Event == FlashDataParser.FlashViewEvent.STOP) {
            L.d(TAG, "STOP");
            stopTextViewAnim();
            mFlashView.stop();
            mFlashView.release();
            mFlashView.setVisibility(View.GONE);
            // The next animation starts 500 ms after the current one stops. A Handler built with
            // no arguments posts to the looper of the thread that creates it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnim();
                }
            }, 500);
        }
    }

    /**
     * Builds a caption of the sender nickname, the gift head string, the receiver nickname, then
     * the item unit and item name. For sender "A" and receiver "B" this gives "A <head> B
     * <unit><name>".
     */
    private void startTextViewAnim(MsgModel msgModel) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(msgModel.getSenderInfo().getNickname())
                .append(" ")
                .append(mContext.getString(R.string.live_chat_gift_head))
                .append(" ")
                .append(msgModel.getReceiverInfo().getNickname())
                .append(" ")
                .append(msgModel.getGiftInfo().getItemUnit())
                .append(msgModel.getGiftInfo().getItemName());
        SpannableStringBuilder textStyle = new SpannableStringBuilder(stringBuilder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.white));
        // Only the sender nickname is colored white, covering characters 0 up to its length.
        textStyle.setSpan(colorSpan, 0, msgModel.getSenderInfo().getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(textStyle);
        mTextView.setVisibility(View.VISIBLE);
    }

    private void stopTextViewAnim() {
        // INVISIBLE keeps the caption's layout space, so the surrounding views do not shift
        // between gifts.
        mTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the pending messages first, then stops and releases the flash view.
     */
    public void onDestroy() {
        mGiftQueueUtil.clear();
        if (null != mFlashView) {
            mFlashView.stop();
            mFlashView.release();
        }
    }


}
