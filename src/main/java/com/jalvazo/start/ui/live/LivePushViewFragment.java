/*
 * Builds the broadcaster's overlay controls on a live push screen: a share button, a gift button
 * and a "more" button that opens a popup for switching camera, flash and beauty. Camera, effect
 * and gift actions are handed to the host activity through OnPushViewInterface, which onCreate
 * requires. The more button uses raw touch events instead of clicks. onTouch works with the
 * popup's dismiss listener through mIsActionDown and mOutsideTouchTime, so a tap that closes the
 * popup from outside does not reopen it at once. Share results come in through onActivityResult
 * and are passed to ShareActivity with this fragment as the callback.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentLivePushViewBinding;
import com.jalvazo.start.databinding.LayoutLivePushMoreBinding;
import com.jalvazo.start.share.ShareActivity;
import com.jalvazo.start.share.ShareWindow;
import com.jalvazo.start.stat.ShareStat;
import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.jalvazo.start.ui.live.listener.OnPushViewInterface;
import com.jalvazo.start.ui.live.listener.iInputInterface;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.UIUtil;

/**
 * 直播页推流界面
 */

public class LivePushViewFragment extends LiveBaseFragment implements iInputInterface, View.OnClickListener, View.OnTouchListener, ShareActivity.OnShareCallback {
    private FragmentLivePushViewBinding mFragmentLivePushViewBinding;
    /**
     * Created on the first showMore call and reused afterwards, so the flash and beauty toggle
     * states last between openings.
     */
    private PopupWindow mMorePopupWindow;
    private OnPushViewInterface mOnPushViewInterface;
    private IWindowChangeListener mIWindowChangeListener;
    private ShareWindow mShareWindow;
    /**
     * Set on ACTION_DOWN over the more button unless a dismissal happened within the last 50 ms;
     * only a matching ACTION_UP acts on it.
     */
    private boolean mIsActionDown;
    /**
     * Time in milliseconds of the last popup dismissal, compared against later touch-down times.
     */
    private long mOutsideTouchTime;

