/*
 * Asks a guest who is pushing their camera whether to stop. The dialog is attached to the
 * activity's decor view. show fills in the message and the two button labels. Only the
 * cancel-button callback acts: it calls onGuestCameraClose and then dismisses the dialog.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.StarTDialog;

public class GuestPushExitDialogPresenter {

    private Context mContext;
    private OnGuestCameraCloseCallback mCallback;
    private StarTDialog mDialog;

    public GuestPushExitDialogPresenter(Activity activity, OnGuestCameraCloseCallback callback) {
        this.mCallback = callback;
        this.mContext = activity;
        mDialog = new StarTDialog(activity, (ViewGroup) activity.getWindow().getDecorView());
        mDialog.setTextGravityCenter(true);
        // The close callback is tied to the cancel button, not the confirm button, and runs before
        // the dismiss.
        mDialog.setBtnCancelCallback(() -> {
            if (mCallback != null) {
                mCallback.onGuestCameraClose();
            }
            mDialog.dismiss();
            return true;
        });
    }

    public void show() {
        mDialog.show(mContext.getString(R.string.live_guest_push_exit), mContext.getString(R.string.live_guest_push_continue), mContext.getString(R.string.live_guest_push_end_backhost));
    }

    public interface OnGuestCameraCloseCallback {
        public void onGuestCameraClose();
    }
}
