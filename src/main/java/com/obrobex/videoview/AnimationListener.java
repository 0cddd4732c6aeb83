/*
 * Single-method callback that receives a BaseAnimation through onAnimationEnd.
 */
package com.obrobex.videoview;

public interface AnimationListener {
	void onAnimationEnd(BaseAnimation effects);
}
