/*
 * Shows a full-screen dialog with a transparent background, holding a logo and an exit button, and
 * animates its container in once the view is created. Tapping exit plays the outgoing animation
 * and posts a delayed message that dismisses the dialog after that animation's duration. Tapping
 * the logo does nothing.
 */
package com.obrobex.videoview;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class AdTablePlaqueView extends DialogFragment implements View.OnClickListener{

    private static final int DISMISS = 0;

    private LinearLayout mTablePlaqueContainer;
    private ImageView mTablePlaqueLogo;
    private ImageButton mExit;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DISMISS:
                    dismiss();
                    break;
            }
        }
    };

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Not cancelable, so Back and outside touches leave the dialog open; only the exit button
        // closes it.
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = (View)inflater.inflate(R.layout.view_table_plaque,container);
        Window mWindow = getDialog().getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout shows over the
        // full-screen window.
        mWindow.setBackgroundDrawable( new ColorDrawable(0) );
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTablePlaqueContainer = (LinearLayout) view.findViewById(R.id.table_plaque_container);
        mTablePlaqueLogo = (ImageView) view.findViewById(R.id.table_plaque_logo);
        mTablePlaqueLogo.setOnClickListener( this );
        mExit = (ImageButton) view.findViewById(R.id.exit);
        mExit.setOnClickListener( this );

        // Runs after the views are found, because the animation needs the container that was
        // looked up above.
        new PuffInAnimation( mTablePlaqueContainer ).animate(  );
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.table_plaque_logo == i) {
            // 点击logo不做处理
        } else if (R.id.exit == i) {
            PuffOutAnimation mAnimation = new PuffOutAnimation( mTablePlaqueContainer );
            mAnimation.animate();
            // Dismissing waits for the animation's duration so the puff-out finishes on screen
            // before the dialog goes away.
            handler.sendEmptyMessageDelayed(DISMISS, mAnimation.getDuration());
        }
    }
}
