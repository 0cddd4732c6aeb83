/*
 * Shows a bottom-anchored dialog that lists report reasons from a string array resource as
 * tappable rows, plus a cancel button. Tapping a preset row sends that row's text as a report on
 * the given user through ReportUserPresenter. Tapping the last row instead opens ReportInputWindow
 * for free text and closes this dialog. The presenter is created on the first row tap and calls
 * back onReportSuccess, which closes the dialog.
 */
package com.jalvazo.start.ui.live;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemReportSelectBinding;
import com.jalvazo.start.databinding.LayoutLiveReportSelectBinding;
import com.jalvazo.start.ui.base.presenter.ReportUserPresenter;

public class ReportSelectDialog implements View.OnClickListener, ReportUserPresenter.IReportCallback {
    private Dialog mSelectDialog;
    private LayoutLiveReportSelectBinding mViewBinding;
    private Context mContext;
    private String mUserId;
    private ReportUserPresenter mReportUserPresenter;

    /**
     * The window takes the given width and wraps its height, sits at the bottom of the screen, and
     * can be dismissed with back or an outside touch.
     */
    public ReportSelectDialog(Context context, String userId, int width) {
        mContext = context;
        mUserId = userId;
        mSelectDialog = new Dialog(context, R.style.Dialog_Bottom);
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_live_report_select, null, false);
        mSelectDialog.setContentView(mViewBinding.getRoot());
        Window dialogWindow = mSelectDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        mSelectDialog.setCancelable(true);
        mSelectDialog.setCanceledOnTouchOutside(true);

        mViewBinding.tvCancel.setOnClickListener(this);
        addItems();
    }

    private void addItems() {
        String[] items = mContext.getResources().getStringArray(R.array.report_items);
        for (int i = 0; i < items.length; i++) {
            ItemReportSelectBinding binding = ItemReportSelectBinding.inflate(LayoutInflater.from(mContext), mViewBinding.layoutItems, true);
            binding.text.setText(items[i]);
            binding.text.setOnClickListener(this);
            // Each row is tagged with a Boolean that onClick reads back, true only on the last
            // row. With three items, rows 0 and 1 get false and row 2 gets true.
            binding.text.setTag(i == items.length - 1);
            if (i == 0) {
                // Hiding the first row's line view leaves separators only between rows.
                binding.line.setVisibility(View.GONE);
            }
        }
    }

    public void show() {
        if (mSelectDialog != null) {
            mSelectDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBinding.tvCancel) {
            mSelectDialog.dismiss();
        } else if (v instanceof TextView) {
            // Apart from tvCancel, the only TextViews wired to this listener are the rows from
            // addItems, so each carries the Boolean tag.
            boolean isOtherText = (boolean) v.getTag();
            if (mReportUserPresenter == null) {
                mReportUserPresenter = new ReportUserPresenter(mContext, this);
            }
            if (isOtherText) {
                new ReportInputWindow(mContext, mUserId).show();
                mSelectDialog.dismiss();
            } else {
                TextView textView = (TextView) v;
                // The preset reason is sent as the row's visible text. The dialog stays open until
                // onReportSuccess.
                mReportUserPresenter.reportUserLive(mUserId, textView.getText().toString());
            }
        }
    }

    @Override
    public void onReportSuccess() {
        if (mSelectDialog != null) {
            mSelectDialog.dismiss();
        }
    }
}
