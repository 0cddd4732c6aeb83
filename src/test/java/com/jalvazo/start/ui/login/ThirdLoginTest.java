/*
 * Checks third-party login on LoginChooseActivity, and supplies two helpers that LogoutTest
 * reuses. installWeChat registers a package named com.tencent.mm with Robolectric's package
 * manager, so the app sees WeChat as installed. weChatAnswers starts WXEntryActivity with the
 * extras of a successful WeChat auth response carrying the given code. The test first taps three
 * login buttons with nothing installed, then installs WeChat, answers with a new code, and binds a
 * mobile before login completes.
 */
package com.jalvazo.start.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.home.StartActivity;
import com.jalvazo.start.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Third-party login: the sign-in stand-ins fail alone; WeChat's answer for a new account binds a mobile and logs in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ThirdLoginTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** WeChat is installed on the phone. */
    static void installWeChat(Activity activity) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // Only the shadow package manager changes; no WeChat code runs, and the answer comes from
        // weChatAnswers.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
    }

    /** WeChat hands its sign-in answer back to the app's entry activity, as it does after the user agrees. */
    static void weChatAnswers(Activity from, String code) {
        Intent intent = new Intent(from, WXEntryActivity.class);
        // COMMAND_SENDAUTH with error code 0 marks a successful sign-in answer. The token extra
        // carries the code passed in.
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        intent.putExtra("_wxapi_baseresp_errcode", 0);
        intent.putExtra("_wxapi_sendauth_resp_token", code);
        from.startActivity(intent);
    }

    @Test
    public void newWeChatAccountBindsMobileAndLogsIn() throws Exception {
        host.startApp();
        host.launch(StartActivity.class);
        Activity login = host.runUntil(LoginChooseActivity.class, 20000);

        // This button is tapped and the host is run. No assertion is made about it beyond the
        // screen staying on top and nobody being logged in afterwards.
        login.findViewById(R.id.tv_login_wb).performClick();
        host.run(500);
        login.findViewById(R.id.tv_login_qq).performClick();
        // QQ is not installed, so the app toasts instead of starting its sign-in.
        assertEquals(login.getString(R.string.share_QQ_not_installed), ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.tv_login_wx).performClick();
        assertEquals(login.getString(R.string.share_weixin_not_installed), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginChooseActivity);
        assertTrue(!UserInfoManager.getManager(login).isLogin());

        installWeChat(login);
        login.findViewById(R.id.tv_login_wx).performClick();
        weChatAnswers(login, "newwx");
        // An unknown WeChat account is not logged in directly; the app asks for a mobile to bind,
        // shown by this toast.
        host.runUntil(() -> login.getString(R.string.login_bind_mobile_hint).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(login.getString(R.string.login_bind_mobile_hint), ShadowToast.getTextOfLatestToast());

        // Binding uses LoginTest's SMS code flow on the same screen.
        LoginTest.typeCodeAndLogin(host, login, LoginTest.requestCode(host, login, "13700000000"));
        Activity main = host.runUntil(MainActivity.class, 20000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        UserInfoManager manager = UserInfoManager.getManager(main);
        // The expected nickname and the unionAccounts key WX:wx-newwx both come from the server's
        // handling of code "newwx".
        assertEquals("WX ewwx", manager.getUserInfo().getNickname());
        synchronized (host.server.state()) {
            // unionAccounts must map the WeChat identity to the new user id, and the user record
            // must hold the bound mobile.
            assertEquals(manager.getUserId(), host.server.state().getJSONObject("unionAccounts").getString("WX:wx-newwx"));
            assertEquals("13700000000", host.server.user(manager.getUserId()).getString("mobile"));
        }
    }
}
