/*
 * Keeps a FIFO queue of messages and a mShowing flag. addMsgModel starts showNext only when
 * nothing is showing. Every shown message ends by running mNext: either its timer fires or the
 * animation reports STOP. mNext then hides all children and takes the next message. Because every
 * path goes through the same Runnable and cancels it before posting, at most one advance is
 * pending at a time.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvazo.flashview.util.FlashDataParser;
import com.jalvazo.flashview.view.FlashView;
import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.live.presenter.EquipAnimBigPresenter;
import com.jalvazo.start.ui.user.model.User;

import java.util.LinkedList;

/**
 * 用户特效: shows room messages about users one at a time, in arrival order. A user entering on a
 * mount (44) plays the mount's animation through EquipAnimBigPresenter until it reports STOP; a
 * level-up (27) or a ranked user entering (26) shows a banner for 3 seconds. A mount whose animation
 * cannot be loaded gives way to the next message after 10 seconds.
 */
public class UserFlashView extends FrameLayout implements FlashDataParser.IFlashViewEventCallback {
    private static final long TIP_DURATION_MS = 3000;
    private static final long MOUNT_TIMEOUT_MS = 10000;

    private final LinkedList<MsgModel> mQueue = new LinkedList<>();
    private final FlashView mFlashView;
    private final TextView mMountText;
    private final TextView mTipText;
    private final EquipAnimBigPresenter mEquipAnimPresenter;
    /**
     * True from the moment a message is taken until showNext finds the queue empty. While it is
     * true, addMsgModel only enqueues.
     */
    private boolean mShowing;
    /**
     * A single Runnable instance is needed so removeCallbacks can find and cancel whichever
     * advance is pending.
     */
    private final Runnable mNext = this::showNext;

    public UserFlashView(Context context) {
        this(context, null);
    }

    public UserFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFlashView = new FlashView(context);
        mFlashView.setVisibility(GONE);
        addView(mFlashView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMountText = newText(context, Gravity.CENTER);
        mTipText = newText(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Semi-transparent black background behind the tip text only.
        mTipText.setBackgroundColor(0x80000000);
        // The presenter is given the flash view and the mount caption to drive, and this view as
        // the event callback, so STOP arrives in onEvent.
        mEquipAnimPresenter = new EquipAnimBigPresenter(context, mFlashView, mMountText, this);
    }

    private TextView newText(Context context, int gravity) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The base padding is 8dp. On a screen with density 3 that is 24px, giving 12px top and
        // bottom padding and, for the tip, a top margin of 240px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setVisibility(INVISIBLE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        // Only the tip text is created with TOP gravity, so only it is pushed down by ten times
        // the padding.
        if ((gravity & Gravity.TOP) == Gravity.TOP) {
            lp.topMargin = padding * 10;
        }
        addView(textView, lp);
        return textView;
    }

    public void setScreenLandspace(boolean landspace) {
        mEquipAnimPresenter.setLandspace(landspace);
    }

    public void setSoundEnable(boolean enable) {
        mFlashView.setSoundEnable(enable);
    }

    public void addMsgModel(MsgModel msgModel) {
        mQueue.add(msgModel);
        if (!mShowing) {
            showNext();
        }
    }

    private void showNext() {
        // Cancels the previous message's timer, so an early STOP or skip cannot leave a stale
        // callback that would cut the next message short.
        removeCallbacks(mNext);
        mTipText.setVisibility(INVISIBLE);
        mMountText.setVisibility(INVISIBLE);
        mFlashView.stop();
        mFlashView.setVisibility(GONE);
        MsgModel msgModel = mQueue.poll();
        // Set to false when the queue is empty, so the next addMsgModel restarts the cycle.
        mShowing = msgModel != null;
        if (msgModel == null) {
            return;
        }
        if (msgModel.getMessageType() == MsgModel.MSG_EQUIP_USER_COMMING) {
            if (msgModel.getMountInfo() == null || msgModel.getMountInfo().getItemActionBean() == null) {
                // A mount message without mount data or an action is skipped. Posting instead of
                // calling showNext directly moves on in a later loop pass, and mShowing stays true
                // in the meantime.
                post(mNext);
                return;
            }
            mEquipAnimPresenter.startAnim(msgModel);
            // The timeout fallback. When the animation plays, STOP normally arrives first and
            // onEvent cancels this callback.
            postDelayed(mNext, MOUNT_TIMEOUT_MS);
        } else {
            mTipText.setText(getTipText(msgModel));
            mTipText.setVisibility(VISIBLE);
            postDelayed(mNext, TIP_DURATION_MS);
        }
    }

    private CharSequence getTipText(MsgModel msgModel) {
        // Prefers the sender and falls back to the receiver. With no user, the nickname is empty
        // and the level is 0.
        User user = msgModel.getSenderInfo() != null ? msgModel.getSenderInfo() : msgModel.getReceiverInfo();
        String nickname = user == null || user.getNickname() == null ? "" : user.getNickname();
        // Only type 26 gets the ranked-entry text. Every other non-mount type shown here uses the
        // level-up text.
        if (msgModel.getMessageType() == 26) {
            return getContext().getString(R.string.user_flash_rank_enter, nickname, msgModel.getMessage());
        }
        return getContext().getString(R.string.user_flash_level_up, nickname, user == null ? 0 : user.getLevel());
    }

    /**
     * The mount animation has finished.
     */
    @Override
    public void onEvent(FlashDataParser.FlashViewEvent event, FlashDataParser.FlashViewEventData data) {
        if (event == FlashDataParser.FlashViewEvent.STOP) {
            // Releases the finished animation, cancels the timeout, then advances through a post
            // rather than calling showNext inside the callback.
            mFlashView.release();
            removeCallbacks(mNext);
            post(mNext);
        }
    }

    /**
     * Drops queued messages and any pending advance. mShowing is false afterwards, so a later
     * addMsgModel would start showing again.
     */
    public void onDestroy() {
        removeCallbacks(mNext);
        mQueue.clear();
        mShowing = false;
        mFlashView.stop();
        mFlashView.release();
    }
}
