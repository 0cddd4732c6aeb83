/*
 * Builds and sends recharge and exchange statistics events through StatManager. Each method starts
 * a parameter map with the current user's id, keyed by a string resource. It then picks a label
 * resource for the event and passes the event id, label id and map to reportEvent. The label
 * records where the recharge came from or which payment option was tapped.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class RechargeStat {
	/**
	 * 充值鼎钻
	 * @param context
	 */
	public static void rechargeStar(Context context,boolean isShowInLivingRoom) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		// The label depends only on the flag: true selects the live-room label and false the
		// playback label.
		int labelID = isShowInLivingRoom ? R.string.recharge_label_liveroom
				: R.string.recharge_label_playback;
		StatManager.getManager(context).reportEvent(
				R.string.recharge_event_rechargestar, labelID, params);
	}

	/**
	 * 充值鼎钻
	 * @param context
	 */
	public static void rechargeStar(Context context) {
		// Sends the same event as the two-argument overload, but always with the
		// recharge_label_mystar label.
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());

		StatManager.getManager(context).reportEvent(
				R.string.recharge_event_rechargestar, R.string.recharge_label_mystar, params);
	}

	/**
	 * 兑换游戏币
	 * @param context
	 * @param starCount 鼎钻个数
	 */
	public static void reportExchangeGameCoin(Context context, String starCount) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());
		// starCount is passed through as text, with no parsing or range check.
		params.put(context.getString(R.string.recharge_param_exchangestarcount), starCount);

		StatManager.getManager(context).reportEvent(
				R.string.recharge_event_exchangegameCoin, R.string.recharge_label_exchangegameCoin, params);
	}

	/**
	 * 充值兑换点击
	 * @param context
	 * @param chargeWay：充值点击方式
	 */
	public static void reportChargeExchange(Context context, ChargeExchangeWays chargeWay) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(context.getString(R.string.user_param_id), UserInfoManager.getManager(context).getUserId());

		// Every ChargeExchangeWays constant has a case, so 0 would remain only for a constant
		// added later without one, and that 0 is still reported because there is no label guard
		// here. A null chargeWay throws NullPointerException at the switch before anything is
		// sent.
		int labelId = 0;
		switch (chargeWay) {
		case EXCHANGE_ALL:
			labelId = R.string.recharge_label_exchangeall;
			break;
		case EXCHANGE_BBNPAY:
			labelId = R.string.recharge_label_rechargebbnpay;
			break;
		case EXCHANGE_WEIXIN:
			labelId = R.string.recharge_label_rechargeweixin;
			break;
		case EXCHANGE_ZHIFUBAO:
			labelId = R.string.recharge_label_rechargezhifubao;
			break;
		default:
			break;
		}

		StatManager.getManager(context).reportEvent(
				R.string.recharge_event_rechargeexchange, labelId, params);
	}

	public enum ChargeExchangeWays {
		EXCHANGE_ALL,
		EXCHANGE_WEIXIN,
		EXCHANGE_ZHIFUBAO,
		EXCHANGE_BBNPAY,
	}
}
