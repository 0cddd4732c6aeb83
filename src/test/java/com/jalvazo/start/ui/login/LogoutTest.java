/*
 * Starts logged in as 10001, opens settings by deep link and taps log out. It checks that both
 * screens finished, the client and chat SDK are logged out, and the server dropped the old token.
 * It then logs back in through WeChat with ThirdLoginTest's helpers and code "ann", and expects
 * the account linked to 10001 with a token the server knows. Finally the /login deep link alone
 * must log the user out and show the login screen.
 */
package com.jalvazo.start.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.user.SettingActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Log out from the settings, log back in with a known WeChat account, log out by the /login link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogoutTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void logOutAndBackInWithWeChat() throws Exception {
        Activity main = host.startLoggedIn("10001");
        UserInfoManager manager = UserInfoManager.getManager(main);
        // Kept so the server's copy can be checked after logout.
        String token = manager.getToken();
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());

        SchemeManager.getInstance().jumpToActivity(main, SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + "/setting");
        Activity setting = host.runUntil(SettingActivity.class, 10000);
        AppHost.viewWithText(setting, setting.getString(R.string.user_setting_logout)).performClick();
        Activity login = host.runUntil(LoginChooseActivity.class, 10000);
        assertTrue(String.valueOf(login), login instanceof LoginChooseActivity);
        // Logging out must finish the main and settings screens, not just cover them.
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertFalse(manager.isLogin());
        assertNull(manager.getUserInfo());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        // The token's removal on the server is waited for, not checked at once.
        host.runUntil(() -> tokenUser(token) == null, 5000);
        assertNull(tokenUser(token));

        // Without a WeChat package, the WeChat button only toasts that WeChat is missing, as
        // ThirdLoginTest shows.
        ThirdLoginTest.installWeChat(login);
        login.findViewById(R.id.tv_login_wx).performClick();
        // Code "ann" is expected to belong to the WeChat account already linked to 10001.
        ThirdLoginTest.weChatAnswers(login, "ann");
        main = host.runUntil(MainActivity.class, 20000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // The same manager object is used across logout and login, so its state must reflect the
        // new login.
        assertEquals("10001", manager.getUserId());
        assertEquals("10001", tokenUser(manager.getToken()));

        SchemeManager.getInstance().jumpToActivity(main, SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + "/login");
        assertTrue(host.runUntil(LoginChooseActivity.class, 10000) instanceof LoginChooseActivity);
        assertFalse(manager.isLogin());
    }

    /**
     * Returns the user id the server maps to the token, or null once the token is gone.
     */
    private String tokenUser(String token) {
        synchronized (host.server.state()) {
            return host.server.state().getJSONObject("tokens").getString(token);
        }
    }
}
