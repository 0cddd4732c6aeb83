package com.duanqu.qupai;

import com.duanqu.qupai.http.HttpCallback;
import com.duanqu.qupai.http.HttpTask;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpDNS <code>static</code> 调用实现
 * 
 * <p>
 * 此类提供对服务导出的 HttpDNS 服务器直接解析接口的简单调用机制。通过此接口解析，可直接获取域名所对应的多个IP地址。业务逻辑可依据自身情况对IP地址进行使用或合理的规避问题IP地址。
 * 
 * @see #domainResolve(String, String, String, DomainResolveCallback)
 * @see #domainResolve(String, String, DomainResolveCallback)
 * 
 */
public class HttpDNSResolve {

	/**
	 * HTTP接口（dns）
	 */
	private static final String RESOLVE_URL = "https://umc.danuoyi.alicdn.com/multi_dns_resolve";

	/**
	 * 客户端IP参数名
	 */
	private static final String KEY_CLIENT_IP = "clientIp";

	/**
	 * 解析指定域名，解析结果通过<code>DomainResolveCallback</code>返回
	 * 
	 * <p>
	 * 注意：请在工作线程里调用此方法
	 * 
	 * @see DomainResolveCallback
	 * @see DomainResolveResponse
	 * 
	 * @param clientIp
	 *            用户IP地址
	 * @param domains
	 *            需要解析的域名列表
	 * @param resolveUrl
	 *            HttpDNS解析地址
	 * @param callback
	 *            用于送回执行结果的回调接口
	 */
	public static void domainResolve(String clientIp, String[] domains, String resolveUrl, final DomainResolveCallback callback) {

		Map<String, String> params = null;
		if (clientIp != null) {
			params = new HashMap<String, String>();
			params.put(KEY_CLIENT_IP, clientIp);
		}

		HttpTask.post(resolveUrl, params, generateBody(domains), new HttpCallback() {
			@Override
			public void onSuccess(String response) {
				System.out.println(response);
				if (callback != null && response != null && !"".equals(response)) {

					ObjectMapper mapper = new ObjectMapper();
					try {
						callback.onSuccess(mapper.readValue(response, DomainResolveResponse.class));
					} catch (JsonParseException e) {
						callback.onFailed(e);
					} catch (JsonMappingException e) {
						callback.onFailed(e);
					} catch (IOException e) {
						callback.onFailed(e);
					}
				} else if (callback != null) {
					callback.onFailed(new IOException("empty response"));
				}
			}

			@Override
			public void onFailed(int httpCode, Throwable e) {
				if (callback != null) {
					callback.onFailed(e);
				}
			}
		}, null);
	}

	/**
	 * 解析指定域名，解析结果通过<code>DomainResolveCallback</code>返回
	 * 
	 * <p>
	 * 注意：请在工作线程里调用如下方法
	 * 
	 * @see DomainResolveCallback
	 * @see DomainResolveResponse
	 * 
	 * @param clientIp
	 *            用户IP地址
	 * @param domain
	 *            需要解析的域名
	 * @param callback
	 *            用于送回执行结果的回调接口
	 */
	public static void domainResolve(String clientIp, String domain, DomainResolveCallback callback) {
		domainResolve(clientIp, new String[] { domain }, RESOLVE_URL, callback);
	}

	/**
	 * 指定HTTPDNS解析服务地址，解析结果通过<code>DomainResolveCallback</code>返回
	 * <p>
	 * 注意：请在工作线程里调用如下方法
	 * 
	 * @see DomainResolveCallback
	 * @see DomainResolveResponse
	 * 
	 * @param clientIp
	 *            用户IP地址
	 * @param domain
	 *            需要解析的域名
	 * @param resolveUrl
	 *            HttpDNS解析地址
	 * @param callback
	 *            用于送回执行结果的回调接口
	 */
	public static void domainResolve(String clientIp, String domain, String resolveUrl, DomainResolveCallback callback) {
		domainResolve(clientIp, new String[] { domain }, resolveUrl, callback);
	}

	/**
	 * 解析指定域名，解析结果通过<code>DomainResolveCallback</code>返回
	 * 
	 * <p>
	 * 注意：请在工作线程里调用如下方法
	 * 
	 * @see DomainResolveCallback
	 * @see DomainResolveResponse
	 * 
	 * @param domain
	 *            需要解析的域名
	 * @param callback
	 *            用于送回执行结果的回调接口
	 */
	public static void domainResolve(String domain, DomainResolveCallback callback) {
		domainResolve(null, new String[] { domain }, RESOLVE_URL, callback);
	}

	/**
	 * 解析指定域名列表，解析结果通过<code>DomainResolveCallback</code>返回
	 * 
	 * <p>
	 * 注意：请在工作线程里调用如下方法
	 * 
	 * @see DomainResolveCallback
	 * @see DomainResolveResponse
	 * 
	 * @param clientIp
	 *            用户IP地址
	 * @param domains
	 *            需要解析的域名列表
	 * @param callback
	 *            用于送回执行结果的回调接口
	 */
	public static void domainResolve(String clientIp, String[] domains, DomainResolveCallback callback) {
		domainResolve(clientIp, domains, RESOLVE_URL, callback);
	}

	/**
	 * 解析指定域名列表，解析结果通过<code>DomainResolveCallback</code>返回
	 * 
	 * <p>
	 * 注意：请在工作线程里调用如下方法
	 * 
	 * @see DomainResolveCallback
	 * @see DomainResolveResponse
	 * 
	 * @param domains
	 *            需要解析的域名列表
	 * @param callback
	 *            用于送回执行结果的回调接口
	 */
	public static void domainResolve(String[] domains, DomainResolveCallback callback) {
		domainResolve(null, domains, RESOLVE_URL, callback);
	}

	/**
	 * 根据域名列表生成请求包体（body），域名以制表符分隔
	 * 
	 * @param hostname
	 *            需要解析的域名列表
	 */
	private static byte[] generateBody(String[] hostname) {
		byte[] body = null;

		if (hostname != null) {
			StringBuilder bodyStr = new StringBuilder("");

			for (String s : hostname) {
				bodyStr.append(s).append("\t");
			}
			if (!"".equals(bodyStr.toString())) {
				body = bodyStr.toString().getBytes();
			}
		}

		return body;
	}
}
