/*
 * Reports template-related taps under a single template event and tells the kinds of tap apart by
 * label. Each method puts the current user's id and one detail into a parameter map. For template,
 * column and live taps that detail is the jump link; for reportChildTemplate it is the child tab
 * name. One overload takes the label as ready text instead of a resource id and passes it straight
 * to reportEvent.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class TemplateStat {
	/**
	 * 模板点击上报
	 * @param context
	 */
	public static void reportTemplate(Context context,String url) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		// url is stored under the skip-link key exactly as given, with no null or format check.
		params.put(context.getString(R.string.template_param_skiplink), url);
		StatManager.getManager(context).reportEvent(
				R.string.template_event_template, R.string.template_label_templateclick , params);
	}

	/**
	 * 按指定标签上报模板事件
	 * @param context
	 */
	public static void reportTemplate(Context context,String label,String url) {
		// Builds the same parameters as the one-url overload. Only the label differs: the caller
		// supplies it as text, and it reaches the report without any check.
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		params.put(context.getString(R.string.template_param_skiplink), url);
		StatManager.getManager(context).reportEvent(
				R.string.template_event_template, label , params);
	}

	/**
	 * 点击专栏上报
	 * @param context
	 */
	public static void reportColumnClick(Context context,String url) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		params.put(context.getString(R.string.template_param_skiplink), url);
		// Same parameters as reportTemplate; only the column-click label is different.
		StatManager.getManager(context).reportEvent(
				R.string.template_event_template, R.string.template_label_columnclick , params);
	}

	/**
	 * 点击直播上报
	 * @param context
	 */
	public static void reportLiveClick(Context context,String url) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		params.put(context.getString(R.string.template_param_skiplink), url);
		StatManager.getManager(context).reportEvent(
				R.string.template_event_template, R.string.template_label_liveclick , params);
	}

	/**
	 * 子标签页点击上报
	 * @param context
	 * @param channelName
	 */
	public static void reportChildTemplate(Context context, String channelName) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		// Here the child tab name takes the place of the link, so no skip-link parameter is added.
		params.put(context.getString(R.string.template_param_childname), channelName);
		StatManager.getManager(context).reportEvent(
				R.string.template_event_template, R.string.template_label_child, params);		
	}
}
