/*
 * Full-screen dialog for opening one red packet and showing the result. onCreate binds the
 * sender's avatar and name, then asks RedpacketsPresenter for the pack's state. The presenter
 * answers through the IRedpacketCallback methods, which either offer the get button or call
 * receiveResult. Tapping get disables the button, starts the coin animation and requests the open.
 * onRedpacketOpened then shows the result with an animation, and the coins stop when that
 * animation ends. The listener is told true when the dialog is shown and false when it is
 * dismissed.
 */
package com.jalvazo.start.ui.live;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutRedpackedBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.GiftStat;
import com.jalvazo.start.ui.live.adapter.RedpacketsDetailAdapter;
import com.jalvazo.start.ui.live.model.RedEnvelopeInfo;
import com.jalvazo.start.ui.live.model.RedpacketConfigInfo;
import com.jalvazo.start.ui.live.model.RedpacketInfo;
import com.jalvazo.start.ui.live.model.RedpacketOpenedInfo;
import com.jalvazo.start.ui.live.model.RedpacketReceiverInfo;
import com.jalvazo.start.ui.live.presenter.RedpacketsPresenter;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

public class RedpacketsDialog extends Dialog implements View.OnClickListener, RedpacketsPresenter.IRedpacketCallback {
    private Activity mContext;
    private RedpacketsPresenter mRedpacketsPresenter;
    private LayoutRedpackedBinding mLayoutRedpackedBinding;
    private RedEnvelopeInfo mRedEnvelopeInfo;
    private String mLiveRoomId;
    private OnRedpacketsDialogListener mOnRedpacketsDialogListener;
    private RedpacketsDetailAdapter mRedpacketsDetailAdapter;

