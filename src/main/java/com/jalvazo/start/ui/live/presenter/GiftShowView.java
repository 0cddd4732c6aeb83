/*
 * Shows one animated gift banner inside a live room, inside a LinearLayout it is given.
 * setAnimData must come first: it stores the current gift id and sender id. It then slides in the
 * banner with the sender's avatar, nickname, nobility background and gift image. When the image
 * lands, the gift's flash animation plays and the count "xN" pops. add and addAll can bump that
 * count only while those ids are set. Each pop re-arms mEndRunnable on the root view. After 2 or 4
 * quiet seconds the banner rises and fades out, clears its ids and flags, and tells
 * iGiftViewCallback it is free.
 */
package com.jalvazo.start.ui.live.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.flashview.view.FlashView;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutGiftViewBinding;
import com.jalvazo.start.privilege.PrivilegeManager;
import com.jalvazo.start.service.StarTBackgroundService;
import com.jalvazo.start.ui.live.listener.OnGiftViewItemClickListener;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftAction;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftShowView implements View.OnClickListener {

    private static final String TAG = "GiftShowView";

    private Context mContext;
    private LayoutGiftViewBinding mLayoutGiftViewBinding;
    private OnGiftViewItemClickListener mOnGiftViewItemClickListener;

    /**
     * Picks the slide-in side: from the right in landscape, from the left otherwise. It also picks
     * the gravity and the flash animation name.
     */
    private boolean mIsLandspace;
    /**
     * Count-pop animators still running. Each one removes itself when it ends, and stopFlashAnim
     * cancels whatever is left.
     */
    private List<AnimatorSet> mAnimatorSets = new ArrayList<>();
    /**
     * Built on the first exit and reused by every later exit of this banner.
     */
    private AnimationSet mAnimationSet;
    /**
     * Kept as one instance so removeCallbacks can cancel a pending exit before a new one is
     * posted.
     */
    private Runnable mEndRunnable = () -> startEndAnim();
    private iGiftViewCallback mCallBack;

    /**
     * Gift id and sender id on show. Null or empty means the banner is idle, and add and addAll
     * then refuse.
     */
    private String mCurrGid;
    private String mCurrSid;
    private boolean mIsStartAnim;
    /**
     * Stops the exit animation from starting twice in the same cycle.
     */
    private boolean mIsEndAnimStarted;
    /**
     * Latest parsed count. It decides how long the banner stays after the last pop.
     */
    private int mGiftCount;

    /**
     * The view is inflated with attachToRoot false and added by hand. Its LayoutParams are then
     * LinearLayout.LayoutParams, which the top-margin cast below relies on. A top of 0 keeps the
     * layout's own margin.
     */
    public GiftShowView(Context context, LinearLayout viewGroup, int top, boolean isLandspace, iGiftViewCallback giftViewCallback) {
        mCallBack = giftViewCallback;
        mContext = context;
        mIsLandspace = isLandspace;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mLayoutGiftViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_gift_view, viewGroup, false);
        viewGroup.addView(mLayoutGiftViewBinding.getRoot());

        // This sets gravity on the whole container passed in, not only on this banner.
        if (isLandspace) {
            viewGroup.setGravity(Gravity.RIGHT);
        }

        if (top != 0) {
            LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) mLayoutGiftViewBinding.getRoot().getLayoutParams();
            ps.topMargin = top;
            mLayoutGiftViewBinding.getRoot().setLayoutParams(ps);
        }

        mLayoutGiftViewBinding.getRoot().setOnClickListener(this);
    }

    /**
     * 设置礼物展示控件点击事件
     */
    public void setOnGiftViewItemClickListener(OnGiftViewItemClickListener onGiftViewItemClickListener) {
        this.mOnGiftViewItemClickListener = onGiftViewItemClickListener;
    }

    /**
     * 增加礼物步进动画
     */
    public synchronized boolean add(MsgModel msgModel) {
        // Merges a message only when the banner is busy, the message type is 1, and both gift and
        // sender match the current ones. A false return tells the caller the message was not
        // taken.
        if ((msgModel == null) || (StringUtil.isNullorEmpty(mCurrGid)) || StringUtil.isNullorEmpty(mCurrSid) || msgModel.getMessageType() != 1) {
            return false;
        }

        Gift imGiftInfo = msgModel.getGiftInfo();
        User imSender = msgModel.getSenderInfo();

        // Example: the banner shows gift "g1" from sender "s1". A g1 message from "s2" returns
        // false, while a g1 message from "s1" re-pops the count.
        if (mCurrGid.equals(imGiftInfo.getId())
                && mCurrSid.equals(imSender.getId())) {
            startNumAnim(imGiftInfo);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Unlike add, this does not compare ids or message types. Each item re-pops the count in turn,
     * so the last item's count stays on screen. An empty list returns true and does nothing.
     */
    public synchronized boolean addAll(List<MsgModel> msgList) {
        if (msgList == null || (StringUtil.isNullorEmpty(mCurrGid)) || StringUtil.isNullorEmpty(mCurrSid)) {
            return false;
        }

        for (MsgModel msgModel : msgList) {
            startNumAnim(msgModel.getGiftInfo());
        }

        return true;
    }

    /**
     * 开始礼物展示动画
     */
    public boolean setAnimData(MsgModel msgModel) {
        // The ids are stored before startAnim runs, so add calls that arrive during the slide-in
        // can already merge.
        mIsStartAnim = true;

        Gift imGiftInfo = msgModel.getGiftInfo();
        User imSender = msgModel.getSenderInfo();

        mCurrGid = imGiftInfo.getId();
        mCurrSid = imSender.getId();

        startAnim(msgModel);

        return true;
    }

    public boolean isStartAnim() {
        return mIsStartAnim;
    }

    /**
     * 重置状态
     */
    public void stopFlashAnim() {
        // Resets the banner without running the exit animation. mCurrGid and mCurrSid stay as they
        // are.
        if (mLayoutGiftViewBinding.flashviewGiftViewAnim.isPlaying()) {
            mLayoutGiftViewBinding.flashviewGiftViewAnim.stop();
        }

        // The loop runs over a copy because cancelling an AnimatorSet fires its onAnimationEnd
        // listener. That listener removes the set from mAnimatorSets and posts mEndRunnable again.
        for (AnimatorSet animator : new ArrayList<>(mAnimatorSets)) {
            if (animator != null) {
                animator.cancel();
            }
        }

        mAnimatorSets.clear();
        mIsStartAnim = false;
        // Comes after the cancel loop so it also drops the exit runnables those cancels just
        // posted.
        mLayoutGiftViewBinding.getRoot().removeCallbacks(mEndRunnable);
        mLayoutGiftViewBinding.flashviewGiftViewAnim.release();
        mLayoutGiftViewBinding.flashviewGiftViewAnim.clearAnimation();
        mLayoutGiftViewBinding.stvGiftViewNum.clearAnimation();
    }

    public interface iGiftViewCallback {
        /**
         * Runs after the exit animation has hidden the banner and cleared its state, so the owner
         * can hand it a new gift.
         */
        void onAnimationEnd(GiftShowView view);
    }

    /**
     * 播放礼物爆炸动画
     */
    private boolean startFlashAnim(FlashView animView, Gift gift) {
        //讲播放动画与展示控件绑定（并不是同一个控件，但在一个布局内，同一个viewbinding）
        mLayoutGiftViewBinding.flashviewGiftViewAnim.setVisibility(View.VISIBLE);

        GiftAction action = gift.getExecuteAction();

        if (animView.isPlaying() || action == null) {
            return false;
        }

        // 使用图片资源
        String fileName = GiftPresenter.getAnimFileName(action);
        String path = "flashAnims" + "/" + fileName;
        // Loads the action's file from the "flashAnims/" asset folder. If loading fails,
        // StarTBackgroundService is started and false is returned, so the static gift image stays
        // on screen.
        boolean result = animView.reload(null, path, 1000);

        if (result) {
            // The played name is the loaded flash name plus the suffix GiftPresenter gives for the
            // current orientation.
            String name = animView.getFlashName() + GiftPresenter.getAnimName(false, mIsLandspace);
            animView.play(name, 0);
        } else {
            Intent intent = new Intent(mContext, StarTBackgroundService.class);
            mContext.startService(intent);
        }

        return result;
    }

    /**
     * 开始礼物展示控件动画
     */
    private void startAnim(MsgModel msg) {
        //设置背景
        String nobleType = msg.getSenderInfo().getNobilityRole();
        // A sender with no nobility role who guards the anchor gets the "GUARD" background.
        if (TextUtils.isEmpty(nobleType) && msg.getSenderInfo().getGuardedAnchor()) {
            nobleType = "GUARD";
        }
        int res = PrivilegeManager.getSmallGiftViewBackground(nobleType);
        mLayoutGiftViewBinding.llGiftViewContent.setBackgroundResource(res);

        // 将信息显示在界面
        mLayoutGiftViewBinding.tvNickname.setText(msg.getSenderInfo().getNickname());
        mLayoutGiftViewBinding.setMsg(msg);
        ImageLoadUtil.loadUserAvatar35(mLayoutGiftViewBinding.ivGiftShowViewIcon, msg.getSenderInfo().getAvatarUrl());
        View view = mLayoutGiftViewBinding.getRoot();
        // A reused banner may still hold a finished fill-after animation, so both views are reset
        // before new ones start.
        view.clearAnimation();
        ImageView ivImage = mLayoutGiftViewBinding.ivGiftViewImage;
        ivImage.clearAnimation();

        Glide.with(view.getContext()).load(msg.getGiftInfo().getItemUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImage);

        // Any earlier flash is stopped and released, and the flash view is hidden until the gift
        // image lands.
        if (mLayoutGiftViewBinding.flashviewGiftViewAnim.isPlaying()) {
            mLayoutGiftViewBinding.flashviewGiftViewAnim.stop();
        }

        mLayoutGiftViewBinding.flashviewGiftViewAnim.release();
        mLayoutGiftViewBinding.flashviewGiftViewAnim.setVisibility(View.INVISIBLE);

        //礼物滑动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, (mIsLandspace ? 1 : -1), Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(500);

        //礼物图片动画
        TranslateAnimation translateImageAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, (mIsLandspace ? 3 : -3), Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateImageAnimation.setDuration(500);
        translateImageAnimation.setInterpolator(new DecelerateInterpolator());
        translateImageAnimation.setStartOffset(300);
        translateImageAnimation.setFillAfter(true);
        translateImageAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                boolean isStart = startFlashAnim(mLayoutGiftViewBinding.flashviewGiftViewAnim, msg.getGiftInfo());
                // Once the flash plays, the static image is hidden so the two do not overlap.
                if (isStart) {
                    mLayoutGiftViewBinding.ivGiftViewImage.clearAnimation();
                    mLayoutGiftViewBinding.ivGiftViewImage.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The previous exit left the root INVISIBLE, so it is shown again here. The first
                // count pop then arms the exit timer.
                mLayoutGiftViewBinding.getRoot().setVisibility(View.VISIBLE);
                startNumAnim(msg.getGiftInfo());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(translateAnimation);
        ivImage.startAnimation(translateImageAnimation);
    }

    /**
     * 礼物数量增长动画并且等待一段时间后结束动画
     */
    private synchronized void startNumAnim(Gift gift) {
        // Integer.parseInt throws NumberFormatException on a non-numeric count, after the text is
        // set but before the pending exit is cancelled.
        mLayoutGiftViewBinding.stvGiftViewNum.clearAnimation();
        mLayoutGiftViewBinding.stvGiftViewNum.setText("x" + gift.getGiftCount());

        mGiftCount = Integer.parseInt(gift.getGiftCount());
        // Removing the pending exit keeps the banner up while counts keep arriving.
        mLayoutGiftViewBinding.getRoot().removeCallbacks(mEndRunnable);

        // 布局数字动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mLayoutGiftViewBinding.stvGiftViewNum, "scaleX", 1.8f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mLayoutGiftViewBinding.stvGiftViewNum, "scaleY", 1.8f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimatorSets.remove(animation);
                mLayoutGiftViewBinding.getRoot().removeCallbacks(mEndRunnable);
                // The wait uses mGiftCount as it is when the pop ends, so it counts from the
                // latest pop. For example, "x12" waits 4000 ms and "x3" waits 2000 ms.
                mLayoutGiftViewBinding.getRoot().postDelayed(mEndRunnable, mGiftCount >= 10 ? 4000 : 2000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
        mAnimatorSets.add(animatorSet);
    }

    /**
     * 展示控件执行上升消失动画
     */
    private synchronized void startEndAnim() {
        // The flag is cleared only in the exit's own end listener.
        if (!mIsEndAnimStarted) {
            mIsEndAnimStarted = true;

            if (mAnimationSet == null) {
                // The set shares one interpolator across its parts. The banner moves up one own
                // height while fading from 1 to 0 over 500 ms.
                mAnimationSet = new AnimationSet(true);

                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
                translateAnimation.setDuration(500);
                mAnimationSet.addAnimation(translateAnimation);

                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0);
                alphaAnimation.setDuration(500);
                mAnimationSet.addAnimation(alphaAnimation);

                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        L.d(TAG, "onAnimationEnd      ");

                        // Clearing the ids makes add and addAll return false until the next
                        // setAnimData.
                        mCurrSid = null;
                        mCurrGid = null;
                        mIsStartAnim = false;
                        mIsEndAnimStarted = false;

                        mLayoutGiftViewBinding.flashviewGiftViewAnim.stop();
                        mLayoutGiftViewBinding.flashviewGiftViewAnim.release();
                        mLayoutGiftViewBinding.getRoot().setVisibility(View.INVISIBLE);

                        if (mCallBack != null) {
                            mCallBack.onAnimationEnd(GiftShowView.this);
                        }
                        L.d(TAG, "onAnimationEnd  -----");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            mLayoutGiftViewBinding.getRoot().startAnimation(mAnimationSet);
        }
    }

    @BindingAdapter("giftNum")
    public static void textGiftNum(TextView view, String num) {
        // Formats the "giftNum" attribute through the live_chat_gift_num string resource.
        view.setText(view.getContext().getString(R.string.live_chat_gift_num, num));
    }

    @BindingAdapter({"giftName", "classifier"})
    public static void textGiftDes(TextView view, String giftName, String classifier) {
        // The classifier is the first format argument and giftName the second.
        view.setText(view.getContext().getString(R.string.live_chat_gift_des, classifier ,giftName));
    }

    @Override
    public void onClick(View v) {
        if (mOnGiftViewItemClickListener != null) {
            // Reports the current sender id, which is null after the banner's exit has finished.
            mOnGiftViewItemClickListener.onGiftAnimItemClick(mCurrSid);
        }
    }
}
