// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import android.view.View;

/**
 * 从放大两倍、透明缩回原大小并显现。
 */
class PuffInAnimation extends BaseAnimation {

    protected PuffInAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.setScaleX(2f);
        view.setScaleY(2f);
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration).start();
    }
}