    public static LivePushViewFragment newInstance(boolean canInviteGuest) {
        LivePushViewFragment fragment = new LivePushViewFragment();
        Bundle bundle = new Bundle();
        // Fragment arguments are kept by the framework, so the flag survives fragment recreation.
        bundle.putBoolean("canInviteGuest", canInviteGuest);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives the share window's show and hide changes with its height; when null, those changes
     * are ignored.
     */
    public void setWindowChangeListener(IWindowChangeListener listener) {
        mIWindowChangeListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // The gift and popup actions call the host without null checks, so a host that lacks the
        // interface fails here at creation instead.
        if (activity instanceof OnPushViewInterface) {
            mOnPushViewInterface = (OnPushViewInterface) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnPushViewInterface");
        }

        mShareWindow = new ShareWindow(this);
        // The height is read when the callback fires, not when it is registered.
        mShareWindow.setWindowChangeListener(show -> {
            if (mIWindowChangeListener != null) {
                mIWindowChangeListener.onWindowChange(show, mShareWindow.getHeight());
            }
        });
    }

    @Override
    public void onDataReady() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentLivePushViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_push_view, container, false);
        initView();
        return mFragmentLivePushViewBinding.getRoot();
    }

    private void initView() {
        // Share and gift use clicks, but more uses a touch listener so onTouch can filter out the
        // tap that dismissed its popup.
        mFragmentLivePushViewBinding.ibtnLivePushViewShare.setOnClickListener(this);
        mFragmentLivePushViewBinding.ibtnLivePushViewMore.setOnTouchListener(this);
        mFragmentLivePushViewBinding.ibtnLivePushViewGift.setOnClickListener(this);
    }

    private void showMore(View anchor) {
        int popupWidth;
        int popupHeight;
        if (mMorePopupWindow == null) {
            LayoutLivePushMoreBinding layoutLivePushMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_live_push_more, (ViewGroup) mFragmentLivePushViewBinding.getRoot(), false);
            View contentView = layoutLivePushMoreBinding.getRoot();
            mMorePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mMorePopupWindow.setAnimationStyle(R.style.popwin_anim_style_bottom);
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // MeasureSpec value 0 is UNSPECIFIED, so the content reports its natural size, which
            // is needed to position the popup before it is laid out.
            contentView.measure(0,0);

            layoutLivePushMoreBinding.tvLivePushViewMoreCamera.setOnClickListener(v -> {
                mMorePopupWindow.dismiss();
                // After a successful switch onto the front camera, the flash label is reset to its
                // off state, matching the flash handler's refusal on that camera.
                boolean result = mOnPushViewInterface.onCameraChanged();
                if (result && mOnPushViewInterface.isFrontCamera()) {
                    layoutLivePushMoreBinding.tvLivePushViewMoreFlash.setSelected(false);
                    layoutLivePushMoreBinding.tvLivePushViewMoreFlash.setText(getString(R.string.live_view_more_open_flash));
                }
            });

            layoutLivePushMoreBinding.tvLivePushViewMoreFlash.setOnClickListener(v -> {
                mMorePopupWindow.dismiss();
                // On the front camera flash is refused with a toast; otherwise the selected state
                // flips and the label names the action the next tap will take.
                if (mOnPushViewInterface.isFrontCamera()) {
                    Toast.makeText(getActivity(), R.string.live_flash_open_error, android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    TextView textView = (TextView) v;
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        textView.setText(getString(R.string.live_view_more_close_flash));
                    } else {
                        textView.setText(getString(R.string.live_view_more_open_flash));
                    }
                    mOnPushViewInterface.onFlashChanged();
                }
            });

            // Beauty starts selected, so the first tap deselects it and the label changes to the
            // open action.
            layoutLivePushMoreBinding.tvLivePushViewMoreBeauty.setSelected(true);
            layoutLivePushMoreBinding.tvLivePushViewMoreBeauty.setOnClickListener(v -> {
                mMorePopupWindow.dismiss();
                TextView textView = (TextView) v;
                v.setSelected(!v.isSelected());
                if(v.isSelected()){
                    textView.setText(getString(R.string.live_view_more_close_beauty));
                }else{
                    textView.setText(getString(R.string.live_view_more_open_beauty));
                }
                mOnPushViewInterface.onBeautyChanged();
            });

            // Every dismissal clears the pending touch, records the time for onTouch's 50 ms
            // window, and deselects the more button so the next tap opens the popup again.
            mMorePopupWindow.setOnDismissListener(() -> {
                mIsActionDown = false;
                mOutsideTouchTime = System.currentTimeMillis();
                mFragmentLivePushViewBinding.ibtnLivePushViewMore.setSelected(false);
            });
            popupWidth  = contentView.getMeasuredWidth();
            popupHeight = contentView.getMeasuredHeight();
        } else {
            // Reuses the measurement taken when the popup was built.
            popupWidth  = mMorePopupWindow.getContentView().getMeasuredWidth();
            popupHeight = mMorePopupWindow.getContentView().getMeasuredHeight();
        }

        int[] location = new int[2] ;
        anchor.getLocationOnScreen(location);
        // Centres the popup over the anchor and places it 10 dp above it; for example, an anchor
        // at x 100 with width 60 and a popup 200 wide gives x = 100 + 30 - 100 = 30, and an anchor
        // top at 1000 with popup height 150 and 10 dp = 30 px gives y = 1000 - 150 - 30 = 820.
        mMorePopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - popupWidth / 2,
                (int) (location[1] - popupHeight - UIUtil.dip2px(getActivity(), 10)));
    }

    public void onConsoleChange(boolean is_show){
        // Only alpha is animated over 300 ms, so the row keeps its place in the layout.
        mFragmentLivePushViewBinding.rlLiveViewBottomBtn.animate().alpha(is_show ? 1 : 0).setDuration(300).start();
    }

    @Override
    public void inputShow() {
        // INVISIBLE keeps the row's space reserved while the text input is shown.
        mFragmentLivePushViewBinding.rlLiveViewBottomBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void inputHide() {
        mFragmentLivePushViewBinding.rlLiveViewBottomBtn.setVisibility(View.VISIBLE);
    }


    @Override
    public synchronized void onClick(View v) {
        // Views other than share and gift are ignored.
        if (v == mFragmentLivePushViewBinding.ibtnLivePushViewShare) {
            mShareWindow.setData("live", getLiveInfoManager().getLiveId());
            mShareWindow.show();
            ShareStat.reportShareClick(getActivity(), R.string.share_label_share_click_live_2);
        } else if (v == mFragmentLivePushViewBinding.ibtnLivePushViewGift) {
            mOnPushViewInterface.showGift();
        }
    }

    private void onMoreClick(){
        // The button's selected state shows whether the popup is open: a tap opens it when
        // unselected, otherwise dismisses it, and the dismiss listener clears the selection.
        View anchor = mFragmentLivePushViewBinding.ibtnLivePushViewMore;
        if (!anchor.isSelected()) {
            showMore(anchor);
            anchor.setSelected(true);
        } else {
            if(mMorePopupWindow != null) mMorePopupWindow.dismiss();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = true;
        // Consumes down and up events and reports all others as unhandled. For example, if an
        // outside tap dismisses the popup at time T and a down on this button arrives at T + 20
        // ms, 20 is not above 50, so no down is recorded and the next up does nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // ignore the touch that just dismissed the popup from outside
            if ((System.currentTimeMillis() - mOutsideTouchTime) > 50) {
                mIsActionDown = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mIsActionDown) {
                onMoreClick();
            }
            // Cleared after every up, so a later up without a fresh down does nothing.
            mIsActionDown = false;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareActivity.handleShareResult(requestCode, data, this);
    }

    @Override
    public void onShareSuccess() {
        // Sends a message through the message manager, then closes the share window.
        getMsgManager().sendMsg(5);
        mShareWindow.dismiss();
    }
    @Override
    public void onShareFail() {
        mShareWindow.dismiss();
    }

    @Override
    public void onShareDataFail() {
    }

    @Override
    public void hasCritGift(MsgModel msgModel) {
    }

}
