/*
 * Reports topic publishing and topic viewing events. The three public publish methods differ only
 * in the type constant they pass to the private report method. That method maps the constant to a
 * label and sends the event with the topic name and the current user's id.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class TopicStat {
	
	/**
	 * Private type codes whose only use is to pick a label in report; callers never see them.
	 */
	private static final int TYPE_LIVING = 1;
	private static final int TYPE_VIDEO = 2;
	private static final int TYPE_PICTXT = 3;

	/**
	 * 发布直播话题
	 */
	public static void LivingReport(Context context, String topicname) {
		report(context, TYPE_LIVING, topicname);
	}

	/**
	 * 发布视频话题
	 */
	public static void VideoReport(Context context, String topicname) {
		report(context, TYPE_VIDEO, topicname);
	}

	/**
	 * 发布图文话题
	 */
	public static void PicTxtReport(Context context, String topicname) {
		report(context, TYPE_PICTXT, topicname);
	}

	/**
	 * 我要发话题
	 */
	private static void report(Context context, int type, String topicname) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.topic_param_topicname), topicname);
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());

		// -1 remains only for a type outside 1 to 3, which the public methods never pass, and the
		// guard below then skips the report. All three types are sent under the same event id and
		// differ only in label.
		int labelId = -1;
		switch (type) {
		case TYPE_LIVING:
			labelId = R.string.topic_label_publish_living;
			break;
		case TYPE_VIDEO:
			labelId = R.string.topic_label_publish_video;
			break;
		case TYPE_PICTXT:
			labelId = R.string.topic_label_publish_pictxt;
			break;
		default:
			break;
		}

		if (labelId > 0) {
			StatManager.getManager(context).reportEvent(R.string.topic_event_publish_living, labelId, params);
		}
	}

	/**
	 * 查看话题
	 * @param context
	 * @param topicname
	 */
	public static void reportCheckTopic(Context context, String topicname) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		params.put(context.getString(R.string.topic_param_topicname), topicname);

		StatManager.getManager(context).reportEvent(
				R.string.topic_event_checktopic, R.string.topic_label_checktopic, params);
	}
}
