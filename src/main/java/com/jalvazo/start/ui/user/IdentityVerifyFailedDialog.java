/*
 * Shows a cancelable dialog that offers to retry identity verification, and records in shared
 * preferences that it has been shown. The dialog is built on the first show() and reused after
 * that. Both buttons dismiss it, and the verify button then opens IdentityVerifyActivity.
 * canShowIdentityVerifyFailedDialog reads the same preference, so it returns false once any
 * instance has built its dialog.
 */
package com.jalvazo.start.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;

public class IdentityVerifyFailedDialog implements View.OnClickListener {
    private Dialog mDialog;
    private Context mContext;
    /**
     * Preference key that show() writes and canShowIdentityVerifyFailedDialog reads.
     */
    private static final String KEY_IDENTITYVERIFY_RESULT = "key_identityverify_result";

    public IdentityVerifyFailedDialog(Context context) {
        mContext = context;
    }


    public void show() {
        // The dialog and its listeners are created only once; later calls just show it again, and
        // the preference is written only on this first build.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.Dialog_UserInfo);
            View dialogView = View.inflate(mContext, R.layout.layout_identity_verify_fail_dialog, null);
            dialogView.findViewById(R.id.btn_verify).setOnClickListener(this);
            dialogView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            mDialog.setContentView(dialogView);
            mDialog.setCancelable(true);

            SharePreferenceUtils.putString(mContext, KEY_IDENTITYVERIFY_RESULT, "error");

            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            // Does not dismiss while the owning activity is finishing; a context that is not an
            // activity always dismisses.
            if (mContext instanceof Activity) {
                if (!((Activity) mContext).isFinishing()) {
                    mDialog.dismiss();
                }
            } else {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_verify) {
            dismiss();
            mContext.startActivity(new Intent(mContext, IdentityVerifyActivity.class));
        } else if (view.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    /**
     * Returns true only while the stored value is null or empty, which means before any dialog has
     * been built with this key.
     */
    public static boolean canShowIdentityVerifyFailedDialog(Context context) {
        String  isError = SharePreferenceUtils.getString(context, KEY_IDENTITYVERIFY_RESULT, null);
        if (StringUtil.isNullorEmpty(isError)) {
            return true;
        } else {
            return false;
        }
    }

}
