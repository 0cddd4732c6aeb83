/*
 * Tests mobile and SMS code login on LoginChooseActivity, and supplies three helpers that other
 * login tests reuse. requestCode types a number, taps get code and waits until the server holds a
 * code for it and the button is disabled, then returns that code. sentCode reads the code straight
 * from the server's verifyCodes map under its lock. typeCodeAndLogin enters a code, taps login and
 * runs the host for 1500. The test passes through an empty number, a short number, an empty code
 * and a wrong code before the right code logs in seeded user 10002.
 */
package com.jalvazo.start.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.home.StartActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Log in by mobile and SMS code on the login screen, with the mistakes a user makes on the way. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Types a number and taps "Get code"; returns the code the stand-in server sent to that number. */
    public static String requestCode(AppHost host, Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(mobile);
        View button = login.findViewById(R.id.btn_login_get_verify_code);
        button.performClick();
        // The button counts down once the server has sent the code.
        host.runUntil(() -> sentCode(host, mobile) != null && !button.isEnabled(), 10000);
        // Reads the code again once the wait has ended.
        return sentCode(host, mobile);
    }

    public static String sentCode(AppHost host, String mobile) {
        synchronized (host.server.state()) {
            // Returns null when no code is stored for the number, which is how the test later
            // checks the code was used up. A missing verifyCodes object would throw a
            // NullPointerException instead.
            return host.server.state().getJSONObject("verifyCodes").getString(mobile);
        }
    }

    public static void typeCodeAndLogin(AppHost host, Activity login, String code) {
        ((EditText) login.findViewById(R.id.et_login_verify_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        // The fixed run lets the login request and its toast finish, since callers check the toast
        // or the top activity right after.
        host.run(1500);
    }

    @Test
    public void seededNumberLogsInAfterMistakes() throws Exception {
        host.startApp();
        host.launch(StartActivity.class);
        Activity login = host.runUntil(LoginChooseActivity.class, 20000);

        // No number has been typed yet, so the empty-number toast must appear.
        login.findViewById(R.id.btn_login_get_verify_code).performClick();
        assertEquals(login.getString(R.string.login_mobile_input_null), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText("12345");
        // The toast is read right after the click without running the host, so both format checks
        // take effect inside the click itself.
        login.findViewById(R.id.btn_login_get_verify_code).performClick();
        assertEquals(login.getString(R.string.login_mobile_input_error), ShadowToast.getTextOfLatestToast());

        String code = requestCode(host, login, "13800000002");
        // This toast appears only after the code request succeeded.
        assertEquals(login.getString(R.string.login_mobile_login_verfiy_code_toast), ShadowToast.getTextOfLatestToast());

        // An empty code is sent and refused with the server's message.
        typeCodeAndLogin(host, login, "");
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast());
        // Picks a code that cannot match: 222222 if the real code is 111111, otherwise 111111.
        typeCodeAndLogin(host, login, code.equals("111111") ? "222222" : "111111");
        assertEquals("Wrong or expired verification code", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the login screen on top.
        assertTrue(host.top() instanceof LoginChooseActivity);

        typeCodeAndLogin(host, login, code);
        Activity main = host.runUntil(MainActivity.class, 20000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        UserInfoManager manager = UserInfoManager.getManager(main);
        // Number 13800000002 is seeded as user 10002 with the nickname Bob.
        assertEquals("10002", manager.getUserId());
        assertEquals("Bob", manager.getUserInfo().getNickname());
        // Logging in also signs the client in to the chat SDK.
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        synchronized (host.server.state()) {
            // The server's tokens map links the client's token back to 10002.
            assertEquals("10002", host.server.state().getJSONObject("tokens").getString(manager.getToken()));
        }
        // The code was used up: a second login with it is refused.
        assertEquals(null, sentCode(host, "13800000002"));
    }
}
