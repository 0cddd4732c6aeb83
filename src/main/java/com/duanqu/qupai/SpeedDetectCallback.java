package com.duanqu.qupai;

import java.util.Map;

/**
 * 测速结果回调接口
 * 
 */
public interface SpeedDetectCallback {

	/**
	 * 服务器IP网络速度检测结果回调
	 * 
	 * @param resultMap
	 *            IP对应的请求耗时（毫秒）
	 * @param fastestIp
	 *            耗时最短的IP
	 * @param slowestIp
	 *            耗时最长的IP
	 */
	void onDetectResult(Map<String, Long> resultMap, String fastestIp, String slowestIp);

	/**
	 * 服务器IP网络速度检测出错回调
	 * 
	 * @param e
	 */
	void onError(Throwable e);

}
