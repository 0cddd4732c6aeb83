/*
 * Sends small-video events for comment, praise and share taps, each under the same event id with
 * its own label. Unlike most other stat classes, it attaches no user id or other parameters and
 * uses the two-argument reportEvent.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;

public class SmallVedioStat {
	public static void reportCommentClick(Context context) {
		StatManager.getManager(context).reportEvent(
				R.string.small_video_event, R.string.small_video_label_comment);
	}

	public static void reportPraiseClick(Context context) {
		StatManager.getManager(context).reportEvent(
				R.string.small_video_event, R.string.small_video_label_praise);
	}

	public static void reportShareClick(Context context) {
		StatManager.getManager(context).reportEvent(
				R.string.small_video_event, R.string.small_video_label_share);
	}

}
