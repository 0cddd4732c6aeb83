/*
 * Serializable holder for one IP address string and an int spdy value, read and written through
 * plain getters and setters.
 */
package com.duanqu.qupai;

import java.io.Serializable;

/**
 * IP信息定义
 * 
 *
 */
public class IpInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String ip;				//IP地址
	private int spdy;

	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public int getSpdy() {
		return spdy;
	}
	public void setSpdy(int spdy) {
		this.spdy = spdy;
	}
}
