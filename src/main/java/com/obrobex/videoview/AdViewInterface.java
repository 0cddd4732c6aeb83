package com.obrobex.videoview;

import android.app.Activity;

/**
 * Contract for an ad view: set the activity to go to, then play.
 */
interface AdViewInterface {

	/**
	 * 设置跳转的Activity，在用户跳过广告时
	 * @param activity
	 * @param toactivity
	 */
	void setIntentActivity(Activity activity,Class<?> toactivity);

	/**
	 * 播放广告
	 * @param isQuiet 是否安静
	 */
	boolean play(AdResValue adResValue, int jumpStyle,boolean isQuiet);
}
