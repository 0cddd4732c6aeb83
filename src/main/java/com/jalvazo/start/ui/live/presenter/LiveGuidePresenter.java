/*
 * Shows one-time tip bubbles over the live broadcast screen, each pointing at a target view and
 * placed inside frameLiveViewBtns. startGuide(GuideSet) waits one second, measures each item's
 * target view into a GuideShowData, and appends any dynamic guides queued earlier. It then runs an
 * Rx interval on the main thread that shows one bubble every five seconds. On each tick it hides
 * the previous bubble and shows the next item whose target is visible and not yet marked as seen
 * in shared preferences. showDynamicGuide adds a guide that joins the running sequence, is shown
 * at once, or waits for the next start, depending on the subscription state. stopGuide
 * unsubscribes, destroys the items and resets every counter, flag and list.
 */
package com.jalvazo.start.ui.live.presenter;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentLiveViewBinding;
import com.jalvazo.start.databinding.LiveGuideBinding;
import com.jalvazo.start.ui.live.model.GuideItem;
import com.jalvazo.start.ui.live.model.GuideSet;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 主播端开播直播间后引导功能显示逻辑层
 */

public class LiveGuidePresenter {

    /**
     * 每隔 INTERVAL_TIME 秒播放 mGuideList 中元素
     */
    private static final int INTERVAL_TIME = 5;

    private static final int INTERVAL_TIME_MS = 1000;

    /**
     * Length in milliseconds of both the scale-in animation in showGuide and the scale-out
     * animation in dismissGuide.
     */
    public static final int GUIDE_ANIMATE_DURATION = 200;

    /**
     * 应该弹出的引导信息集合
     */
    private List<GuideShowData> mGuideList = new ArrayList<>();

    /**
     * 标示当前引导信息的下标
     */
    private int mGuideIndex = -1;

    /**
     * 标示最近一次实际显示的引导信息的下标
     */
    private int mShownIndex = -1;

    /**
     * Held while the delayed runnable in showDynamicGuide adds to a list and while a tick reads
     * mGuideList, so both never touch the lists at the same time.
     */
    private final Object mLock = new Object();

    /**
     * Null before the first start and after stopGuide. When the sequence runs out, the tick
     * unsubscribes it but leaves it non-null, and showDynamicGuide uses that difference to tell
     * "finished" from "not started".
     */
    private Subscription mSubscription;

    /**
     * Nulled by stopGuide. After that, isGuided always returns false, saveKey writes nothing, and
     * ticks show no bubble.
     */
    private Context mContext;

    private FragmentLiveViewBinding mFragmentLiveViewBinding;

    /**
     * Dynamic guides requested while the timed sequence had not started; registerGuideItems moves
     * them into mGuideList.
     */
    private List<GuideShowData> mDynamicGuideDataList = new ArrayList<>();

    /**
     * Keeps AUDIO_MSG_GUIDE to at most one display until stopGuide resets it.
     */
    private boolean mHasShowAudioMsgGuide = false;

    /**
     * With a null binding, mContext stays null and startGuide, showDynamicGuide and
     * dismissDynamicGuide do nothing.
     */
    public LiveGuidePresenter(FragmentLiveViewBinding fragmentLiveViewBinding) {
        mFragmentLiveViewBinding = fragmentLiveViewBinding;
        if (mFragmentLiveViewBinding != null) {
            mContext = mFragmentLiveViewBinding.getRoot().getContext();
        }
    }

    /**
     * Registration and the interval start one second later through the root view's handler, so
     * target sizes and screen positions are read at that later moment. guideSet must be non-null
     * whenever the binding is set.
     */
    public void startGuide(GuideSet guideSet) {
        if (mFragmentLiveViewBinding != null) {
            final List<GuideItem> guideItemList = guideSet.getGuideItemList();

            mFragmentLiveViewBinding.getRoot().postDelayed(() -> {
                registerGuideItems(guideItemList);
                startGuide();
            }, 1000);
        }
    }

