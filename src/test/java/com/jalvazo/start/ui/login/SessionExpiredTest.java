/*
 * Starts logged in as 10001, clears every token on the server, then opens settings by deep link so
 * the next requests carry a token the server no longer has. The app must then show the login
 * screen, drop its own login state and leave the chat SDK logged out.
 */
package com.jalvazo.start.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A login that the server no longer knows (AU0401) logs out and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SessionExpiredTest {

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
    public void expiredLoginOpensLoginScreen() throws Exception {
        Activity main = host.startLoggedIn("10001");
        // Cleared under the state's lock, as every server state change in these tests is.
        synchronized (host.server.state()) {
            host.server.state().getJSONObject("tokens").clear();
        }
        // The next screen's requests carry the token the server forgot.
        SchemeManager.getInstance().jumpToActivity(main, SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + "/setting");
        Activity top = host.runUntil(LoginChooseActivity.class, 15000);
        assertTrue(String.valueOf(top), top instanceof LoginChooseActivity);
        assertFalse(UserInfoManager.getManager(main).isLogin());
        assertTrue(StatusCode.UNLOGIN == NIMClient.getStatus());
    }
}
