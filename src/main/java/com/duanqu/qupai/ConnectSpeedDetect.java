/*
 * Measures how long a POST of a zero-filled body takes to each given IP, with the speed-test host
 * sent as the Host header, and reports the results from a new background thread. detectSpeed
 * checks the size, then calls executeDetect for each IP; executeDetect blocks on HttpClient.doPost
 * and returns the elapsed milliseconds. The per-IP times collect in a map while the shortest and
 * longest are tracked. After all IPs are tried, one onDetectResult follows the onError calls made
 * for any failed IPs.
 */
package com.duanqu.qupai;

import com.duanqu.qupai.http.HttpCallback;
import com.duanqu.qupai.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 测速模块
 * 
 * 测速的原理是通过向服务器发送一段二进制数据，测量请求所用的时间。
 * 
 * @see #detectSpeed(String[], int, SpeedDetectCallback)
 * @see #detectSpeed(String[], SpeedDetectCallback)
 * 
 */
public class ConnectSpeedDetect extends Thread {

	/**
	 * 默认的测速最大包长，数据包超过此值，测速结果将出现误差
	 */
	public static final int MAX_PACKET_SIZE = 1048576 * 10;

	/**
	 * 默认的检测数据包长度
	 */
	public static final int PACKET_SIZE = 1024 * 1024 * 2;

	/**
	 * 测速地址HOST
	 */
	public static final String HOST = "uploadtest.cdnpe.com";

	/**
	 * 测速URL
	 */
	public static final String DETECT_URL = "/";

	/**
	 * 通过指定数据包长度、IP列表检测对IP进行测速。检测结果将通过Callback返回
	 * 
	 * <br/><br/>
	 * <p>通过指定测试IP list，测试网络连接到这些IP的网络连接速率。测速在新建的线程中执行。
	 * <br/><br/>
	 * @param ips		需要测试的IP列表
	 * @param packetSize 发送数据包长度，最大不能大于常量 MAX_PACKET_SIZE
	 * @param callback 用于送回执行结果的回调接口
	 * 
	 * @see #MAX_PACKET_SIZE
	 */
	public static void detectSpeed(final String[] ips, final int packetSize, final SpeedDetectCallback callback) {

		// Checked on the caller's thread, so an oversized packet throws here before any thread
		// starts.
		if (packetSize > MAX_PACKET_SIZE) {
			throw new IllegalArgumentException("Data packet size cannot be largger than " + MAX_PACKET_SIZE);
		}

		// With a null callback nothing runs, since there would be no way to deliver a result.
		if (callback != null) {

			new Thread() {
				@Override
				public void run() {

					if (ips != null) {

						String detectUrl;
						Map<String, Long> resultMap = new HashMap<String, Long>();

						long higherTime = 0;
						long slowTime = 0;
						long detectTime;
						String slowIp = "";
						String higherIp = "";

						for (final String ip : ips) {
							detectUrl = new StringBuilder("http://").append(ip).toString();

							try {
								detectTime = executeDetect(packetSize, detectUrl);

								// Example: with times A=120 and B=80 ms, A is both extremes after
								// the first pass; B then replaces only the shortest, giving map
								// {A:120, B:80}, shortest B, longest A.
								if (higherTime < detectTime) {
									higherTime = detectTime;
									higherIp = ip;
								}
								if (slowTime > detectTime || slowTime == 0) {
									slowTime = detectTime;
									slowIp = ip;
								}
								resultMap.put(ip, detectTime);
							} catch (IOException e) {
								// A failed IP is left out of the map and the loop goes on; if all
								// fail, both IP arguments stay empty strings.
								callback.onError(e);
							}
						}

						// slowIp 为耗时最短的IP，higherIp 为耗时最长的IP
						callback.onDetectResult(resultMap, slowIp, higherIp);
					} else {
						callback.onError(null);
					}
				}
			}.start();
		}
	}

	/**
	 * 通过指定IP list，测试网络连接到这些IP的网络连接速率。
	 * 此方法使用默认数据包长度代理<code>PACKET_SIZE</code>常量的值
	 * 
	 * @param ips
	 * @param callback
	 * 
	 * @see #detectSpeed(String[], int, SpeedDetectCallback)
	 * 
	 */
	public static void detectSpeed(final String[] ips, final SpeedDetectCallback callback) {
		detectSpeed(ips, PACKET_SIZE, callback);
	}

	/**
	 * 使用POST请求作为检验，返回请求耗时（毫秒）
	 * 
	 * @param packetSize
	 * @param detectUrl
	 * @throws IOException
	 */
	private static long executeDetect(final int packetSize, String detectUrl) throws IOException {
		long startTime, endTime, detectTime;
		byte[] body = new byte[packetSize];

		startTime = System.currentTimeMillis();

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("HOST", HOST);
		// One-slot array so the anonymous callback can hand a failure back; the check below sees
		// it only if doPost reports before returning.
		final Throwable[] failure = new Throwable[1];
		HttpClient.doPost(detectUrl, body, new HttpCallback() {

			@Override
			public void onSuccess(String response) {
			}

			@Override
			public void onFailed(int httpCode, Throwable e) {

				if (httpCode == 413) {
					throw new IllegalArgumentException("Data packet size is too large");
				}
				failure[0] = e != null ? e : new IOException("HTTP status " + httpCode);
			}
		}, headers);

		if (failure[0] != null) {
			throw new IOException("Speed detect request failed", failure[0]);
		}

		endTime = System.currentTimeMillis();

		detectTime = endTime - startTime;

		return detectTime;
	}
}
