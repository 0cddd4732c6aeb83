/*
 * Launch screen that sets up app-wide state and then hands off to the right first screen. onCreate
 * checks storage permission, initialises the ad SDK, queues an ad fetch on a background pool,
 * stores any startup jump URI and fires global config and VIP requests. If the activity joins an
 * existing task, it only forwards the jump after 1.5 s and closes. Otherwise it starts two
 * background services, picks a locally cached flash ad, shows the splash layout and calls router.
 * router chooses the next screen from login state and ad presence, then starts it after 1.5 s.
 * onNewIntent reroutes without an ad.
 */
package com.jalvazo.start.ui.home;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.jalvazo.start.R;
import com.jalvazo.start.common.GlobalConfigPresenter;
import com.jalvazo.start.databinding.ActivityStartBinding;
import com.jalvazo.start.manager.JumpManager;
import com.jalvazo.start.manager.SensitiveWordsManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.privilege.PrivilegePresenter;
import com.jalvazo.start.service.GameDownloadService;
import com.jalvazo.start.service.StarTBackgroundService;
import com.jalvazo.start.stat.LoginStat;
import com.jalvazo.start.ui.home.model.FlashAdModel;
import com.jalvazo.start.ui.home.presenter.FlashScreenADPresenter;
import com.jalvazo.start.ui.home.presenter.InviteCodePresenter;
import com.jalvazo.start.ui.login.LoginChooseActivity;
import com.jalvazo.start.util.Cache;
import com.jalvazo.start.util.ChannelUtil;
import com.obrobex.videoview.SpaceInfo;
import com.obrobex.videoview.SwoAdvertisement;
import com.obrobex.videoview.SwoCleanManager;
import com.obrobex.videoview.SwoRequstClient;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StartActivity extends Activity {

    /**
     * One pool shared by every instance: 1 core thread, up to 5 threads, 10 s keep-alive and a
     * queue of 128. Extra threads are created only once the queue is full, and with the default
     * policy task 134 onward is rejected with an exception while 5 run and 128 wait.
     */
    private static ThreadPoolExecutor mExecutor;

    static {
        mExecutor = new ThreadPoolExecutor(1, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128));
    }

    /**
     * Wraps request() so the ad fetch and cache cleanup run on the pool instead of the main
     * thread.
     */
    private Runnable mRequestTask = new Runnable() {
        @Override
        public void run() {
            request();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       SwoAdvertisement.verifyStoragePermissions(this);
        SwoAdvertisement.getInstance().init(this.getApplicationContext());
       // 后台拉取广告
        mExecutor.execute(mRequestTask);

        JumpManager.getInstance().registerMagicWindowCallBack();
        // hasSchema is captured by the delayed lambda below, so the jump decision is fixed at
        // creation time.
        boolean hasSchema = JumpManager.getInstance().setStartUpJumpUri(getIntent());
        new InviteCodePresenter().getGlobalSwitch();
        // 请求全局配置
        new GlobalConfigPresenter().requestGlobalConfig(this);
        // 请求vip/贵族配置信息
        new PrivilegePresenter().getVipNobilityInfo(this);
        // When this activity is not the task root, the app is already running beneath it. It skips
        // services and routing, forwards any jump after 1500 ms and finishes, and the return stops
        // the rest of onCreate.
        if (!isTaskRoot()) {
            getWindow().getDecorView().postDelayed(() -> {
                if (hasSchema) {
                    // 有scheme的跳转
                    JumpManager.getInstance().notifyJumpUri();
                }
                finish();
            }, 1500);
            return;
        }
        Intent intent = new Intent(this, StarTBackgroundService.class);//后台服务
        startService(intent);
        Intent intent1 = new Intent(this, GameDownloadService.class);//游戏后台下载服务
        startService(intent1);
        SensitiveWordsManager.getManager().checkSensitiveWords();
        // The model is null when no usable cached flash ad exists; router then sends logged-in
        // users to AdActivity.
        FlashAdModel model = FlashScreenADPresenter.getFlashAdModel(FlashScreenADPresenter.getLoacationFlashModels(this));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ActivityStartBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        // The logo starts fully transparent and fades in over 500 ms only for the two matched
        // channel values; other channels keep it invisible.
        binding.ivChannel.setAlpha(0);
        if (ChannelUtil.getChannel(this).equals("baidu")) {
            binding.ivChannel.setBackgroundResource(R.drawable.channel_baidu);
            binding.ivChannel.animate().alpha(1).setDuration(500).start();
        } else if (ChannelUtil.getChannel(this).equals("qq")) {
            binding.ivChannel.setBackgroundResource(R.drawable.yingyongbao__logo_);
            binding.ivChannel.animate().alpha(1).setDuration(500).start();
        }
        // Together with FLAG_LAYOUT_NO_LIMITS, clearing padding lets the splash fill the whole
        // screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        router(model, false);
        LoginStat.reportOpenApp(this);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled: if the first permission is denied the app closes, and an
        // empty result array, for example from a cancelled dialog, is ignored.
        if (1 == requestCode) {
            if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED != grantResults[0]) {
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 主动拉取方舟广告
     */
    private void request() {

        String api_key = "YOUR_APP_ID";//方舟后台申请
        String parser_id = "1503";
        String space_id = "YOUR_SPACE_ID";
        // The post result goes into a static Cache field, so it outlives this activity.
        Cache.resultPeacock = SwoRequstClient.post(Cache.adResValuePeacock, "30", space_id, api_key, parser_id, "1", null, null, null, null);

        // 清除缓存
        ArrayList<SpaceInfo> list = new ArrayList<SpaceInfo>();
        // The cleanup entry reuses the same "30", space id and "1" values as the post above, so it
        // targets the same ad space.
        SpaceInfo info = new SpaceInfo("30",space_id, "1");
        list.add(info);
        SwoCleanManager.getInstance(this).clearCache(list, api_key, parser_id, null, null, null, null);
    }

    private void router(FlashAdModel flashAdModel, boolean isNewTask) {
        Intent intent = new Intent();
        // Logged-in users get their user and game info refreshed and then see the flash ad screen,
        // or AdActivity if there is no ad; logged-out users go to the login chooser.
        if (UserInfoManager.getManager(this).isLogin()) {
            UserInfoManager.getManager(this).refreshUserInfo();
            UserInfoManager.getManager(this).refreshGameUserInfo();
            if (flashAdModel != null) {
                intent.setClass(this, FlashScreenADActivity.class);
            }
            else {
                intent.setClass(this, AdActivity.class);
            }
        } else {
            intent.setClass(this, LoginChooseActivity.class);
        }
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The 1500 ms delay keeps the splash visible, and finishing after the start removes the
        // splash from the back stack.
        getWindow().getDecorView().postDelayed(() -> {
            startActivity(intent);
            finish();
        }, 1500);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JumpManager.getInstance().setStartUpJumpUri(intent);
        // A new intent records its jump URI and routes with a null model, so a logged-in user goes
        // to AdActivity and skips the flash ad.
        router(null, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Back is consumed (true) so the splash cannot be dismissed early; other keys go to the
         // default handling.
         return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
