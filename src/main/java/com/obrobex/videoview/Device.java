/*
 * Plain holder of device data, filled once by the constructor: os, the imei array with imei_enc,
 * mac with mac_enc, udid with udid_enc, and network_status.
 */
package com.obrobex.videoview;

/**
 * Description:  设备信息
 */    
class Device{
	String os;
	String[] imei;
	String imei_enc;
	String mac;
	String mac_enc;
	String udid;
	String udid_enc;
	String network_status;
		
	protected Device(String os, String[] imei, String imei_enc, String mac,
			String mac_enc, String udid, String udid_enc, String network_status) {
		super();
		this.os = os;
		this.imei = imei;
		this.imei_enc = imei_enc;
		this.mac = mac;
		this.mac_enc = mac_enc;
		this.udid = udid;
		this.udid_enc = udid_enc;
		this.network_status = network_status;
	}
	
	
}
