// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

import android.view.View;

/**
 * 放大到两倍同时淡出，结束后隐藏并还原大小。
 */
class PuffOutAnimation extends BaseAnimation {

    protected PuffOutAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.animate().scaleX(2f).scaleY(2f).alpha(0f).setDuration(duration)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.INVISIBLE);
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                        view.setAlpha(1f);
                    }
                }).start();
    }
}
