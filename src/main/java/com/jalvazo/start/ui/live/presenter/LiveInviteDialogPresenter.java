/*
 * Runs the guest-invite flow: a bottom dialog with QQ and Weixin rows, and a share-text request
 * when a row is tapped. The tap dismisses the dialog, records the tapped row and asks
 * ShareContentPresenter for invite text for room mLid. When the text arrives, it is copied to the
 * clipboard and the non-cancelable notify dialog opens. That dialog's OK button opens the app for
 * the recorded row, or shows a not-installed toast.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutDialogInviteGuestBinding;
import com.jalvazo.start.share.model.ShareContentBean;
import com.jalvazo.start.share.presenter.ShareContentPresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.StringUtil;

public class LiveInviteDialogPresenter implements ShareContentPresenter.ShareContentCallback, View.OnClickListener {

    private Context mContext;

    private Dialog mInviteDialog;

    private StarTDialog mNotifyDialog;

    private LayoutDialogInviteGuestBinding mDialogInviteGuestBinding;
    /**
     * The last tapped row, read by the OK callback. Any value other than the QQ row, including
     * null, takes the Weixin branch.
     */
    private View mChoseeView;
    private ViewGroup mViewGroup;

    private ShareContentPresenter mShareContentPresenter;
    private String mLid;

    /**
     * The notify dialog cannot be dismissed by back or an outside touch, so only its two buttons
     * close it. The share presenter reports back through onShareContentResult on this object.
     */
    public LiveInviteDialogPresenter(Context context, ViewGroup viewGroup, String lid) {
        mContext = context;
        mViewGroup = viewGroup;
        mLid = lid;
        mNotifyDialog = new StarTDialog(context, viewGroup);
        mNotifyDialog.setCanceledOnTouchOutside(false);
        mNotifyDialog.setCancelable(false);

        mNotifyDialog.setBtnOkCallback(() -> {
            // mChoseeView is set only in onClick, after the invite dialog exists, so its binding
            // is not null when this comparison runs.
            if (mChoseeView != null && mChoseeView == mDialogInviteGuestBinding.llDialogInviteQq) {
                if (PackageUtil.hasInstalledApp(mContext, "com.tencent.mobileqq")) {
                    PackageUtil.openApp(mContext, "com.tencent.mobileqq");
                } else {
                    StringUtil.copyToClipboard(mContext, "");
                    Toast.makeText(mContext, R.string.share_QQ_not_installed,
                            0).show();
                }
            } else {
                if (PackageUtil.hasInstalledApp(mContext, "com.tencent.mm")) {
                    PackageUtil.openApp(mContext, "com.tencent.mm");
                } else {
                    StringUtil.copyToClipboard(mContext, "");
                    Toast.makeText(mContext, R.string.share_weixin_not_installed,
                            0).show();
                }
            }
            return true;
        });

        mNotifyDialog.setBtnCancelCallback(() -> {
            StringUtil.copyToClipboard(mContext, "");
            return true;
        });

        mShareContentPresenter = new ShareContentPresenter(mContext, this);
    }

    /**
     * Built once, on the first showInviteDialog call. The QQ row is hidden when the
     * qq_share_enable resource is false. The window spans the full width and sits at the bottom.
     */
    private void creatInviteDialog() {
        mInviteDialog = new Dialog(mContext, R.style.Dialog_Bottom);
        mDialogInviteGuestBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.layout_dialog_invite_guest, mViewGroup, false);

        mInviteDialog.setContentView(mDialogInviteGuestBinding.getRoot());

        mDialogInviteGuestBinding.llDialogInviteQq.setOnClickListener(this);
        mDialogInviteGuestBinding.llDialogInviteWeixin.setOnClickListener(this);

        if (!mDialogInviteGuestBinding.llDialogInviteQq.getResources().getBoolean(R.bool.qq_share_enable)) {
            mDialogInviteGuestBinding.llDialogInviteQq.setVisibility(View.GONE);
        }

        final Window dialogWindow = mInviteDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        mInviteDialog.setCancelable(true);
        mInviteDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The dialog is reused after its first creation, and show is skipped while it is already
     * visible.
     */
    public void showInviteDialog() {
        if (mInviteDialog == null) {
            creatInviteDialog();
        }

        if (!mInviteDialog.isShowing()) {
            mInviteDialog.show();
        }
    }

    private String getString(int id) {
        return mContext.getString(id);
    }

    @Override
    public void onClick(View v) {
        if (mInviteDialog.isShowing()) {
            mInviteDialog.dismiss();
        }
        mChoseeView = v;
        mShareContentPresenter.requestShareContent(mLid, "live", "invite_live");
    }

    @Override
    public void onShareContentResult(ShareContentBean bean) {
        if (bean != null) {
            String mShareText = bean.getContent();
            StringUtil.copyToClipboard(mContext, mShareText);
            String title = getString(R.string.live_invite_notify_dialog_title);
            String des = getString(R.string.live_invite_notify_dialog_des);
            String btn1 = getString(R.string.live_invite_notify_dialog_ok);
            String btn2 = getString(R.string.common_cancle);
            mNotifyDialog.show(title, des, btn1, btn2);
        }
    }
}
