package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.manager.StarTLocationManager;
import com.jalvazo.start.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 已登录用户的位置定时上报：立即定位一次，之后每 10 分钟一次，定位成功后上报经纬度和城市。
 */
public class ReportLocationPresenter extends BasePresenter implements StarTLocationManager.OnLocationCallback {

    private static final String URL_REPORT_LOCATION = "/user/report-location";
    private static final long REPORT_INTERVAL = 10 * 60 * 1000;

    private Context mContext;
    private StarTLocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReportTask = new Runnable() {
        @Override
        public void run() {
            stopReportLocation();
            if (UserInfoManager.getManager(mContext).isLogin()) {
                mLocationManager = new StarTLocationManager(mContext, ReportLocationPresenter.this);
                mLocationManager.start();
            }
            mHandler.postDelayed(this, REPORT_INTERVAL);
        }
    };

    public ReportLocationPresenter(Context context) {
        mContext = context.getApplicationContext();
    }

    public void startReportLocation() {
        mHandler.removeCallbacks(mReportTask);
        mHandler.post(mReportTask);
    }

    /**
     * 停止正在进行的定位。
     */
    public void stopReportLocation() {
        if (mLocationManager != null) {
            mLocationManager.stop();
            mLocationManager = null;
        }
    }

    /**
     * 取消以后的定时上报。
     */
    public void destroyTimerSchedule() {
        mHandler.removeCallbacks(mReportTask);
    }

    @Override
    public void onLocationResult(AMapLocation location) {
        if (location == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", location.getLongitude());
        params.put("latitude", location.getLatitude());
        params.put("city", location.getCity());
        post(getUrl(URL_REPORT_LOCATION), params, mContext);
    }

    @Override
    public void onLocationError() {
    }
}
