/*
 * Shows gift messages as rows of views that scroll from right to left inside a fixed-height
 * FrameLayout. addMsgGift puts each message in a QueueUtil queue. loadMsg takes one message at a
 * time and gives it to the lowest row that has room, either reusing a recycled binding or
 * inflating a new one. A repeating ValueAnimator calls updateAnimation on every frame.
 * updateAnimation moves every view left, drops views that have left the screen into
 * mRecycledLayout, and stops the animator once all rows and the queue are empty. destory nulls the
 * layout, so later adds do nothing.
 */
package com.jalvazo.start.ui.live.presenter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutLiveMsgGiftBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.privilege.PrivilegeManager;
import com.jalvazo.start.ui.live.listener.OnGiftViewItemClickListener;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.QueueUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MsgGiftPresenter implements QueueUtil.iQueueCallback, View.OnClickListener {

    /**
     * Distance in pixels that each view moves left on every animator frame. For example, 2dp is
     * 6px at density 3.
     */
    private int mAnimSpeed = 0; //礼物动画移动速度

    private int mItemHeight; //礼物布局高

    private Context mContext;

    private int mLineNum; //默认显示的行数

    private FrameLayout mLayout; //礼物动画容器

    /**
     * Bindings whose views have scrolled off and been removed from mLayout. loadMsg reuses them
     * before inflating new ones.
     */
    private List<LayoutLiveMsgGiftBinding> mRecycledLayout = new ArrayList<>(); //回收view

    /**
     * Maps each row index from 0 to mLineNum - 1 to its running animations, oldest first. Row 0 is
     * the bottom row.
     */
    private HashMap<Integer, List<MsgGifAnimation>> mChannelMap; //礼物动画

    private ValueAnimator mValueAnimator; //属性动画

    private QueueUtil<MsgModel> mMsgModelQueueUtil;

    private LayoutInflater mLayoutInflater;

    private int mVGap;//礼物之间的垂直
    private int mHGap;//礼物行最小间隔
    private int mScreenWidth;

    private OnGiftViewItemClickListener mOnGiftViewItemClickListener;

    public MsgGiftPresenter(Context context, boolean isFullScreen, FrameLayout layout, int lineNum) {
        // The 0..1 values are never read. The animator only serves as a per-frame tick for
        // updateAnimation.
        mValueAnimator = ValueAnimator.ofFloat(0, 1);
        mLayout = layout;
        mLineNum = lineNum;
        mContext = context;
        mAnimSpeed = (int) UIUtil.dip2px(context, 2);
        mLayoutInflater = LayoutInflater.from(context);
        mMsgModelQueueUtil = new QueueUtil<>(300, this);
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mItemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.live_msg_gift_height);
        mVGap = (int) UIUtil.dip2px(mContext, isFullScreen ? 5 : 15);
        mHGap = (int) UIUtil.dip2px(mContext, 15);
        initView();
        initChannelMap();
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateAnimation();
            }
        });
        // With infinite repeat, the animator runs until updateAnimation or destory cancels it. The
        // 3000 ms duration only sets the cycle length.
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setDuration(3000);
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
        // The container is sized to fit mLineNum rows plus the gaps between them. For example, 2
        // rows of 40px with a 15px gap and no padding give 40*2 + 1*15 = 95px.
        layoutParams.height = mItemHeight * mLineNum + (mLineNum - 1) * mVGap + mLayout.getPaddingBottom() + mLayout.getPaddingTop();
        mLayout.setLayoutParams(layoutParams);
    }

    private void initChannelMap() {
        mChannelMap = new HashMap<>(mLineNum);
        for (int i = 0; i < mLineNum; i++) {
            List<MsgGifAnimation> list = new ArrayList<>();
            mChannelMap.put(i, list);
        }
    }

    public void setOnGiftViewItemClickListener(OnGiftViewItemClickListener onGiftViewItemClickListener) {
        this.mOnGiftViewItemClickListener = onGiftViewItemClickListener;
    }

    public void addMsgGift(MsgModel msgGift) {
        // After destory, mLayout is null, so messages added later are dropped.
        if (mLayout != null) {
            // 自己发送的礼物插入队首
            mMsgModelQueueUtil.add(msgGift,
                    msgGift != null && msgGift.getSenderInfo() != null && UserInfoManager.getManager(mContext).isOneself(msgGift.getSenderInfo().getId())
                            ? 0
                            : -1);
            // Places a message right away if a row is free, then makes sure the frame loop is
            // running so that it moves.
            loadMsg();
            sendStartAnimation();
        }
    }

    @Override
    public void hasDataRefresh() {
        loadMsg();
    }

    private void loadMsg() {
        // At most one message is placed per call. Messages still queued are placed on later
        // frames, because updateAnimation calls loadMsg first.
        synchronized (mChannelMap) {
            if (!mMsgModelQueueUtil.isEmpty()) {
                int index = findVacantRow();
                if (index > -1) {
                    MsgModel msgGift = mMsgModelQueueUtil.get();
                    LayoutLiveMsgGiftBinding layoutLiveMsgGiftBinding;
                    if (mRecycledLayout.size() > 0) {
                        layoutLiveMsgGiftBinding = mRecycledLayout.remove(0);
                    } else {
                        layoutLiveMsgGiftBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.layout_live_msg_gift, mLayout, false);
                    }
                    MsgGifAnimation animation = new MsgGifAnimation(msgGift, layoutLiveMsgGiftBinding, index);
                    mChannelMap.get(index).add(animation);
                }
            }
        }
    }

    /**
     * Returns the first row, from the bottom up, that is empty or whose newest view has scrolled
     * more than mHGap left of its resting spot. Returns -1 if no row qualifies, and the message
     * then stays queued.
     */
    private int findVacantRow() {
        int index = -1;
        for (int i = 0; i < mLineNum; i++) {
            List<MsgGifAnimation> animations = mChannelMap.get(i);
            if (animations.size() == 0) {
                index = i;
                break;
            }
            LayoutLiveMsgGiftBinding layoutLiveMsgGiftBinding = animations.get(animations.size() - 1).layoutLiveMsgGiftBinding;
            // A new view starts at translationX = its own width, so its left edge sits at the
            // container's right edge. Requiring the previous view's translationX to be below
            // -mHGap keeps a gap of more than mHGap between the two. With mHGap = 45px, a
            // translationX of -50 is accepted and -40 is not.
            if (layoutLiveMsgGiftBinding.getRoot().getTranslationX() < -mHGap) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void onClick(View v) {
        // The tag is the MsgModel that MsgGifAnimation stores on each root view, so a click
        // reports that gift's sender id.
        if (mOnGiftViewItemClickListener != null && v.getTag() != null
                && ((MsgModel) v.getTag()).getSenderInfo() != null) {
            MsgModel msgModel = (MsgModel) v.getTag();
            mOnGiftViewItemClickListener.onGiftAnimItemClick(msgModel.getSenderInfo().getId());
        }
    }

    private class MsgGifAnimation {

        private LayoutLiveMsgGiftBinding layoutLiveMsgGiftBinding;

        public MsgGifAnimation(MsgModel msgModel, LayoutLiveMsgGiftBinding layoutLiveMsgGiftBinding, int channel) {
            this.layoutLiveMsgGiftBinding = layoutLiveMsgGiftBinding;
            // A recycled binding keeps its old tag, text, icon and background. Every field is
            // therefore set again here.
            layoutLiveMsgGiftBinding.getRoot().setTag(msgModel);
            layoutLiveMsgGiftBinding.getRoot().setOnClickListener(MsgGiftPresenter.this);
            layoutLiveMsgGiftBinding.tvLiveMsgGiftMsg.setText(msgModel.getMsg());
            String nobilityRole = msgModel.getSenderInfo() != null ? msgModel.getSenderInfo().getNobilityRole() : null;
            // A sender who has no nobility role but is a guard gets the "GUARD" role. That role
            // picks the guard icon and the matching background.
            if (TextUtils.isEmpty(nobilityRole) && msgModel.getSenderInfo() != null && msgModel.getSenderInfo().getGuardedAnchor()) {
                nobilityRole = "GUARD";
            }
            int role = getRoleRes(nobilityRole);
            if (role != -1) {
                layoutLiveMsgGiftBinding.role.setImageResource(role);
                layoutLiveMsgGiftBinding.role.setVisibility(View.VISIBLE);
            } else {
                layoutLiveMsgGiftBinding.role.setVisibility(View.GONE);
            }
            int bgRes = PrivilegeManager.getMsgGiftViewBackground(nobilityRole);
            layoutLiveMsgGiftBinding.root.setBackgroundResource(bgRes);
            // Only the normal background gets black text. Every other role background gets white
            // text.
            layoutLiveMsgGiftBinding.tvLiveMsgGiftMsg.setTextColor(mContext.getResources().getColor(
                    bgRes == R.drawable.msggift_bg_role_normal ?
                            R.color.text_black_main : R.color.text_white_main));
            ImageLoadUtil.loadUserAvatar30(layoutLiveMsgGiftBinding.ivAvatar, msgModel.getSenderInfo() != null ? msgModel.getSenderInfo().getAvatarUrl() : null);
            View view = layoutLiveMsgGiftBinding.getRoot();
            // measure(0, 0) uses an UNSPECIFIED spec, so the measured width is the content's
            // natural width. That width is used both for the layout and for the starting offset.
            view.measure(0, 0);
            int width = view.getMeasuredWidth();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = width;
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            // Stacks rows upward from the bottom. For example, with a 40px item height, a 15px gap
            // and channel 2, the bottom margin is (40 + 15) * 2 = 110px.
            layoutParams.bottomMargin = (mItemHeight + mVGap) * channel;
            view.setLayoutParams(layoutParams);
            // Starts the view fully to the right of its right-gravity resting position, so it
            // slides in from the edge.
            view.setTranslationX(width);
            mLayout.addView(layoutLiveMsgGiftBinding.getRoot());
        }

        private int getRoleRes(String role) {
            if (TextUtils.equals("GUARD", role)) {
                return R.drawable.ic_guard;
            } else {
                return !TextUtils.isEmpty(role) ? PrivilegeManager.getBadgeIdentification(role) : -1;
            }
        }

        public void update() {
            // Movement is per frame, not per unit of time, so the actual speed depends on the
            // frame rate.
            layoutLiveMsgGiftBinding.getRoot().setTranslationX((float) (layoutLiveMsgGiftBinding.getRoot().getTranslationX() - mAnimSpeed));
        }

        public boolean isEnd() {
            // The view counts as finished once it has moved more than a full screen width left of
            // its resting position.
            return layoutLiveMsgGiftBinding.getRoot().getTranslationX() < -mScreenWidth;
        }
    }

    private void updateAnimation() {
        if (mLayout != null) {
            loadMsg();
            int animNum = 0;
            // mChannelMap.size() equals mLineNum because initChannelMap fills every row index.
            for (int i = 0; i < mChannelMap.size(); i++) {
                List<MsgGifAnimation> animations = mChannelMap.get(i);
                Iterator<MsgGifAnimation> iterator = animations.iterator();
                while (iterator.hasNext()) {
                    MsgGifAnimation animation = iterator.next();
                    if (animation.isEnd()) {
                        // The view is removed through the iterator so that the list can be changed
                        // during the loop without a ConcurrentModificationException.
                        iterator.remove();
                        onGifAnimationEnd(animation);
                    } else {
                        animation.update();
                    }
                }
                animNum += animations.size();
            }
            // The loop stops only when nothing is moving and nothing is waiting. addMsgGift
            // restarts it through sendStartAnimation.
            if (animNum == 0 && mMsgModelQueueUtil.isEmpty()) {
                mValueAnimator.cancel();
            }
        }
    }

    private void sendStartAnimation() {
        // The animator is restarted only when it is not already running, so repeated adds do not
        // reset the loop.
        if (!mValueAnimator.isStarted()) {
            mValueAnimator.cancel();
            mValueAnimator.start();
        }
    }

    /**
     * After this call, mValueAnimator is null, but addMsgGift returns early on the null mLayout
     * before it would touch the animator.
     */
    public void destory() {
        mValueAnimator.cancel();
        mValueAnimator = null;
        mLayout = null;
    }

    private void onGifAnimationEnd(MsgGifAnimation giftAnimation) {
        mLayout.removeView(giftAnimation.layoutLiveMsgGiftBinding.getRoot());
        // The binding is kept for reuse. Its view is already detached, so loadMsg can add it
        // again.
        mRecycledLayout.add(giftAnimation.layoutLiveMsgGiftBinding);
    }


}
