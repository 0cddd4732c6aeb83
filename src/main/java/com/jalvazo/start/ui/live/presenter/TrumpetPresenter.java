/*
 * Builds and shows a fullscreen dialog for typing a horn message in the live room. The constructor
 * inflates the data-bound layout and shows the dialog at once. A text watcher keeps the
 * remaining-characters hint equal to MAX_LENGTH minus the current length. The cancel icon and
 * hideDialog clear the input and then dismiss. Callers read the trimmed input, enable or disable
 * the send button, and set its label from a Gift through setHornPrice.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutTrumpetDialogBinding;
import com.jalvazo.start.ui.live.model.Gift;

/**
 * 直播间大喇叭控制器
 */

public class TrumpetPresenter {

    /**
     * In this class it only feeds the remaining-count hint; nothing here stops longer input.
     */
    private static final int MAX_LENGTH = 30;

    private Context mContext;
    private Dialog mDialog;
    private LayoutTrumpetDialogBinding binding;

    public TrumpetPresenter(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        // initDialog is called only from the constructor, so this always creates the dialog.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.Dialog_Fullscreen);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_trumpet_dialog, null, false);
        // The field starts empty, so the first hint shows the full 30.
        binding.setRetainNum(mContext.getResources().getString(R.string.user_info_nickname_hint, MAX_LENGTH));
        mDialog.setContentView(binding.getRoot());
        mDialog.show();
        binding.etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length includes spaces that getInputContent later trims. For example, 12
                // characters give 18, and 32 give -2.
                int num = MAX_LENGTH - s.length();
                binding.setRetainNum(mContext.getResources().getString(R.string.user_info_nickname_hint, num));
            }
        });
        binding.ivCancel.setOnClickListener(view -> hideDialog());
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void showDialog() {
        // Guarded, so calling it while the dialog is open does nothing.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public String getInputContent() {
        return binding.etContent.getText().toString().trim();
    }

    public void setEnable(boolean isCan) {
        binding.btSend.setEnabled(isCan);
    }

    /**
     * 显示喇叭价格
     *
     * @param gift 喇叭礼物对象
     */
    public void setHornPrice(Gift gift) {
        // With stored packs the label shows the free count, for example 3 gives the free-send text
        // with 3. With none it shows gift.getPrice() instead.
        if (gift.getPackStoreNum() > 0) {
            binding.btSend.setText(mContext.getString(R.string.live_gift_horn_send_free, gift.getPackStoreNum()));
        } else {
            binding.btSend.setText(mContext.getString(R.string.live_gift_horn_send_money, gift.getPrice()));
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // setText fires the watcher, which resets the hint to 30 for the next time the dialog
            // opens.
            binding.etContent.setText("");
            mDialog.dismiss();
        }
    }
}
