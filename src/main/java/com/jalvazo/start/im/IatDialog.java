/*
 * Shows a voice-input hint overlay inside a parent view rather than in a separate window. The
 * layout is inflated, centred and added to the parent once, then shown and hidden by switching its
 * visibility. A ready-to-cancel state swaps the hint image, text and colour, and volume updates
 * change the image only while that state is off. Recognised text and a countdown number are
 * written into the overlay's text views.
 */
package com.jalvazo.start.im;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.VoiceInputHintDialogBinding;

public class IatDialog {
    private Context mContext;
    private VoiceInputHintDialogBinding mDialogBinding;
    private boolean mIsShowing = false;
    private boolean mIsReadyCancel = false;

    public IatDialog(Context context, ViewGroup parentView) {
        mContext = context;
        // Passing parentView with attachToRoot false gives the root layout params from the parent
        // without attaching it. The cast below needs those params to be FrameLayout.LayoutParams,
        // so parentView is expected to be a FrameLayout.
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.voice_input_hint_dialog, parentView, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mDialogBinding.getRoot().getLayoutParams();
        lp.gravity = Gravity.CENTER;
        parentView.addView(mDialogBinding.getRoot(), lp);
    }

    /**
     * INVISIBLE hides the powered-by label but keeps its space in the layout; the binding's
     * isSendVoice variable is set alongside.
     */
    public void setRecordModel() {
        mDialogBinding.tvPoweredByXf.setVisibility(View.INVISIBLE);
        mDialogBinding.setIsSendVoice(true);
    }

    /**
     * Resets to the idle hint and clears mIsReadyCancel, so a later setContent(true) counts as a
     * change.
     */
    public void initContent() {
        mIsReadyCancel = false;
        mDialogBinding.ivHint.setImageResource(R.drawable.anxiashuohua);
        mDialogBinding.tvHint.setText(R.string.im_voice_hint);
        mDialogBinding.tvHint.setTextColor(mContext.getResources().getColor(R.color.text_black_des));
    }

    public void setContent(boolean isReadyCancel) {
        // Views change only when the state actually flips, so repeated calls with the same value
        // do nothing.
        if (mIsReadyCancel != isReadyCancel) {
            mIsReadyCancel = isReadyCancel;
            if (isReadyCancel) {
                mDialogBinding.ivHint.setImageResource(R.drawable.songkai);
                mDialogBinding.tvHint.setText(R.string.im_voice_cancel);
                mDialogBinding.tvHint.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                mDialogBinding.ivHint.setImageResource(R.drawable.anxiashuohua);
                mDialogBinding.tvHint.setText(R.string.im_voice_hint);
                mDialogBinding.tvHint.setTextColor(mContext.getResources().getColor(R.color.text_black_des));
            }
        }
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    public void show() {
        mDialogBinding.getRoot().setVisibility(View.VISIBLE);
        mIsShowing = true;
    }

    public void dismiss() {
        mDialogBinding.getRoot().setVisibility(View.GONE);
        // Clearing the text on dismiss keeps an old result from reappearing when the overlay is
        // shown again.
        mDialogBinding.tvVoiceText.setText("");
        mIsShowing = false;
    }

    public void showResults(String results) {
        // Results that arrive while the overlay is hidden are dropped.
        if (mIsShowing)
            mDialogBinding.tvVoiceText.setText(results);
    }

    public void updateCountBackward(int count) {
        mDialogBinding.tvDaoShu.setText(String.valueOf(count));
    }

    public void onVolumeChanged(int volume) {
        // While in cancel state the cancel image must stay, so volume updates are ignored.
        if (mIsReadyCancel) return;

        // Volume picks one of four images: 0 gives the idle image, and 1 to 10, 11 to 20 and 21 to
        // 30 give the three levels. For example, 15 shows the second level. Values above 30 leave
        // the current image in place, and negative values take the first-level branch.
        if (volume == 0) {
            mDialogBinding.ivHint.setImageResource(R.drawable.anxiashuohua);
        } else if (volume <= 10) {
            mDialogBinding.ivHint.setImageResource(R.drawable.yuyinone);
        } else if (volume <= 20) {
            mDialogBinding.ivHint.setImageResource(R.drawable.yuyintwo);
        } else if (volume <= 30) {
            mDialogBinding.ivHint.setImageResource(R.drawable.yuyinthree);
        }
    }
}
