/*
 * Drives the bottom button bar of a live room: it sets which buttons show for pushing, watching
 * and game rooms, and routes each button click to a popup, dialog, activity or host callback. The
 * constructor requires the host activity to implement OnPushViewInterface and OnGiftCallback.
 * setFragmentLiveViewBinding must run before any click or status change, because resetView
 * attaches the click listeners and the game status methods use the binding without a null check.
 * The "more" popup is built lazily once and its item visibility is recomputed from binding flags
 * on every show. Share results come back through onActivityResult, which hands them to
 * ShareActivity with this presenter as the callback, and onDestroy dismisses and drops the cached
 * windows.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentLiveViewBinding;
import com.jalvazo.start.databinding.LayoutLivePushMoreBinding;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.share.ShareActivity;
import com.jalvazo.start.share.ShareWindow;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.stat.ShareStat;
import com.jalvazo.start.ui.live.LiveParkPopwindow;
import com.jalvazo.start.ui.live.LiveShopPopWindow;
import com.jalvazo.start.ui.live.LiveViewFragment;
import com.jalvazo.start.ui.live.listener.ILinkMicInterface;
import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.jalvazo.start.ui.live.listener.OnGiftCallback;
import com.jalvazo.start.ui.live.listener.OnPushViewInterface;
import com.jalvazo.start.ui.live.manager.LiveInfoManagerImpl;
import com.jalvazo.start.ui.live.model.GuideItem;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.UIUtil;

/**
 * 直播底部按钮P层
 * 处理评论、私信、送礼、分享、游戏任务、停车场、更多、购物车、增值服务、连麦
 */
public class LiveBottomButtonsPresenter implements View.OnClickListener, ShareActivity.OnShareCallback {
    private LiveViewFragment mFragment;
    private ShareWindow mShareWindow;
    /**
     * Receives share window show/hide events together with the window's current height, forwarded
     * from the listener set in getShareWindow.
     */
    private IWindowChangeListener mIWindowChangeListener;
    /**
     * Set by the constructor, switchLiveStatus and onGameAnchorPushStatusChanged; it decides the
     * private message button visibility in resetView and which label share() reports.
     */
    private boolean mIsPush;
    /**
     * Null until setFragmentLiveViewBinding; resetView skips work while it is null, but onClick
     * and the game status methods dereference it directly.
     */
    private FragmentLiveViewBinding mFragmentLiveViewBinding;
    private LayoutLivePushMoreBinding mLayoutLivePushMoreBinding;
    /**
     * Created together with mLayoutLivePushMoreBinding on the first showMore call, then reused.
     */
    private PopupWindow mMorePopupWindow;//“更多” 按钮弹窗
    /**
     * Built on the first park click and reused afterwards, keeping the live id read at that first
     * click.
     */
    private LiveParkPopwindow mLiveParkPopWindow;
    private LiveAddValuePresenter mLiveAddValuePresenter;
    private OnPushViewInterface mOnPushViewInterface;
    private OnGiftCallback mOnGiftCallback;
    /**
     * Optional; until it is set, tapping the link-mic button does nothing.
     */
    private ILinkMicInterface mLinkMicPresenter;

    /**
     * If the activity lacks either interface a RuntimeException is thrown; if getActivity returns
     * null, instanceof is false and building the message throws NullPointerException instead.
     */
    public LiveBottomButtonsPresenter(LiveViewFragment liveViewFragment, IWindowChangeListener IWindowChangeListener, boolean isPush) {
        mIsPush = isPush;
        mIWindowChangeListener = IWindowChangeListener;
        mFragment = liveViewFragment;
        Activity activity = mFragment.getActivity();
        if (!(activity instanceof OnPushViewInterface)) {
            throw new RuntimeException(activity.toString() + " must implement OnPushViewInterface");
        }
        mOnPushViewInterface = (OnPushViewInterface) activity;
        if (!(activity instanceof OnGiftCallback)) {
            throw new RuntimeException(activity.toString()
                    + " must implement OnGiftCallback");
        }
        mOnGiftCallback = (OnGiftCallback) activity;
    }

