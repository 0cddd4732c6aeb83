/*
 * Application class that sets up app-wide services when a process starts. onCreate first restores
 * saved server URLs into UrlConstant when they exist. It then configures crash reporting through
 * CrashReport, analytics through TCAgent and the NIMClient messaging SDK in every process. Push
 * registration, the custom attachment parser, the player native libraries, MagicWindowSDK,
 * SpeechUtility and the advertisement receiver are set up only in the main process.
 * UrlConstant.IS_DEBUG picks debug or release keys throughout.
 */
package com.jalvazo.start.common;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.jalvazo.start.R;
import com.jalvazo.start.im.nimkit.session.CustomAttachParser;
import com.jalvazo.start.push.MyPushManager;
import com.jalvazo.start.util.ChannelUtil;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.ToolsUtil;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.msg.MsgService;
import com.obrobex.videoview.SwoAdvertisement;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;
import com.thinkdit.lib.base.BaseApplication;
import com.thinkdit.lib.util.DeviceInfoUtil;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.zxinsight.MWConfiguration;
import com.zxinsight.MagicWindowSDK;

import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class StarTApplication extends BaseApplication {

    private static final String TAG = "StarTApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoadUtil.init(this);
        // 使用已保存的服务器地址
        if (SharePreferenceUtils.hasKey(this, "SAVE_KEY_URL_API")) {
            // All seven URLs are restored together only when the API URL key exists, and
            // setBaseUrl runs before changeSystemSetting.
            String apiUrl = SharePreferenceUtils.getString(this, "SAVE_KEY_URL_API");
            String chatUrl = SharePreferenceUtils.getString(this, "SAVE_KEY_URL_CHAT");
            String payUrl = SharePreferenceUtils.getString(this, "SAVE_KEY_URL_PAY");
            String h5Url = SharePreferenceUtils.getString(this, "SAVE_KEY_URL_H5");
            String funUrl = SharePreferenceUtils.getString(this, "SAVE_KEY_URL_FUN");
            String gameUrl = SharePreferenceUtils.getString(this, "SAVE_KEY_URL_GAME");
            String shopUrl = SharePreferenceUtils.getString(this, "SAVE_KEY_URL_SHOP");
            UrlConstant.setBaseUrl(apiUrl, chatUrl, payUrl, h5Url, funUrl, gameUrl, shopUrl);
            UrlConstant.changeSystemSetting();
        }
        // Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppPackageName(getPackageName());
        strategy.setAppVersion(PackageUtil.getVersionName(this));
        strategy.setDeviceID(DeviceInfoUtil.getDeviceId(this));
        strategy.setEnableANRCrashMonitor(true);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                L.d("StarT", "onCrashHandleStart=" + crashType + "," + errorType + "," + errorMessage + "," + errorStack);
                // Applies to crash type 2 whose error type is empty or starts with SIG, and whose
                // stack or message mentions ACodec, MediaCodec or OMXCodec; in that case
                // MediaCodec use is switched off through Settings.
                if (crashType == 2 && (TextUtils.isEmpty(errorType) || errorType.toUpperCase().startsWith("SIG")) &&
                        (errorStack.contains("ACodec") || errorMessage.contains("MediaCodec") || errorMessage.contains("OMXCodec"))) {
                    Settings settings = new Settings(StarTApplication.getInstance());
                    settings.setUsingMediaCodec(false);
                }
                // Returning null supplies no extra data map for the report.
                return null;
            }
        });
        CrashReport.initCrashReport(getApplicationContext(), getString(UrlConstant.IS_DEBUG ? R.string.bugly_id_debug : R.string.bugly_id), false, strategy);
        // TalkingData
        TCAgent.LOG_ON = L.IS_OPEN_LOG;
        // TCAgent does not report uncaught exceptions; CrashReport, initialized above, handles
        // crashes.
        TCAgent.setReportUncaughtExceptions(false);
        if (UrlConstant.IS_DEBUG) {
            TCAgent.init(this, getString(R.string.talkingdata_appid_debug), ChannelUtil.getChannel(this));
        } else {
            TCAgent.init(this, getString(R.string.talkingdata_appid), ChannelUtil.getChannel(this));
        }
        // Yunxin
        NIMClient.init(this, null, options());
        if (ToolsUtil.isMainProcess(this)) {
            // push
            MyPushManager.getInstance().register(UrlConstant.IS_DEBUG);
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            // Loads the player's native libraries once before profiling starts on libijkplayer.so.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            // MagicWindow
            initMagicWindow();
            // 讯飞
            initXFYun();
            // 广告
            SwoAdvertisement.registerReceiver(this);
        }
    }

    /**
     * 讯飞语音初始化
     */
    private void initXFYun() {
        // The SpeechUtility parameter string is "appid=" followed by the xunfei_app_id resource.
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.xunfei_app_id));
        Setting.setShowLog(false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // during startup.
        MultiDex.install(this);
    }

    @Override
    protected BaseApplication getApplication() {
        return this;
    }

    public static StarTApplication getInstance() {
        // Valid only while BaseApplication.getInstance holds a StarTApplication.
        return (StarTApplication) BaseApplication.getInstance();
    }

    private void initMagicWindow() {
        MWConfiguration config = new MWConfiguration(this);
        config.setDebugModel(UrlConstant.IS_DEBUG)
                .setPageTrackWithFragment(true)
                .setSharePlatform(0).setMLinkOpen();

        // A NullPointerException from initSDK is logged and swallowed, so the rest of onCreate
        // still runs.
        try {
            MagicWindowSDK.initSDK(config);
        } catch (NullPointerException e) {
            L.e(TAG, e);
        }

    }

    private SDKOptions options() {
        SDKOptions options = new SDKOptions();
        String sdkPath = getExternalCacheDir() + "/nim";
        // The SDK keeps its data under a nim folder in the external cache directory.
        options.sdkStorageRootPath = sdkPath;
        // 调试环境使用调试 appKey
        if (UrlConstant.IS_DEBUG) {
            // Outside debug, appKey is left unset on these options.
            options.appKey = getResources().getString(R.string.im_yunxin_key_debug);
        }

        // Thumbnails are half the screen width, so 540 px on a display 1080 px wide.
        options.thumbnailSize = getResources().getDisplayMetrics().widthPixels / 2;
        return options;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Pairs with registerReceiver in onCreate.
        SwoAdvertisement.unregisterReceiver(this);
    }
}
