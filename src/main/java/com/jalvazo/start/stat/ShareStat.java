/*
 * Sends share statistics: a click event with a label chosen by the caller, and a share result
 * event whose label comes from a numeric target code. Both put the current user's id into the
 * parameter map. Both skip the report when no positive label id is available.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class ShareStat {
	
	public static void reportShareClick(Context context, int labelId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());

		// A zero or negative label means nothing is sent, although the parameter map is still
		// built first.
		if (labelId > 0) {
			StatManager.getManager(context).reportEvent(
			          R.string.share_event_share_click, labelId, params);
		}
	}

	public static void reportShare(Context context, int shareTo, String businessType, String businessId, boolean isSuccess) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		params.put(context.getString(R.string.share_param_business_id), businessId);
		params.put(context.getString(R.string.share_param_business_type), businessType);
		
		// The outcome is stored as a parameter, so successes and failures share one event and one
		// label.
		if (isSuccess) {
			params.put(context.getString(R.string.share_param_result), context.getString(R.string.share_param_result_succeed));
		} else {
			params.put(context.getString(R.string.share_param_result), context.getString(R.string.share_param_result_failer));
		}

		// 1: QQ, 2: QQ空间, 3: 微信, 4: 朋友圈, 5: 新浪微博
		int labelId = -1;
		switch (shareTo) {
		case 3:
			labelId = R.string.share_label_wx;
			break;
		case 4:
			labelId = R.string.share_label_moments;
			break;
		case 1:
			labelId = R.string.share_label_qq;
			break;
		case 2:
			labelId = R.string.share_label_qzone;
			break;
		case 5:
			labelId = R.string.share_label_sina;
		default:
			break;
		}

		if (labelId > 0) {
			StatManager.getManager(context).reportEvent(
			          R.string.share_event_share, labelId, params);
		}
	}
}
