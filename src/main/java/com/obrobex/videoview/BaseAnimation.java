// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import android.view.View;

/**
 * 作用在一个 view 上的动画效果。
 */
abstract class BaseAnimation {
    protected static final long DURATION = 500;

    protected final View view;
    protected long duration = DURATION;

    protected BaseAnimation(View view) {
        this.view = view;
    }

    public abstract void animate();

    public long getDuration() {
        return duration;
    }
}
