/*
 * Wraps an AMap location client set for battery-saving mode, one latest fix, and address data.
 * start checks permissions first: without them it reports onLocationError on the main thread,
 * otherwise it starts the client. Each fix is forwarded to the callback, with null for a failure.
 * stop destroys the client, so each instance serves one locating session.
 */
package com.jalvazo.start.manager;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.thinkdit.lib.util.PackageUtil;

public class StarTLocationManager implements AMapLocationListener {
	private Context mContext;

	//声明AMapLocationClient类对象
	private AMapLocationClient mLocationClient = null;
	private OnLocationCallback mCallback;

	public interface OnLocationCallback {
		void onLocationResult(AMapLocation amapLocation);

		void onLocationError();
	}

	public StarTLocationManager(Context context, OnLocationCallback callback) {
		this.mContext = context;
		this.mCallback = callback;

		//初始化定位
		mLocationClient = new AMapLocationClient(mContext);

		//初始化定位参数
		AMapLocationClientOption locationOption = new AMapLocationClientOption();
		//设置定位模式为低功耗模式
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		//设置定位监听
		mLocationClient.setLocationListener(this);

		//设置是否返回地址信息（默认返回地址信息）
		locationOption.setNeedAddress(true);

		locationOption.setOnceLocationLatest(true); //设置单次精确定位

		//设置定位参数
		mLocationClient.setLocationOption(locationOption);
	}

	/**
	 * Requires coarse location plus at least one of network state, Wi-Fi state or phone state.
	 * Example: coarse plus Wi-Fi only gives true; without coarse location the result is false
	 * whatever else is granted.
	 */
	private boolean checkPermission() {
		boolean bGetedLocationPermission = PackageUtil.checkPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
		boolean bGetedNetWorkPermission = PackageUtil.checkPermission(mContext, Manifest.permission.ACCESS_NETWORK_STATE);
		boolean bGetedWifiPermission = PackageUtil.checkPermission(mContext, Manifest.permission.ACCESS_WIFI_STATE);
		boolean bGetedPhoneStatePermission = PackageUtil.checkPermission(mContext, Manifest.permission.READ_PHONE_STATE);
		if (bGetedLocationPermission && (bGetedNetWorkPermission || bGetedWifiPermission || bGetedPhoneStatePermission)) {
			return true;
		} else {
			return false;
		}
	}

	public void start() {
		if (!checkPermission()) {
			// Reported after the caller has set itself up, as a failed fix is.
			new Handler(Looper.getMainLooper()).post(() -> mCallback.onLocationError());
		} else {
			//启动定位
			mLocationClient.startLocation();
		}
	}

	public void stop() {
		//停止定位
		mLocationClient.stopLocation();
		//销毁定位客户端。销毁后资源不可用,且再次使用需要new新的对象
		mLocationClient.onDestroy();
		// The client is destroyed and dropped, so locating again needs a new StarTLocationManager.
		mLocationClient = null;
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Error code 0 means success. Any failure arrives as onLocationResult(null);
		// onLocationError is used only by start for missing permissions.
		if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
			//可在其中解析amapLocation获取相应内容。
			mCallback.onLocationResult(aMapLocation);
		} else {
			//定位失败或无定位结果
			mCallback.onLocationResult(null);
		}
	}
}
