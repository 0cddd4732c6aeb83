/*
 * A bottom popup showing an anchor's contribution ranking with day, week and total tabs, plus a
 * button for the viewer's stealth setting on that ranking. The constructor fixes the popup height
 * from the requested orientation, then builds the popup and two presenters that fetch the open
 * price and the stealth status asynchronously. Their callbacks store the price and redraw the
 * button, and the stored status decides what a tap on the button does. show resets to the day tab,
 * refreshes the status, and reports the height to an optional listener, while closing the popup
 * reports false through the dismiss listener.
 */
package com.jalvazo.start.ui.live;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentLiveContributionViewBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.ContributionView;
import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.jalvazo.start.ui.user.model.OpenPriceBean;
import com.jalvazo.start.ui.user.presenter.ContributionStealthPresenter;
import com.jalvazo.start.ui.user.presenter.OpenPricePresenter;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.UIUtil;

/**
 * 主播/观众端的贡献榜
 */

public class LiveContributionWindow implements View.OnClickListener, OpenPricePresenter.IOpenPriceCallback, ContributionStealthPresenter.IContributionStealthCallback {

    private OpenPricePresenter mOpenPricePresenter;
    private OpenPriceBean mOpenPriceBean;
    private ContributionStealthPresenter mStealthPresenter;
    private PopupWindow mPopupWindow;

    private FragmentLiveContributionViewBinding mBinding;
    private Activity mContext;

    private ContributionView mWeekContributionView;
    private ContributionView mTotalContributionView;
    private ContributionView mDayContributionView;

    /**
     * The anchor id keys the ranking queries and stealth requests and is compared with the current
     * user; the name is used only in the purchase dialog text.
     */
    private String mAnchorId, mAnchorName;

    private IWindowChangeListener mIWindowChangeListener;

    /**
     * Pixel height, fixed in the constructor and reported to the listener on show and dismiss.
     */
    private int mWindowHeight = 0;

    /**
     * Stays -1 until the first status callback; onClick acts only on 0, 1 or 2, so taps on the
     * button before then do nothing.
     */
    private int mStealthStatus = -1;

    public LiveContributionWindow(Activity context, String anchorId, String anchorName) {
        this.mContext = context;
        this.mAnchorId = anchorId;
        this.mAnchorName = anchorName;
        //区分横竖屏
        if (mContext.getRequestedOrientation() == SCREEN_ORIENTATION_LANDSCAPE) {
            mWindowHeight = (int) UIUtil.dip2px(context, 140);
        } else {
            mWindowHeight = (int) UIUtil.dip2px(context, 260);
        }
        initWindow();
    }


    /**
     * 用于外部监听窗口变化
     */
    public void setWindowChangeListener(IWindowChangeListener listener) {
        mIWindowChangeListener = listener;
    }

    private void initWindow() {

        //贡献榜隐身请求
        mStealthPresenter = new ContributionStealthPresenter(mContext, this);
        //开启贡献榜请求
        mOpenPricePresenter = new OpenPricePresenter(mContext, this);

        // Inflated with no parent; setContentView below attaches it to the popup.
        mBinding = FragmentLiveContributionViewBinding.inflate(LayoutInflater.from(mContext), null, false);
        initView();
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setAnimationStyle(R.style.Gift_window_Animation);
        mPopupWindow.setHeight(mWindowHeight);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable with a non-null background, so the back key and outside touches close the
        // popup and run the dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setContentView(mBinding.getRoot());
        mPopupWindow.setOnDismissListener(() -> {
            // 通知窗口已关闭
            if (mIWindowChangeListener != null) {
                mIWindowChangeListener.onWindowChange(false, mWindowHeight);
            }
        });

        // Both requests start at construction, so the price is usually known before the first tap;
        // show asks again for the price only if none arrived.
        mOpenPricePresenter.requestPrice(2);
        mStealthPresenter.requestStatus(mAnchorId);
        //观众端自己是主播判断不显示隐身按钮
        if (TextUtils.equals(mAnchorId, UserInfoManager.getManager(mContext).getUserId())) {
            mBinding.stealthStatus.setVisibility(View.GONE);
        }
    }

    public void show() {
        // Guards against showing twice; each new show returns to the day tab and asks for the
        // stealth status again.
        if (!mPopupWindow.isShowing()) {
            switchTab(1);
            if (mOpenPriceBean == null) {
                mOpenPricePresenter.requestPrice(2);
            }
            mStealthPresenter.requestStatus(mAnchorId);
            mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            if (mIWindowChangeListener != null) {
                mIWindowChangeListener.onWindowChange(true, mWindowHeight);
            }
        }
    }

