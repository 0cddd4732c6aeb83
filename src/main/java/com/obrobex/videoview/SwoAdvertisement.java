// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree:
// keeps the request's device fields (no device identifiers are read) and the network state.
package com.obrobex.videoview;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;

import java.util.UUID;

/**
 * All state is static, so the instance from getInstance and the static methods share the same
 * device fields, network status and context. activeNetwork has no context until init or
 * registerReceiver sets sContext, and until then the network counts as absent.
 */
public class SwoAdvertisement {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String KEY_UUID = "uuid";
    private static final SwoAdvertisement sInstance = new SwoAdvertisement();
    private static Context sContext;

    /** 广告请求里的设备字段；经纬度须能被 Double.valueOf 解析 */
    protected static String uuid = Config.EMPTY_STRING;
    protected static String[] imei = new String[0];
    protected static String imei_enc = Config.EMPTY_STRING;
    protected static String mac = Config.EMPTY_STRING;
    protected static String mac_enc = Config.EMPTY_STRING;
    protected static String udid = Config.EMPTY_STRING;
    protected static String udid_enc = Config.EMPTY_STRING;
    protected static String network_status = Config.EMPTY_STRING;
    protected static String ip = Config.EMPTY_STRING;
    protected static String latitude = "0";
    protected static String longitude = "0";
    /**
     * Read from the JVM's http.agent property; it is null when that property is unset.
     */
    protected static String ua = System.getProperty("http.agent");

    /**
     * One shared receiver, so registerReceiver and unregisterReceiver always refer to the same
     * object. Each connectivity broadcast re-reads network_status.
     */
    private static final BroadcastReceiver sNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNetworkStatus();
        }
    };

    public static SwoAdvertisement getInstance() {
        return sInstance;
    }

    /**
     * 读取（首次时生成并保存）本机的广告请求 id，并刷新网络状态。
     */
    public void init(Context context) {
        // The application context is stored so the static field holds no Activity.
        sContext = context.getApplicationContext();
        SharedPreferences sp = sContext.getSharedPreferences(Config.SP_NAME, Context.MODE_PRIVATE);
        // A null default marks an id that was never saved.
        uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // After the first launch the same id is read back each time. apply writes in the
            // background.
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        refreshNetworkStatus();
    }

    /**
     * 缓存广告素材要写外部存储：未授权时申请（请求码 1，结果回到该 Activity）。
     */
    public static void verifyStoragePermissions(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /** 请求时间，单位秒 */
    protected static String getCurrentTime() {
        // For example, 1700000123456 ms gives "1700000123".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** 无可用网络时视为弱网，不下载素材 */
    protected static boolean isWeakNetwork() {
        NetworkInfo info = activeNetwork();
        // Also true when no context has been set yet.
        return info == null || !info.isConnected();
    }

    public static void registerReceiver(Context context) {
        sContext = context.getApplicationContext();
        sContext.registerReceiver(sNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterReceiver(Context context) {
        try {
            // Unregisters from the application context, where registerReceiver registered it.
            context.getApplicationContext().unregisterReceiver(sNetworkReceiver);
        } catch (IllegalArgumentException e) {
            // 未注册过
        }
    }

    private static void refreshNetworkStatus() {
        NetworkInfo info = activeNetwork();
        // A connected network typed "WIFI" gives "wifi". No connected network gives "none".
        // String.valueOf turns a null type name into "null" instead of throwing.
        network_status = info != null && info.isConnected() ? String.valueOf(info.getTypeName()).toLowerCase() : "none";
    }

    private static NetworkInfo activeNetwork() {
        // Without a context, the caller sees no network.
        if (sContext == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
