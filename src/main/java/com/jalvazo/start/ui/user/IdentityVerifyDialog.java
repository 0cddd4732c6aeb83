/*
 * Wraps a StarTDialog that asks the user to complete identity verification. The dialog is built on
 * the first show and reused after that. Cancel just closes it, while OK closes it and opens
 * IdentityVerifyActivity.
 */
package com.jalvazo.start.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.StarTDialog;

public class IdentityVerifyDialog {

    private Context mContext;
    private StarTDialog mStarTDialog;
    private ViewGroup mViewGroup;

    public IdentityVerifyDialog(Context context){
        this.mContext = context;
    }

    public void show(){
        if (mStarTDialog == null) {
            // Built only once, so the two callbacks are attached a single time.
            mStarTDialog = new StarTDialog(mContext,null);

            mStarTDialog.setBtnCancelCallback(() ->{
                dismiss();
                return true;
            });

            mStarTDialog.setBtnOkCallback(() -> {
                dismiss();
                mContext.startActivity(new Intent(mContext, IdentityVerifyActivity.class));
                return true;
            });
        }
        mStarTDialog.show(mContext.getString(R.string.identity_verify_title), mContext.getString(R.string.identity_verify_msg),
                mContext.getString(R.string.identity_verify_btn_ok), mContext.getString(R.string.identity_verify_btn_cancel));
    }

    public void dismiss(){
        // Does nothing if show was never called.
        if(mStarTDialog != null){
            mStarTDialog.dismiss();
        }
    }
}
