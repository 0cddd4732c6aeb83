package com.jalvazo.start.widget;

import android.app.Activity;
import android.content.Context;

import com.jalvazo.start.util.ToolsUtil;

/**
 * Waiting indicator: MyProgressWindow shown centered over the activity that the caller's context
 * is, as a dialog would be.
 */
public class MyProgressDialog extends MyProgressWindow {

    private final Context mContext;

    public MyProgressDialog(Context context) {
        super((Activity) context);
        mContext = context;
    }

    /**
     * Skipped when the activity is finishing or destroyed.
     */
    public void show() {
        if (!ToolsUtil.isActivityDestroyed(mContext)) {
            showCenter();
        }
    }
}