    public void setLinkMicPresenter(ILinkMicInterface linkMicPresenter) {
        mLinkMicPresenter = linkMicPresenter;
    }

    /**
     * Re-runs resetView so button visibility follows the new push state at once.
     */
    public void switchLiveStatus(boolean isPush) {
        mIsPush = isPush;
        resetView();
    }

    public void setFragmentLiveViewBinding(FragmentLiveViewBinding fragmentLiveViewBinding) {
        mFragmentLiveViewBinding = fragmentLiveViewBinding;
        resetView();
    }

    /**
     * Order matters: setIsAnchorPush(mIsPush) runs first, and the game room branch then forces it
     * to false and hides voice and link-mic buttons, so a game room always shows the non-anchor
     * layout after a reset whatever mIsPush is.
     */
    private void resetView() {
        if (mFragmentLiveViewBinding != null) {
            //推流状态下不显示私信
            mFragmentLiveViewBinding.ibtnLiveLookVoiceMsg.setVisibility(mIsPush ? View.GONE : View.VISIBLE);
            mFragmentLiveViewBinding.setIsAnchorPush(mIsPush);
            // Outside game rooms only the link-mic button is touched here, and it is always shown.
            if (mFragment.getLiveInfoManager().isGameRoom()) {
                //游戏房间
                mFragmentLiveViewBinding.setIsAnchorPush(false);
                mFragmentLiveViewBinding.ibtnAudioMsg.setVisibility(View.VISIBLE);
                mFragmentLiveViewBinding.ibtnLiveLookVoiceMsg.setVisibility(View.GONE);
                mFragmentLiveViewBinding.ibtnLinkMic.setVisibility(View.GONE);
            } else {
                mFragmentLiveViewBinding.ibtnLinkMic.setVisibility(View.VISIBLE);
            }
            // Listeners are set on every reset; setOnClickListener replaces the previous one, so
            // repeated resets leave a single listener per button.
            mFragmentLiveViewBinding.ibtnLivePushViewMore.setOnClickListener(this);
            mFragmentLiveViewBinding.ibtnLivePushViewShare.setOnClickListener(this);
            mFragmentLiveViewBinding.ibtnLivePushViewGift.setOnClickListener(this);
            mFragmentLiveViewBinding.ibtnLiveTextMsg.setOnClickListener(this);
            mFragmentLiveViewBinding.ibtnLiveLookVoiceMsg.setOnClickListener(this);
            mFragmentLiveViewBinding.rlImEnter.setOnClickListener(this);
            mFragmentLiveViewBinding.ibtnLiveGametask.setOnClickListener(this);
            mFragmentLiveViewBinding.ibtnLiveParkIcon.setOnClickListener(this);
            mFragmentLiveViewBinding.ibtnLiveShopIcon.setOnClickListener(this);
            mFragmentLiveViewBinding.ibtnValueAddedService.setOnClickListener(this);
            mFragmentLiveViewBinding.ibtnLinkMic.setOnClickListener(this);
        }
    }

    /**
     * 初始化直播间拉流界面
     *
     */
    public void initIfPullView() {
        // Only game rooms are adjusted: an existing stream maps to status 1, e.g. hasStream true
        // gives 1, hiding the audio button and showing the voice message button.
        if (mFragment.getLiveInfoManager().isGameRoom()) {
            onGameUserPullStatusChanged(mFragment.getLiveInfoManager().hasStream() ? 1 : 0);
        }
    }

    private ShareWindow getShareWindow() {
        // Built once; the listener reads the height at each event rather than caching it.
        if (mShareWindow == null) {
            mShareWindow = new ShareWindow(mFragment);
            mShareWindow.setWindowChangeListener(show -> {
                if (mIWindowChangeListener != null) {
                    mIWindowChangeListener.onWindowChange(show, mShareWindow.getHeight());
                }
            });
        }
        return mShareWindow;
    }

