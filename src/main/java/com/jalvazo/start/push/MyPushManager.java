/*
 * Chooses one vendor push SDK per device and routes registration and alias calls to it. register,
 * setAlias and unsetAlias each ask RomUtil.rom() for the ROM type. For MIUI they call
 * MiPushClient, for FLYME the com.meizu.cloud.pushsdk PushManager, and for every other result,
 * including EMUI, the igexin PushManager. A lazily created singleton keeps the context taken from
 * StarTApplication.getInstance() at first use. Because rom() caches its answer, an alias set after
 * register goes to the same SDK that was registered.
 */
package com.jalvazo.start.push;

import android.app.ActivityManager;
import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.push.utils.RomUtil;
import com.igexin.sdk.PushManager;
import com.thinkdit.lib.util.L;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 *  移动厂商推到管理类
 */
public class MyPushManager {
    private static MyPushManager sMyPushManager;
    private Context mContext;
    private static final String TAG = "MyPushManager";

    /**
     * Creates the instance on the first call; later calls return the same object and its stored
     * context.
     */
    public static MyPushManager getInstance() {
        if (sMyPushManager == null) {
            sMyPushManager =  new MyPushManager();
        }
        return sMyPushManager;
    }

    private MyPushManager() {
        mContext = StarTApplication.getInstance();
    }
    /**
     * debug is used only on the MIUI path, where it installs a log bridge; the FLYME and igexin
     * paths ignore it.
     */
    public void register(boolean debug) {
        if(RomUtil.rom() == RomUtil.Target.MIUI){
            registerMiui(debug);
        } else if(RomUtil.rom() == RomUtil.Target.FLYME){
            registerFlyme(debug);
        } else {
            registerIgexin();
        }
    }

    private void registerMiui(boolean debug) {
        L.d(TAG, "Miui init sdk...");
        // MiPush registration runs only in the app's main process (see shouldInit). Other
        // processes that create this manager skip it, but the debug logger below is still
        // installed there.
        if (shouldInit(mContext)) {
            MiPushClient.registerPush(mContext, mContext.getString(R.string.xm_push_id), mContext.getString(R.string.xm_push_key));
        }
        if(debug) {
            // Forwards MiPush SDK log output to the app logger L, with content prefixed; setTag is
            // a no-op, so any tag the SDK passes is dropped.
            LoggerInterface newLogger = new LoggerInterface() {

                @Override
                public void setTag(String tag) {

                }

                @Override
                public void log(String content, Throwable t) {
                    L.i(TAG, "content" + content + " exception: " + t.toString());
                }

                @Override
                public void log(String content) {
                    L.i(TAG, "miui: " + content);
                }
            };
            Logger.setLogger(mContext, newLogger);
        }
    }

    private void registerIgexin() {
        L.d(TAG, "getui init sdk...");
        // initialize is called before turnOnPush on every register call.
        PushManager.getInstance().initialize(mContext);
        PushManager.getInstance().turnOnPush(mContext);
    }

    private void registerFlyme(boolean debug){
        L.d(TAG, "Flyme init sdk...");
        com.meizu.cloud.pushsdk.PushManager.register(mContext, mContext.getString(R.string.flyme_push_id),
                mContext.getString(R.string.flyme_push_key));
    }

    public void setAlias(String alias) {
        L.d(TAG, "setAlias " + alias);
        if(RomUtil.rom() == RomUtil.Target.MIUI) {
            MiPushClient.setAlias(mContext, alias, null);
        } else if(RomUtil.rom() == RomUtil.Target.FLYME) {
            // Alias subscription here needs the pushId, which is read back with getPushId. The app
            // id and key are the same string resources used in registerFlyme.
            com.meizu.cloud.pushsdk.PushManager.subScribeAlias(mContext, mContext.getString(R.string.flyme_push_id),
                    mContext.getString(R.string.flyme_push_key), com.meizu.cloud.pushsdk.PushManager.getPushId(mContext), alias);
        } else {
            PushManager.getInstance().bindAlias(mContext, alias);
        }
    }

    public void unsetAlias(String alias) {
        L.d(TAG, "unsetAlias " + alias);
        if(RomUtil.rom() == RomUtil.Target.MIUI) {
            MiPushClient.unsetAlias(mContext, alias, null);
        } else if(RomUtil.rom() == RomUtil.Target.FLYME) {
            com.meizu.cloud.pushsdk.PushManager.unSubScribeAlias(mContext, mContext.getString(R.string.flyme_push_id),
                    mContext.getString(R.string.flyme_push_key), com.meizu.cloud.pushsdk.PushManager.getPushId(mContext), alias);
        } else {
            PushManager.getInstance().unBindAlias(mContext, alias, true);
        }
    }

    /**
     * Returns true only when a running process entry matches both this pid and a process name
     * equal to the package name, which is the app's default process. A secondary process named
     * with a ":suffix" after the package name fails the name check and returns false.
     */
    private static boolean shouldInit(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }



}
