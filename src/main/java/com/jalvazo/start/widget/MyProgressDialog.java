package com.jalvazo.start.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.jalvazo.start.R;
import com.jalvazo.start.util.ToolsUtil;

/**
 * Waiting dialog: the same progress layout as MyProgressWindow on a transparent background,
 * but as a Dialog, so callers that hold a Context rather than an Activity can use it. Touching
 * outside does not close it; the back key does.
 */
public class MyProgressDialog extends Dialog {

    private final Context mContext;

    public MyProgressDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_progress_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * Skipped when the activity is finishing or destroyed.
     */
    @Override
    public void show() {
        if (!ToolsUtil.isActivityDestroyed(mContext)) {
            super.show();
        }
    }
}