    /**
     * The interval is stopped before the lists are cleared, so no tick reads them while they are
     * emptied. Only items in mGuideList get onDestroy; queued dynamic entries are dropped without
     * it.
     */
    public void stopGuide() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }

        for (GuideShowData guideShowData : mGuideList) {
            if (guideShowData.mGuideItem != null) {
                guideShowData.mGuideItem.onDestroy();
            }
        }

        mGuideList.clear();
        mDynamicGuideDataList.clear();
        mGuideIndex = -1;
        mShownIndex = -1;
        mHasShowAudioMsgGuide = false;
        mContext = null;
    }

    /**
     * Items already marked as seen are ignored. Measuring happens inside the delayed runnable, so
     * the position is taken one second after the call.
     */
    public void showDynamicGuide(GuideItem item) {
        if (mFragmentLiveViewBinding != null && !isGuided(item)) {
            final View guideView = item.getGuideView(mFragmentLiveViewBinding);

            mFragmentLiveViewBinding.getRoot().postDelayed(() -> {
                int[] location = new int[2];
                // The size is the content area without padding. The y value is the screen y minus
                // the status bar height.
                final float width = guideView.getWidth() - guideView.getPaddingLeft() - guideView.getPaddingRight();
                final float height = guideView.getHeight() - guideView.getPaddingBottom() - guideView.getPaddingTop();

                guideView.getLocationOnScreen(location);

                GuideShowData guideShowData = new GuideShowData(item.getGuideWordRes(),
                        location[0], location[1] - UIUtil.getStatusBarHeight(guideView.getContext()), width, height);
                guideShowData.setGuideItem(item);

                // While the interval is running, the guide is appended so a later tick reaches it.
                // Once the sequence has finished and unsubscribed, the guide is shown right away.
                if (mSubscription != null) {
                    if (!mSubscription.isUnsubscribed()) {
                        synchronized (mLock) {
                            mGuideList.add(guideShowData);
                        }
                    } else {
                        showGuide(guideShowData);
                    }
                } else {
                    // Before any start, the guide waits for registerGuideItems unless every keyed
                    // guide is already seen, in which case it is shown directly.
                    final boolean allGuided = isAllGuided();

                    if (!allGuided) {
                        synchronized (mLock) {
                            mDynamicGuideDataList.add(guideShowData);
                        }
                    } else {
                        showGuide(guideShowData);
                    }
                }
            }, 1000);

        }
    }

    /**
     * Scales out the item's bubble, detaches it from frameLiveViewBtns, then calls onDestroy.
     * Nothing happens if the item yields no binding.
     */
    public void dismissDynamicGuide(GuideItem item) {
        if (mFragmentLiveViewBinding != null) {
            final LiveGuideBinding liveGuideBinding = item.getGuideBinding(mContext, mFragmentLiveViewBinding);

            if (liveGuideBinding != null) {
                dismissGuide(liveGuideBinding, true);
                item.onDestroy();
            }
        }
    }

    /**
     * Static items come first in GuideSet order, then dynamic ones in arrival order. The queue is
     * cleared so those entries are not added twice.
     */
    private void registerGuideItems(List<GuideItem> guideItemList) {
        for (GuideItem guideItem : guideItemList) {
            final GuideShowData guideShowData = getGuideShowData(guideItem);
            mGuideList.add(guideShowData);
        }

        if (mDynamicGuideDataList.size() > 0) {
            for (GuideShowData guideShowData : mDynamicGuideDataList) {
                mGuideList.add(guideShowData);
            }
        }
        mDynamicGuideDataList.clear();
    }

    /**
     * Example: a target 120 px wide with 10 px padding on each side gives mWidth 100, and screen y
     * 1500 with a 60 px status bar gives mY 1440.
     */
    private GuideShowData getGuideShowData(GuideItem guideItem) {
        final View guideView = guideItem.getGuideView(mFragmentLiveViewBinding);
        int[] location = new int[2];
        final float width = guideView.getWidth() - guideView.getPaddingLeft() - guideView.getPaddingRight();
        final float height = guideView.getHeight() - guideView.getPaddingBottom() - guideView.getPaddingTop();
        guideView.getLocationOnScreen(location);
        GuideShowData guideShowData = new GuideShowData(guideItem.getGuideWordRes(),
                location[0], location[1] - UIUtil.getStatusBarHeight(guideView.getContext()), width, height);
        guideShowData.setGuideItem(guideItem);
        return guideShowData;
    }

    /**
     * Keyless GuideItems are skipped. While mContext is null, isGuided is false, so this returns
     * false as soon as any item has a key.
     */
    private boolean isAllGuided() {
        boolean result = true;

        final GuideItem[] values = GuideItem.values();

        for (GuideItem guideItem : values) {
            final String guideSaveKey = guideItem.getGuideSaveKey();

            if (!StringUtil.isNullorEmpty(guideSaveKey) && !isGuided(guideItem)) {
                return false;
            }
        }

        return result;
    }

    /**
     * interval emits its first value only after five seconds, so onStart calls onNext(0) to show
     * the first guide immediately. That first call runs inside subscribe, before mSubscription is
     * assigned.
     */
    private void startGuide() {
        mSubscription = Observable
                .interval(INTERVAL_TIME, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        onNext(0l);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long o) {
                        // The index is advanced before the bounds check. When it passes the end,
                        // the last shown bubble is hidden, both indexes go back to -1 and the
                        // interval stops.
                        ++mGuideIndex;
                        synchronized (mLock) {
                            if (mGuideIndex >= mGuideList.size()) {
                                dismissPreviousGuide(mShownIndex);  // 消除最后一个箭头
                                mGuideIndex = -1;  // reset count
                                mShownIndex = -1;
                                if (mSubscription != null) {
                                    mSubscription.unsubscribe();
                                }
                            } else if (mContext != null) {
                                final GuideShowData guideShowData = mGuideList.get(mGuideIndex);
                                if (guideShowData != null
                                        && guideShowData.mGuideItem.getGuideView(mFragmentLiveViewBinding)
                                        .getVisibility() == View.VISIBLE) {  // 只显示用户可以看到的view的引导
                                    // The bubble from the previous tick is hidden before the new
                                    // one is shown. If showGuide displayed nothing (already seen,
                                    // or a repeat audio guide), the recursive onNext moves to the
                                    // next item within the same tick; the nested call re-enters
                                    // mLock, which Java monitors allow. Example: for [A seen, B,
                                    // C], tick 0 skips A and shows B, tick 5s shows C, and tick
                                    // 10s hides C and stops.
                                    dismissPreviousGuide(mShownIndex);
                                    final boolean isContinue = showGuide(guideShowData);
                                    if (isContinue) {
                                        onNext(o);
                                    } else {
                                        mShownIndex = mGuideIndex;
                                    }
                                } else {
                                    // Targets that are not VISIBLE are skipped in the same tick,
                                    // so they never use up a five-second slot.
                                    onNext(o);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Indexes outside the list, including -1, are ignored. Only items flagged isAutoDismiss are
     * hidden, and their views stay attached.
     */
    private void dismissPreviousGuide(int index) {
        if ((index > -1) && (index < mGuideList.size())) {
            final GuideShowData previousData = mGuideList.get(index);
            if (previousData != null) {
                final GuideItem previousItem = previousData.mGuideItem;
                if (previousItem != null && previousItem.isAutoDismiss()) {
                    dismissGuide(previousData.mGuideItem.getGuideBinding(mContext, mFragmentLiveViewBinding), false);
                }
            }
        }
    }

    /**
     * Views already GONE are left alone. The view becomes GONE on both end and cancel, so a bubble
     * never remains at partial scale. needRemove also detaches it from frameLiveViewBtns.
     */
    private void dismissGuide(final LiveGuideBinding liveGuideBinding, final boolean needRemove) {
        if (liveGuideBinding.getRoot().getVisibility() != View.GONE) {
            liveGuideBinding.getRoot()
                    .animate()
                    .scaleX(0)
                    .scaleY(0)
                    .setDuration(GUIDE_ANIMATE_DURATION)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            liveGuideBinding.getRoot().setVisibility(View.GONE);
                            if (needRemove) {
                                mFragmentLiveViewBinding.frameLiveViewBtns.removeView(liveGuideBinding.getRoot());
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            liveGuideBinding.getRoot().setVisibility(View.GONE);
                            if (needRemove) {
                                mFragmentLiveViewBinding.frameLiveViewBtns.removeView(liveGuideBinding.getRoot());
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .start();
        }
    }

    /**
     * Returns true when nothing was displayed and false when a bubble was shown; onNext relies on
     * this. The seen flag is saved before the bubble is displayed.
     */
    private boolean showGuide(GuideShowData guideShowData) {
        final GuideItem guideItem = guideShowData.mGuideItem;
        if (guideItem != null && !isGuided(guideItem)) {
            saveKey(guideItem);

            if (guideItem == GuideItem.AUDIO_MSG_GUIDE) {
                if (mHasShowAudioMsgGuide) {
                    return true;
                }
                mHasShowAudioMsgGuide = true;
            }

            final LiveGuideBinding liveGuideBinding = guideItem.getGuideBinding(mContext, mFragmentLiveViewBinding);

            final View view = liveGuideBinding.getRoot();

            // Removing first keeps the view attached at most once. addView throws if the view
            // still has another parent; that is caught and logged.
            mFragmentLiveViewBinding.frameLiveViewBtns.removeView(view);
            try {
                mFragmentLiveViewBinding.frameLiveViewBtns.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }

            liveGuideBinding.tvTips.setText(guideShowData.mTextResourceId);

            // A MeasureSpec of 0 means UNSPECIFIED, so the measured width is the bubble's natural
            // width for the new text.
            view.measure(0, 0);
            final int viewWidth = view.getMeasuredWidth();

            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Vertical placement comes only from this ABOVE rule against the gift button.
            lp.addRule(RelativeLayout.ABOVE, R.id.ibtn_live_push_view_gift);

            // The bubble is centred over the target and the arrow is centred in the bubble.
            // Example: mX 300, mWidth 100, bubble 200, arrow 20 gives leftMargin 250 and arrow
            // margin 90.
            lp.leftMargin = (int) (guideShowData.mX + guideShowData.mWidth / 2.0f - viewWidth / 2);

            final LinearLayout.LayoutParams arrowLp = (LinearLayout.LayoutParams) liveGuideBinding.ivArrow.getLayoutParams();
            arrowLp.leftMargin = viewWidth / 2 - liveGuideBinding.ivArrow.getMeasuredWidth() / 2;

            // On left overflow, the bubble's left edge is aligned with the target's left edge and
            // the arrow moves left by the same shift. Example: mX 20 gives a centred margin of
            // -30, so leftMargin becomes 20 and the arrow margin 40, putting the arrow centre at
            // 70, the target centre.
            if (lp.leftMargin < 0) {
                lp.leftMargin = (int) guideShowData.mX;
                arrowLp.leftMargin = (int) (arrowLp.leftMargin - Math.abs(guideShowData.mWidth / 2.0f - viewWidth / 2));
            }
            // On right overflow, the right edges are aligned and the arrow moves right. Example:
            // root width 1080, mX 1000, mWidth 60, bubble 200 gives leftMargin 860 and arrow
            // margin 160, so the arrow centre is at 1030.
            if (lp.leftMargin + viewWidth > mFragmentLiveViewBinding.getRoot().getWidth()) {
                lp.leftMargin = (int) (guideShowData.mX + guideShowData.mWidth - viewWidth);
                arrowLp.leftMargin = (int) (arrowLp.leftMargin + Math.abs(guideShowData.mWidth / 2.0f - viewWidth / 2));
            }

            view.setLayoutParams(lp);

            // The bubble starts at zero scale so it grows from nothing, the reverse of
            // dismissGuide.
            view.setScaleX(0);
            view.setScaleY(0);
            view.setVisibility(View.VISIBLE);
            view.animate().scaleX(1).scaleY(1).setDuration(GUIDE_ANIMATE_DURATION).start();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Items without a key, and all items after stopGuide has nulled mContext, are never saved, so
     * they keep counting as unseen.
     */
    private void saveKey(GuideItem guideItem) {
        final String guideSaveKey = guideItem.getGuideSaveKey();
        if (!StringUtil.isNullorEmpty(guideSaveKey) && mContext != null) {
            SharePreferenceUtils.putBoolean(mContext, guideSaveKey, true);
        }
    }

    /**
     * Returns false for keyless items and while mContext is null, so those are always treated as
     * not yet seen.
     */
    private boolean isGuided(GuideItem guideItem) {
        final String guideSaveKey = guideItem.getGuideSaveKey();
        return !StringUtil.isNullorEmpty(guideSaveKey) && mContext != null && SharePreferenceUtils.getBoolean(mContext, guideSaveKey, false);
    }

    /**
     * Target geometry at measuring time, in screen space with y shifted by the status bar, plus
     * the tip text resource. Every construction site in this class attaches the item right after
     * construction.
     */
    public class GuideShowData {

        private final int mTextResourceId;
        private final float mX;
        private final float mY;
        private final float mWidth;
        private final float mHeight;

        private GuideItem mGuideItem;

        public GuideShowData(int textResourceId, float x, float y, float width, float height) {
            mTextResourceId = textResourceId;
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
        }

        public void setGuideItem(GuideItem guideItem) {
            mGuideItem = guideItem;
        }
    }
}