    public RedpacketsDialog(Activity context, RedEnvelopeInfo redEnvelopeInfo, String liveRoomid, OnRedpacketsDialogListener onRedpacketsDialogListener) {
        super(context, R.style.FullScreen_dialog);
        mContext = context;
        mRedEnvelopeInfo = redEnvelopeInfo;
        mLiveRoomId = liveRoomid;
        mOnRedpacketsDialogListener = onRedpacketsDialogListener;
        mRedpacketsPresenter = new RedpacketsPresenter(context, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutRedpackedBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_redpacked, null, false);

        setContentView(mLayoutRedpackedBinding.getRoot());
        mLayoutRedpackedBinding.setUser(mRedEnvelopeInfo.getSenderInfo());
        ImageLoadUtil.loadUserAvatar72(mLayoutRedpackedBinding.avatar, mRedEnvelopeInfo.getSenderInfo().getAvatarUrl());
        mLayoutRedpackedBinding.nickname.setText(mRedEnvelopeInfo.getSenderInfo().getNickname());
        mLayoutRedpackedBinding.redbagGetBtn.setOnClickListener(this);
        mLayoutRedpackedBinding.btnClose.setOnClickListener(this);
        // Dismissal tells the listener the dialog is closed and also stops the coin animation,
        // which is still running if the dialog closes before the open result arrives.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mOnRedpacketsDialogListener.onRedpacketsDialogStatus(false);
                mLayoutRedpackedBinding.coinAnnimation.stop();
            }
        });

        // Fetches the pack's state for this room and user. The answer arrives in onRedpacketInfo.
        mRedpacketsPresenter.getRedpacketInfo(mLiveRoomId, mRedEnvelopeInfo.getRedEnvelopeInfo().getRedPackId(), UserInfoManager.getManager(mContext).getUserId());
    }

    @Override
    public void show() {
        super.show();
        // Reported after super.show, and paired with the false sent from the dismiss listener.
        mOnRedpacketsDialogListener.onRedpacketsDialogStatus(true);
    }

    @Override
    public void onClick(View v) {
        // The detail controls only get this listener in receiveResult, so this branch runs only
        // once a result is shown. Each click flips the list between shown and hidden.
        if (v == mLayoutRedpackedBinding.btnDetailImg || v == mLayoutRedpackedBinding.btnDetailText) {
            showDetail(!(mLayoutRedpackedBinding.listDetail.getVisibility() == View.VISIBLE));
        } else if (mLayoutRedpackedBinding.redbagGetBtn == v) {
            // Disabled at once so further taps cannot send another open request. The button fades
            // out over 1000 ms while the coins keep animating until the result animation ends.
            mLayoutRedpackedBinding.redbagGetBtn.setEnabled(false);
            startOpenAnimation();
            mRedpacketsPresenter.open(mLiveRoomId, UserInfoManager.getManager(mContext).getUserId(), mRedEnvelopeInfo.getRedEnvelopeInfo().getRedPackId());
            GiftStat.reportGetRedPacket(mContext, mRedEnvelopeInfo.getRedEnvelopeInfo().getRedPackId());
        } else if (mLayoutRedpackedBinding.btnClose == v) {
            dismiss();
        }
    }

    private void startOpenAnimation() {
        mLayoutRedpackedBinding.redbagGetBtn.animate().alpha(0).setDuration(1000).start();
        mLayoutRedpackedBinding.coinAnnimation.setVisibility(View.VISIBLE);
        mLayoutRedpackedBinding.coinAnnimation.start();
    }

    private void stopOpenAnimation() {
        mLayoutRedpackedBinding.coinAnnimation.setVisibility(View.GONE);
        mLayoutRedpackedBinding.coinAnnimation.stop();
    }

    /**
     * Switches the card to a result. On success the amount text is my followed by contName, so my
     * 50 and contName coins give 50coins, and an empty contName leaves just 50. On failure, msg is
     * shown instead. showAnimation is true only on the open-request path, where the coin animation
     * must be stopped afterwards.
     */
    private void receiveResult(boolean success, String my, String contName, String msg, boolean showAnimation) {
        mLayoutRedpackedBinding.redbagGetBtn.setVisibility(View.GONE);
        mLayoutRedpackedBinding.nickname.setText(mRedEnvelopeInfo.getSenderInfo().getNickname() + mContext.getString(R.string.redbag_receive_nickname_end));
        mLayoutRedpackedBinding.receiveDes.setVisibility(View.GONE);
        mLayoutRedpackedBinding.tvRedbagGetLabel.setText(success ? R.string.redbag_receive_success_label : R.string.redbag_receive_fail_label);
        mLayoutRedpackedBinding.tvRedbagGetAmount.setText(success ? (my + (StringUtil.isNullorEmpty(contName) ? "" : contName)) : msg);

        // The label drops in from 60 dp above and the amount from 40 dp above. Both fade in over
        // 1000 ms with an overshoot.
        if (showAnimation) {
            mLayoutRedpackedBinding.tvRedbagGetLabel.setAlpha(0);
            mLayoutRedpackedBinding.tvRedbagGetLabel.setTranslationY(-UIUtil.dip2px(getContext(), 60));
            mLayoutRedpackedBinding.tvRedbagGetLabel.animate().setDuration(1000).translationY(0).alpha(1).setInterpolator(new OvershootInterpolator()).start();
            mLayoutRedpackedBinding.tvRedbagGetAmount.setTranslationY(-UIUtil.dip2px(getContext(), 40));
            mLayoutRedpackedBinding.tvRedbagGetAmount.setAlpha(0);
            // Ending or cancelling the amount animation hides and stops the coins. The
            // non-animated path comes from onRedpacketInfo, which starts no coins.
            mLayoutRedpackedBinding.tvRedbagGetAmount.animate().setDuration(1000).translationY(0).alpha(1).setInterpolator(new OvershootInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    stopOpenAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    stopOpenAnimation();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
        // The detail buttons become visible and clickable only here.
        mLayoutRedpackedBinding.llRedbagGet.setVisibility(View.VISIBLE);
        mLayoutRedpackedBinding.btnDetailText.setVisibility(View.VISIBLE);
        mLayoutRedpackedBinding.btnDetailImg.setVisibility(View.VISIBLE);
        mLayoutRedpackedBinding.btnDetailText.setOnClickListener(this);
        mLayoutRedpackedBinding.btnDetailImg.setOnClickListener(this);
    }

    private void showDetail(boolean show) {
        // The adapter is created on first use, before any query, so the receiver list requested
        // below has an adapter to fill.
        if (mRedpacketsDetailAdapter == null) {
            mRedpacketsDetailAdapter = new RedpacketsDetailAdapter();
            mLayoutRedpackedBinding.listDetail.setAdapter(mRedpacketsDetailAdapter);
        }
        if (show) {
            // The receiver list is fetched again each time the list is opened, but not when it is
            // closed.
            mRedpacketsPresenter.queryReceiverList(mLiveRoomId, mRedEnvelopeInfo.getRedEnvelopeInfo().getRedPackId());
        }
        mLayoutRedpackedBinding.listDetail.setVisibility(show ? View.VISIBLE : View.GONE);
        // btnDetailImg stays visible while the list is open, so it can close the list again.
        mLayoutRedpackedBinding.btnDetailText.setVisibility(show ? View.GONE : View.VISIBLE);
        mLayoutRedpackedBinding.llRedbagGet.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRedpacketInfo(RedpacketInfo redpacketInfo) {
        // A null result is treated as a network failure and only shows a toast.
        if (redpacketInfo != null) {
            mLayoutRedpackedBinding.sendDes.setText(redpacketInfo.getWishes());
            // If this user already opened the pack, the earlier amount is shown without animation.
            // Otherwise status 1 offers the get button, and any other status shows the pack's
            // message as a failure.
            if (redpacketInfo.isUserOpened()) {
                receiveResult(true, redpacketInfo.getOpenedNum(), redpacketInfo.getContName(), null, false);
            } else {
                if (redpacketInfo.getPackStatus() == 1) {
                    mLayoutRedpackedBinding.redbagGetBtn.setVisibility(View.VISIBLE);
                } else {
                    receiveResult(false, null, "", redpacketInfo.getPackMsg(), false);
                }
            }
        } else {
            Toast.makeText(mContext, R.string.redbag_receive_net_error, 0).show();
        }
    }

    @Override
    public void onRedpacketConfigInfo(List<RedpacketConfigInfo> configInfoList) {

    }

    @Override
    public void onRedpacketOpened(RedpacketOpenedInfo redpacketOpenedInfo, String toast) {
        if (redpacketOpenedInfo != null) {
            receiveResult(true, redpacketOpenedInfo.getOpenedNum(), redpacketOpenedInfo.getContName(), null, true);
            // Only a successful open refreshes the user info. A null result shows the toast text
            // as the failure message, with the same animation.
            UserInfoManager.getManager(mContext).refreshUserInfo();
        } else {
            receiveResult(false, null, "", toast, true);
        }
    }

    @Override
    public void onSendResult(boolean result) {

    }

    @Override
    public void onRedpacketReceiverList(List<RedpacketReceiverInfo> redpacketReceiverInfoList) {
        // Filled into the adapter that showDetail created.
        mRedpacketsDetailAdapter.setData(redpacketReceiverInfoList);
    }

    @Override
    public void onRedpacketList(List<RedEnvelopeInfo> redEnvelopeInfoList) {

    }

    public interface OnRedpacketsDialogListener {
        void onRedpacketsDialogStatus(boolean isOpen);
    }
}