    /**
     * 关闭贡献榜对话框
     */
    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void initView() {

        mBinding.tvContributionDay.setOnClickListener(this);
        mBinding.tvContributionTotal.setOnClickListener(this);
        mBinding.tvContributionWeek.setOnClickListener(this);
        mBinding.stealthStatus.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Matches by view identity against the bound views, and anything else is ignored.
        if (mBinding.tvContributionDay == v) {
            //日榜
            switchTab(1);
        } else if (mBinding.tvContributionWeek == v) {
            //周榜
            switchTab(2);
        } else if (mBinding.tvContributionTotal == v) {
            //总榜
            switchTab(3);
        } else if (mBinding.stealthStatus == v) {
            //隐身点击
            if (mStealthStatus == 0) { //购买隐身
                int openPrice;
                if (mOpenPriceBean != null) {
                    openPrice = mOpenPriceBean.getCoin();
                } else {
                    // Fallback when no price result has arrived; the same value goes into the
                    // dialog text and the buy call.
                    openPrice = 100;
                }
                StarTDialog starTDialog = new StarTDialog(mContext, null);
                starTDialog.show(mContext.getString(R.string.contribution_buy_title, openPrice, mAnchorName), mContext.getString(R.string.btn_yes), mContext.getString(R.string.contribution_buy_btn_cancel));
                starTDialog.setBtnOkCallback(() -> {
                    starTDialog.dismiss();
                    // The dialog is closed before buying, and the status changes only when the
                    // presenter later calls onContributionStealthStatus.
                    mStealthPresenter.buy(mAnchorId, true, openPrice);
                    return true;
                });
                starTDialog.setBtnCancelCallback(() -> {
                    starTDialog.dismiss();
                    return true;
                });

            } else if (mStealthStatus == 1) { //开启贡献榜
                // Status 1 sends true and status 2 sends false, both with price 0, with no
                // confirmation dialog.
                mStealthPresenter.buy(mAnchorId, true, 0);
            } else if (mStealthStatus == 2) { //隐身
                mStealthPresenter.buy(mAnchorId, false, 0);
            }
        }
    }

    /**
     * 切换日榜、周榜和总榜
     *
     * @param type 1:日 2:周 3:总
     */
    private void switchTab(int type) {

        // All tabs are deselected and the list is emptied first, so contentList holds only the
        // chosen tab's view.
        mBinding.tvContributionDay.setSelected(false);
        mBinding.tvContributionWeek.setSelected(false);
        mBinding.tvContributionTotal.setSelected(false);
        mBinding.contentList.removeAllViews();
        if (type == 1) {

            mBinding.tvContributionDay.setSelected(true);
            // Each tab's view is created once and cached, but refreshData runs on every switch, so
            // each tab change reloads the list.
            if (mDayContributionView == null) {
                mDayContributionView = getContributionView(1);
            }
            mBinding.contentList.addView(mDayContributionView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mDayContributionView.refreshData();
        } else if (type == 2) {

            mBinding.tvContributionWeek.setSelected(true);
            if (mWeekContributionView == null) {
                mWeekContributionView = getContributionView(2);
            }
            mBinding.contentList.addView(mWeekContributionView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mWeekContributionView.refreshData();
        } else if (type == 3) {

            mBinding.tvContributionTotal.setSelected(true);
            if (mTotalContributionView == null) {
                // The total tab passes range type 0, while day and week pass 1 and 2, so the tab
                // number and the range type differ only here.
                mTotalContributionView = getContributionView(0);
            }
            mBinding.contentList.addView(mTotalContributionView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mTotalContributionView.refreshData();
        }

    }

    private ContributionView getContributionView(int rangeType) {

        ContributionView contributionView = (ContributionView) View.inflate(mContext, R.layout.layout_contribution_view, null);
        // Each view is bound to the anchor with the fixed second argument 2 and its own range
        // type.
        contributionView.initData(mAnchorId, 2, rangeType);
        return contributionView;
    }

    @Override
    public void onOpenPriceResult(OpenPriceBean openPriceBean) {
        // A null result leaves the field null, so the purchase dialog falls back to 100.
        mOpenPriceBean = openPriceBean;
    }

    /**
     * 贡献榜隐身开启或者关闭设置
     *
     * @param mStatus 0:未开启状态  1:开启状态  2:关闭状态
     */
    @Override
    public void onContributionStealthStatus(String userId, int mStatus) {

        // Stored before the redraw so the next tap uses the latest value; a value other than 0 to
        // 2 is kept but leaves the button unchanged. The userId argument is not used.
        mStealthStatus = mStatus;
        if (mStatus == 0) {
            mBinding.stealthStatus.setText(R.string.contribution_stealth_buy);
            mBinding.stealthStatus.setTextColor(mContext.getResources().getColor(R.color.text_white_main));
            mBinding.stealthStatus.setBackgroundColor(mContext.getResources().getColor(R.color.main_color_sub));
        } else if (mStatus == 1) {
            mBinding.stealthStatus.setText(R.string.contribution_stealth_open);
            mBinding.stealthStatus.setTextColor(mContext.getResources().getColor(R.color.text_white_main));
            mBinding.stealthStatus.setBackgroundColor(mContext.getResources().getColor(R.color.contribution_stealth_open_bg));
        } else if (mStatus == 2) {
            mBinding.stealthStatus.setText(R.string.contribution_stealth_close);
            mBinding.stealthStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray_dim));
            mBinding.stealthStatus.setBackgroundColor(mContext.getResources().getColor(R.color.bg_line));
        }
    }
}
