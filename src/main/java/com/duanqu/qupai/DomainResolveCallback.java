package com.duanqu.qupai;

/**
 * http dns解析结果回调接口
 * 
 */
public interface DomainResolveCallback {

	/**
	 * 调用成功时回调此方法。IP解析结果通过参数<code>response</code>返回。
	 * 
	 * @param response
	 * 
	 */
	void onSuccess(DomainResolveResponse response);

	/**
	 * 调用失败时回调此方法。错误描述通过参数<code>e</code>返回。
	 * 
	 * @param e
	 *            错误原因
	 */
	void onFailed(Throwable e);

}
