/*
 * Sends user-centre statistics: profile views, feedback, wallet, nickname, black-list and sidebar
 * taps. Some methods attach the current user's id in a parameter map, and profile views also
 * attach the viewed user's id. The simple tap reports call the two-argument reportEvent with no
 * parameters. Sidebar taps are labelled by mapping a SideBarStatus value to a label resource.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class UserStat {
	public static void reportUserDetail(Context context, String userId) {
		Map<String, String> params = new HashMap<String, String>();
		// Two different keys are used: user_param_user_id holds the viewed profile's id and
		// user_param_id the current user's id, so one event carries both.
		params.put(context.getString(R.string.user_param_user_id), userId);
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		
		StatManager.getManager(context).reportEvent(
                R.string.user_event_id, R.string.user_label_detail, params);
	}

	/**
	 * 意见反馈点击
	 * @param context
	 */
	public static void reportUserFeedback(Context context) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());

		StatManager.getManager(context).reportEvent(
                R.string.settings_event_id, R.string.settings_label_feedback, params);
	}

	public static void reportMyWalletClick(Context context) {
		StatManager.getManager(context).reportEvent(
				R.string.user_event_sidebar, R.string.user_label_my_wallet);
	}

	public static void reportChangeNickNameClick(Context context) {
		StatManager.getManager(context).reportEvent(
				R.string.edit_user_info_event, R.string.edit_user_info_label_change_nickname);
	}

	/**
	 * Black-list taps are reported under the settings event, not under the user events.
	 */
	public static void reportLiveRoomBlackListClick(Context context) {
		StatManager.getManager(context).reportEvent(
				R.string.settings_event_id, R.string.settings_label_black_list);
	}

	/**
	 * 个人中心侧边栏点击
	 * @param context
	 */
	public static void reportClickSideBar(Context context, SideBarStatus status) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());

		// Every SideBarStatus constant has a case, so 0 would remain only for a constant added
		// without one, and that 0 would still be sent. A null status throws NullPointerException
		// at the switch.
		int labelId = 0;
		switch (status) {
		case BEAN_CONTRIBUTION:
			labelId = R.string.user_label_bean_contribution;
			break;
		case LIVESTAT:
			labelId = R.string.user_label_livestat;
			break;
		case LIVE_TIME:
			labelId = R.string.user_label_livetime;
			break;
		case MYLEVEL:
			labelId = R.string.user_label_mylevel;
			break;
		case MYMESSAGE:
			labelId = R.string.user_label_mymessage;
			break;
		case PRIVILEGECENTER:
			labelId = R.string.user_label_privilegecenter;
			break;
		case RECOMMEND_GIFT:
			labelId = R.string.user_label_recommend;
			break;
		default:
			break;
		}
		StatManager.getManager(context).reportEvent(
                R.string.user_event_sidebar, labelId, params);
	}

	public enum SideBarStatus {
		RECOMMEND_GIFT,
		LIVE_TIME,
		LIVESTAT,
		PRIVILEGECENTER,
		MYMESSAGE,
		BEAN_CONTRIBUTION,
		MYLEVEL
	}
}
