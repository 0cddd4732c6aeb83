/*
 * Checks binding and unbinding a mobile, with UserCenterTest's invite code route set up on the
 * host before each test. The first test removes user 10003's mobile on the server, logs in,
 * confirms the main screen's dialog, and binds through BindPhoneNumberActivity after a malformed
 * number and a wrong code. The second opens 10001's linked accounts from the user center and
 * unbinds the mobile with the sent code. sentCode waits until the server holds a code for a number
 * and returns it.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone from the prompt on the main screen, and unbinding it from the linked accounts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BindPhoneTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Runs before every test in this class, before any activity starts.
        UserCenterTest.inviteCodeRoute(host);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private String sentCode(String mobile) {
        // verifyCodes is checked for null first, so the wait does not throw before the server has
        // created it.
        host.runUntil(() -> host.server.state().getJSONObject("verifyCodes") != null
                && host.server.state().getJSONObject("verifyCodes").getString(mobile) != null, 10000);
        return host.server.state().getJSONObject("verifyCodes").getString(mobile);
    }

    @Test
    public void bindsAPhoneFromThePrompt() throws Exception {
        // With no mobile on record, the main screen is expected to prompt for binding one.
        host.server.user("10003").remove("mobile");
        Activity main = host.startLoggedIn("10003");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Confirming the prompt leads to the bind screen.
        ProfileEditTest.confirmDialog(host);
        Activity bind = host.runUntil(BindPhoneNumberActivity.class, 10000);
        EditText mobile = bind.findViewById(R.id.edt_mobile);
        Button getCode = bind.findViewById(R.id.btn_get_verify_code);
        EditText code = bind.findViewById(R.id.edt_verify_code);

        // A malformed number is refused by the server, with its message.
        mobile.setText("12345678901");
        // 12345678901 has eleven digits and is sent to the server, which refuses it with its own
        // message. The button stays enabled because no countdown starts.
        getCode.performClick();
        host.runUntil(() -> "malformed mobile number".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("malformed mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());

        mobile.setText("13900000003");
        getCode.performClick();
        String sent = sentCode("13900000003");
        // The countdown text ends in "s", and its first shown value is 59s.
        host.runUntil(() -> getCode.getText().toString().endsWith("s"), 5000);
        assertEquals("59s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // Any wrong code: 2222 if the sent code is 1111, otherwise 1111.
        code.setText(sent.equals("1111") ? "2222" : "1111");
        AppHost.viewWithText(bind, bind.getString(R.string.common_ok)).performClick();
        host.runUntil(() -> "wrong verify code".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("wrong verify code", ShadowToast.getTextOfLatestToast());
        // The wrong code binds nothing on the server.
        assertNull(host.server.user("10003").getString("mobile"));

        code.setText(sent);
        AppHost.viewWithText(bind, bind.getString(R.string.common_ok)).performClick();
        // Success finishes the bind screen and returns to main.
        host.runUntil(() -> host.top() == main, 10000);
        assertEquals(bind.getString(R.string.bind_account_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13900000003", host.server.user("10003").getString("mobile"));
        // The client's view of the binding is waited for. Once it is set, applying to go live no
        // longer needs a phone.
        host.runUntil(() -> UserInfoManager.getManager(main).isUserBindTelphone(), 10000);
        assertFalse(UserInfoManager.getManager(main).isApplyLiveNeedBindPhone());
    }

    @Test
    public void unbindsThePhoneFromLinkedAccounts() throws Exception {
        // Starts from the user center as 10001, through UserCenterTest's helper.
        Activity main = UserCenterTest.openUserCenter(host, "10001");
        main.findViewById(R.id.iv_settings).performClick();
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.viewWithText(settings, settings.getString(R.string.setting_bind_account)).performClick();
        Activity accounts = host.runUntil(BindAccountActivity.class, 10000);
        ListView rows = accounts.findViewById(R.id.lv_bind_list);
        // Four rows are expected, and the first is tapped as the mobile row.
        host.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4, 10000);
        assertEquals(4, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        Activity unbind = host.runUntil(BindPhoneNumberActivity.class, 10000);
        // The bound number 13800000001 shows masked as 138, four stars, then 0001.
        assertEquals("138****0001", ((TextView) unbind.findViewById(R.id.tv_mobile)).getText().toString());
        // In unbind mode the code goes to the number already bound, so sentCode reads it for
        // 13800000001.
        unbind.findViewById(R.id.btn_get_verify_code).performClick();
        ((EditText) unbind.findViewById(R.id.edt_verify_code)).setText(sentCode("13800000001"));
        AppHost.viewWithText(unbind, unbind.getString(R.string.common_ok)).performClick();
        // Success returns to the accounts list, and the server's record must then have no mobile.
        host.runUntil(() -> host.top() == accounts, 10000);
        assertNull(host.server.user("10001").getString("mobile"));
        assertEquals(unbind.getString(R.string.unbind_account_success), ShadowToast.getTextOfLatestToast());
    }
}
