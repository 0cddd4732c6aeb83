package com.jalvazo.start.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutNormalDialogBinding;
import com.jalvazo.start.util.ToolsUtil;

/**
 * 通用提示对话框（layout_normal_dialog）：标题、图片、内容和确定/取消两个按钮。
 * <p>
 * A button's callback returns true to close the dialog and false to leave it open; a button
 * without a callback just closes it. The parent only lends its layout params to the content.
 */
public class StarTDialog extends Dialog {

    public interface iDialogCallback {
        boolean onBtnClicked();
    }

    private final Context mContext;
    private final LayoutNormalDialogBinding mBinding;
    private iDialogCallback mOkCallback;
    private iDialogCallback mCancelCallback;

    public StarTDialog(Context context, ViewGroup parent) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = LayoutNormalDialogBinding.inflate(LayoutInflater.from(context), parent, false);
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The layout's own background (rounded card) shows through; a layout without one
            // gets a plain white card.
            boolean hasBackground = mBinding.getRoot().getBackground() != null;
            window.setBackgroundDrawable(new ColorDrawable(hasBackground ? Color.TRANSPARENT : Color.WHITE));
        }
        mBinding.btnDailogOk.setOnClickListener(v -> onButtonClicked(mOkCallback));
        mBinding.btnDialogCancel.setOnClickListener(v -> onButtonClicked(mCancelCallback));
    }

    private void onButtonClicked(iDialogCallback callback) {
        if (callback == null || callback.onBtnClicked()) {
            dismiss();
        }
    }

    public StarTDialog setBtnOkCallback(iDialogCallback callback) {
        mOkCallback = callback;
        return this;
    }

    public StarTDialog setBtnCancelCallback(iDialogCallback callback) {
        mCancelCallback = callback;
        return this;
    }

    /**
     * Centres the message text; otherwise it starts at the left.
     */
    public void setTextGravityCenter(boolean center) {
        mBinding.tvNormalDialogText.setGravity(center ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /**
     * Message only, with the default OK and Cancel labels.
     */
    public void show(String msg) {
        show(null, null, msg, mContext.getString(R.string.common_ok), mContext.getString(R.string.common_cancle));
    }

    public void show(String msg, String okText, String cancelText) {
        show(null, null, msg, okText, cancelText);
    }

    public void show(String title, String msg, String okText, String cancelText) {
        show(title, null, msg, okText, cancelText);
    }

    /**
     * A null or empty title, cover or content hides that view.
     */
    public void show(String title, String coverUrl, String content, String okText, String cancelText) {
        mBinding.btnDailogOk.setVisibility(View.VISIBLE);
        mBinding.vStartDialogLine.setVisibility(View.VISIBLE);
        showContent(title, coverUrl, content, okText, cancelText);
    }

    /**
     * One button labelled btnText. It is the cancel button, so the cancel callback runs:
     * ClipboardCheckPresenter pairs text1 with option1 and the cancel callback in both forms.
     */
    public void showSingle(String title, String coverUrl, String content, String btnText) {
        mBinding.btnDailogOk.setVisibility(View.GONE);
        mBinding.vStartDialogLine.setVisibility(View.GONE);
        showContent(title, coverUrl, content, null, btnText);
    }

    private void showContent(String title, String coverUrl, String content, String okText, String cancelText) {
        mBinding.setTitle(title);
        mBinding.setImage(coverUrl);
        mBinding.setText(content);
        mBinding.setBtn1(okText);
        mBinding.setBtn2(cancelText);
        mBinding.executePendingBindings();
        // A dialog cannot be shown over an activity that is finishing or destroyed.
        if (ToolsUtil.isActivityDestroyed(mContext)) {
            return;
        }
        super.show();
        Window window = getWindow();
        if (window != null) {
            // 80% of the screen width, as tall as the content.
            int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
