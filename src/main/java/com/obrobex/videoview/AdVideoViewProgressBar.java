// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * 广告加载时居中显示的转圈进度条。
 */
class AdVideoViewProgressBar extends ProgressBar {

    protected AdVideoViewProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