    /**
     * 主播推流状态改变
     *
     * @param status 1 为推流，其他为未推流
     */
    public void onGameAnchorPushStatusChanged(int status) {
        // Any value other than 1 counts as not pushing, e.g. status 2 sets mIsPush false and shows
        // the audio message button.
        mIsPush = status == 1;
        mFragmentLiveViewBinding.setIsAnchorPush(status == 1);
        mFragmentLiveViewBinding.ibtnAudioMsg.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 游戏用户是否pull流（1/是，0/否）
     *
     * @param status
     */
    public void onGameUserPullStatusChanged(int status) {
        // The two buttons are mutually exclusive: status 1 shows only ibtnLiveLookVoiceMsg, any
        // other value shows only ibtnAudioMsg.
        mFragmentLiveViewBinding.ibtnAudioMsg.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        mFragmentLiveViewBinding.ibtnLiveLookVoiceMsg.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatch compares view identity against binding fields; a view not listed here falls
        // through with no action.
        if (v == mFragmentLiveViewBinding.ibtnLivePushViewMore) {
            //更多
            showMore(v);
        } else if (v == mFragmentLiveViewBinding.ibtnLivePushViewShare) {
            //分享
            share();
        } else if (v == mFragmentLiveViewBinding.ibtnLivePushViewGift) {
            //送礼（打赏面板）
            if (mFragment.getGuidePresenter() != null) {//引导页
                // Both guide types are dismissed before the gift panel opens, whichever room type
                // this is.
                mFragment.getGuidePresenter().dismissDynamicGuide(GuideItem.GAME_PROP_GUIDE);
                mFragment.getGuidePresenter().dismissDynamicGuide(GuideItem.LIVE_PROP_GUIDE);
            }
            if (mOnGiftCallback != null) {
                mOnGiftCallback.showGift();
            }
        } else if (v == mFragmentLiveViewBinding.rlImEnter) {
            //私信
            Intent intent = new Intent(mFragment.getActivity(), IMActivity.class);
            // The viewer side always opens the chat with isLivePush false; the anchor info object
            // must be Parcelable for this cast to succeed.
            intent.putExtra("isLivePush", false);
            intent.putExtra("liveUserAccount", (Parcelable) mFragment.getLiveInfoManager().getAnchorInfo());
            mFragment.startActivity(intent);
        } else if (v == mFragmentLiveViewBinding.ibtnLiveTextMsg) {
            //评论
            mFragment.showInputView();
        } else if (v == mFragmentLiveViewBinding.ibtnLiveGametask) {
            //游戏任务
            mFragmentLiveViewBinding.ibtnLiveGametask.clearAnimation();//停止领取任务动画
            mFragmentLiveViewBinding.ibtnLiveGametask.setDrawingCacheEnabled(true);
            // A new task presenter is created on every tap, using the fragment's task timer
            // presenter.
            new GetDailyTaskPresenter(mFragment.getActivity(), mFragment.getLiveTaskTimePresenter()).showDialog();
        } else if (v == mFragmentLiveViewBinding.ibtnLiveParkIcon) {
            if (mLiveParkPopWindow == null) {
                mLiveParkPopWindow = new LiveParkPopwindow(mFragment.getActivity(), mFragment.getLiveInfoManager().getLiveId(), mFragment);
            }
            mLiveParkPopWindow.show(mFragment.getActivity());
            LiveStat.reportLiveEntrance(mFragment.getActivity(), R.string.live_label_park);
        } else if (v == mFragmentLiveViewBinding.ibtnLiveShopIcon) {
            // Unlike the park window, the shop window is built fresh on every tap.
            LiveShopPopWindow liveShopPopWindow = new LiveShopPopWindow(mFragment.getActivity(),mFragment.getLiveInfoManager());
            liveShopPopWindow.show(mFragment.getActivity());
            LiveStat.reportLiveEntrance(mFragment.getActivity(), R.string.live_label_shop);
        } else if (v == mFragmentLiveViewBinding.ibtnValueAddedService) {
            //增值服务
            if (mLiveAddValuePresenter == null) {
                // Created once with the button's context and reused, each time showing the current
                // anchor id.
                mLiveAddValuePresenter = new LiveAddValuePresenter(v.getContext());
            }
            mLiveAddValuePresenter.showDialog(mFragment.getLiveInfoManager().getAnchorId());
            LiveStat.reportLiveEntrance(mFragment.getActivity(), R.string.live_label_bugprivilege);
        }else if (v == mFragmentLiveViewBinding.ibtnLinkMic){
            if (mLinkMicPresenter != null) {
                mLinkMicPresenter.showDialog();
            }
        }
    }

    private void createMorePopWindow() {
        // Inflated with the fragment root as parent but not attached, so layout params resolve
        // while the popup owns the view.
        mLayoutLivePushMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(mFragment.getActivity()), R.layout.layout_live_push_more, (ViewGroup) mFragmentLiveViewBinding.getRoot(), false);
        View contentView = mLayoutLivePushMoreBinding.getRoot();
        mMorePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMorePopupWindow.setAnimationStyle(R.style.popwin_anim_style_bottom);
        // A non-null background with outside-touchable and focusable set lets an outside tap or
        // back press dismiss the popup.
        mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mMorePopupWindow.setOutsideTouchable(true);
        mMorePopupWindow.setFocusable(true);
        // After a successful switch to the front camera the flash item is reset to its unselected
        // "open flash" state, matching the flash handler's refusal on the front camera.
        mLayoutLivePushMoreBinding.tvLivePushViewMoreCamera.setOnClickListener(v -> {
            mMorePopupWindow.dismiss();
            boolean success = mOnPushViewInterface.onCameraChanged();
            if (success && mOnPushViewInterface.isFrontCamera()) {
                mLayoutLivePushMoreBinding.tvLivePushViewMoreFlash.setSelected(false);
                mLayoutLivePushMoreBinding.tvLivePushViewMoreFlash.setText(getString(R.string.live_view_more_open_flash));
            }
        });
        mLayoutLivePushMoreBinding.tvLivePushViewMoreFlash.setOnClickListener(v -> {
            mMorePopupWindow.dismiss();
            // On the front camera only a toast is shown; the selected state is left unchanged and
            // onFlashChanged is not called.
            if (mOnPushViewInterface.isFrontCamera()) {
                Toast.makeText(mFragment.getActivity(), R.string.live_flash_open_error, 0).show();
                return;
            }
            TextView textView = (TextView) v;
            // Selected means flash on, so the label then offers "close flash"; the host is told to
            // toggle after the label changes.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                textView.setText(getString(R.string.live_view_more_close_flash));
            } else {
                textView.setText(getString(R.string.live_view_more_open_flash));
            }
            mOnPushViewInterface.onFlashChanged();
        });
        // Beauty starts selected, so the first tap deselects it, shows the "open beauty" label and
        // calls onBeautyChanged.
        mLayoutLivePushMoreBinding.tvLivePushViewMoreBeauty.setSelected(true);
        mLayoutLivePushMoreBinding.tvLivePushViewMoreBeauty.setOnClickListener(v -> {
            mMorePopupWindow.dismiss();
            TextView textView = (TextView) v;
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                textView.setText(getString(R.string.live_view_more_close_beauty));
            } else {
                textView.setText(getString(R.string.live_view_more_open_beauty));
            }
            mOnPushViewInterface.onBeautyChanged();
        });
        mLayoutLivePushMoreBinding.tvLivePushCloseGame.setOnClickListener(v -> {
            // The more popup stays open behind the confirm dialog; OK closes both and asks the
            // server to close the game for this live id, Cancel closes only the dialog.
            final StarTDialog starTDialog = new StarTDialog(v.getContext(), (ViewGroup) mFragmentLiveViewBinding.getRoot());
            starTDialog.show(getString(R.string.live_game_close_title), getString(R.string.common_ok), getString(R.string.common_cancle));
            starTDialog.setBtnOkCallback(() -> {
                starTDialog.dismiss();
                mMorePopupWindow.dismiss();
                new GameClosePresenter(v.getContext()).closeGame(mFragment.getLiveInfoManager().getLiveId());
                return true;
            });
            starTDialog.setBtnCancelCallback(() -> {
                starTDialog.dismiss();
                return true;
            });
        });
        mLayoutLivePushMoreBinding.tvLiveEndPush.setOnClickListener(v -> {
            final StarTDialog starTDialog = new StarTDialog(v.getContext(), (ViewGroup) mFragmentLiveViewBinding.getRoot());
            starTDialog.show(getString(R.string.live_game_end_push), getString(R.string.common_ok), getString(R.string.common_cancle));
            starTDialog.setBtnOkCallback(() -> {
                starTDialog.dismiss();
                mMorePopupWindow.dismiss();
                // Same confirm flow as closing the game, but OK stops the game room push through
                // the fragment's message manager.
                GameRoomStopPushPresenter gameRoomStopPushPresenter = new GameRoomStopPushPresenter(mFragment.getActivity(), mFragment.getMsgManager());
                gameRoomStopPushPresenter.stopPush(mFragment.getLiveInfoManager().getLiveId());
                return true;
            });
            starTDialog.setBtnCancelCallback(() -> {
                starTDialog.dismiss();
                return true;
            });
        });
        mLayoutLivePushMoreBinding.tvLiveShare.setOnClickListener(v -> {
            share();
            mMorePopupWindow.dismiss();
        });
        mLayoutLivePushMoreBinding.tvCloseLinkMic.setOnClickListener(v -> {
            // Delegates to the fragment's close dialog, then dismisses the popup.
            if (mFragment != null){
                mFragment.showCloseDialog();
            }
            mMorePopupWindow.dismiss();
        });
    }

    /**
     * 初始化“更多”弹窗界面
     */
    private void initMorePopWindowUI() {
        // Recomputed on every show; e.g. an anchor pushing in a game room with no link-mic shows
        // end push, share, beauty, camera and flash, hides close link-mic, and shows close game
        // only if the launch flag is set.
        mLayoutLivePushMoreBinding.tvLivePushCloseGame.setVisibility(mFragmentLiveViewBinding.getIsAnchorLaunchGame() ? View.VISIBLE : View.GONE);
        mLayoutLivePushMoreBinding.tvLiveEndPush.setVisibility(mFragmentLiveViewBinding.getIsAnchorPush() && mFragment.getLiveInfoManager().isGameRoom() ? View.VISIBLE : View.GONE);
        mLayoutLivePushMoreBinding.tvLiveShare.setVisibility(mFragmentLiveViewBinding.getIsAnchorPush() || mFragmentLiveViewBinding.getIsAnchorLaunchGame() || mFragmentLiveViewBinding.getIsLinkMicIng() ? View.VISIBLE : View.GONE);
        mLayoutLivePushMoreBinding.tvLivePushViewMoreBeauty.setVisibility(mFragmentLiveViewBinding.getIsAnchorPush() || mFragmentLiveViewBinding.getIsLinkMicIng() ? View.VISIBLE : View.GONE);
        mLayoutLivePushMoreBinding.tvLivePushViewMoreCamera.setVisibility(mFragmentLiveViewBinding.getIsAnchorPush() || mFragmentLiveViewBinding.getIsLinkMicIng() ? View.VISIBLE : View.GONE);
        mLayoutLivePushMoreBinding.tvLivePushViewMoreFlash.setVisibility(mFragmentLiveViewBinding.getIsAnchorPush() || mFragmentLiveViewBinding.getIsLinkMicIng() ? View.VISIBLE : View.GONE);
        mLayoutLivePushMoreBinding.tvCloseLinkMic.setVisibility(mFragmentLiveViewBinding.getIsLinkMicIng() ? View.VISIBLE : View.GONE);
    }

    /**
     * “更多”按钮弹窗
     *
     * @param view
     */
    private void showMore(View view) {
        if (mMorePopupWindow == null) {
            createMorePopWindow();
        }
        initMorePopWindowUI();
        // measure(0, 0) passes UNSPECIFIED specs, giving the content's natural size before the
        // popup has ever been laid out.
        mLayoutLivePushMoreBinding.getRoot().measure(0, 0);
        int popupWidth = mLayoutLivePushMoreBinding.getRoot().getMeasuredWidth();
        int popupHeight = mLayoutLivePushMoreBinding.getRoot().getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centres the popup over the button and puts its bottom 10dp above the button top; e.g.
        // button x=100, width 60, popup 200x400, 10dp = 30px gives x = 100+30-100 = 30 and y =
        // 1500-400-30 = 1070 for a button top of 1500.
        mMorePopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 2, (int) (location[1] - popupHeight - UIUtil.dip2px(mFragment.getActivity(), 10)));
    }

    /**
     * 三方分享
     */
    private void share() {
        // Defaults to type "live" keyed by live id; only a LiveInfoManagerImpl in a game room
        // switches to "gameroom" keyed by the room password.
        String businessType = "live";
        String shareId = mFragment.getLiveInfoManager().getLiveId();
        if (mFragment.getLiveInfoManager() instanceof LiveInfoManagerImpl) {
            boolean isPrivate = mFragment.getLiveInfoManager().isGameRoom();
            if (isPrivate) {
                businessType = "gameroom";
                shareId = mFragment.getLiveInfoManager().getGameRoomPassword();
            }
        }
        // Both calls go through getShareWindow, so the first share also creates the window.
        getShareWindow().setData(businessType, shareId);
        getShareWindow().show();
        // The reported label depends on mIsPush: the second label while pushing, the first
        // otherwise.
        ShareStat.reportShareClick(mFragment.getActivity(), mIsPush ? R.string.share_label_share_click_live_2 : R.string.share_label_share_click_live_1);
    }

    private String getString(int resId) {
        return mFragment.getString(resId);
    }

    @Override
    public void onShareSuccess() {
        // On success the message manager is asked to send message code 5 before the share window
        // closes.
        mFragment.getMsgManager().sendMsg(5);
        if (mShareWindow != null) {
            mShareWindow.dismiss();
        }
    }

    @Override
    public void onShareFail() {
        // Failure only closes the window; no message is sent.
        if (mShareWindow != null) {
            mShareWindow.dismiss();
        }
    }

    /**
     * A share data failure gets no handling here.
     */
    @Override
    public void onShareDataFail() {

    }

    public void onDestroy() {
        // The share window is dismissed without a showing check, while the park and more popups
        // are dismissed only if showing; all three are nulled so a later use rebuilds them.
        if (mShareWindow != null) {
            mShareWindow.dismiss();
            mShareWindow = null;
        }
        if (mLiveParkPopWindow != null) {
            if (mLiveParkPopWindow.isShowing()) {
                mLiveParkPopWindow.dismiss();
            }
            mLiveParkPopWindow = null;
        }
        if (mMorePopupWindow != null) {
            if (mMorePopupWindow.isShowing()) {
                mMorePopupWindow.dismiss();
            }
            mMorePopupWindow = null;
        }
    }

    /**
     * requestCode and data are passed to ShareActivity with this presenter as callback; resultCode
     * is not used.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareActivity.handleShareResult(requestCode, data, this);
    }
}
