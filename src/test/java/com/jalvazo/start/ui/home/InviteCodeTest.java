package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.EditText;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.user.SettingActivity;
import com.thinkdit.lib.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

/** The invitation-code dialog: turned away the third time, typed in from the settings, a link's code once recorded. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InviteCodeTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static Dialog inviteDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.number_input_view) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static void type(Dialog dialog, String code) {
        EditText input = (EditText) ((android.view.ViewGroup) dialog.findViewById(R.id.number_input_view)).getChildAt(1);
        input.setText(code);
    }

    private Object state(String key) {
        synchronized (host.server.state()) {
            return host.server.state().get(key);
        }
    }

    @Test
    public void inviteCodeDialogAndRecord() throws Exception {
        Activity main = host.startLoggedIn("10005");
        // Turned away on two earlier starts: this third close tells the server not to ask again.
        SharePreferenceUtils.putInt(main, "invitecode_count", 2);
        host.runUntil(() -> inviteDialog() != null, 5000);
        Dialog dialog = inviteDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        host.runUntil(() -> String.valueOf(state("inviteIgnored")).contains("10005"), 5000);
        assertTrue(String.valueOf(state("inviteIgnored")).contains("10005"));

        // Typed in from the settings: an unknown code is refused, a friend's code recorded.
        SchemeManager.getInstance().jumpToActivity(main, SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + "/setting");
        Activity setting = host.runUntil(SettingActivity.class, 10000);
        host.runUntil(() -> AppHost.viewWithText(setting, setting.getString(R.string.invite_code_input)) != null, 5000);
        AppHost.viewWithText(setting, setting.getString(R.string.invite_code_input)).performClick();
        Dialog typed = inviteDialog();
        assertNotNull(typed);
        type(typed, "999999");
        host.runUntil(() -> "Unknown invitation code".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("Unknown invitation code", ShadowToast.getTextOfLatestToast());
        assertTrue(typed.isShowing());
        type(typed, "100002");
        host.runUntil(() -> !typed.isShowing(), 5000);
        assertEquals(setting.getString(R.string.invite_code_record_success), ShadowToast.getTextOfLatestToast());
        assertEquals("100002", ((com.alibaba.fastjson.JSONObject) state("invitedBy")).getString("10005"));
        host.runUntil(() -> AppHost.viewWithText(setting, setting.getString(R.string.invite_code_recorded)) != null, 5000);
        assertNotNull(AppHost.viewWithText(setting, setting.getString(R.string.invite_code_recorded)));

        // A link's code is recorded silently: once when the server says a code is already
        // recorded (DI0103), with three retries when it refuses the code otherwise.
        setting.finish();
        host.run(300);
        host.leaveAndReturn();
        int toasts = ShadowToast.shownToastCount();
        assertEquals(1, linkRecordAttempts("DI0103"));
        assertEquals(4, linkRecordAttempts("DI0104"));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(null, inviteDialog());
    }

    /** Opens a link that carries an invitation code, the server answering each record with the error; returns the number of records. */
    private int linkRecordAttempts(String error) {
        AtomicInteger attempts = new AtomicInteger();
        host.server.route("/user/record-invitecode", r -> {
            attempts.incrementAndGet();
            throw new StandInServer.Failure(error, "refused");
        });
        host.open(Uri.parse(SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + "/home?id=1&inviteCode=100001"));
        host.run(5000);
        return attempts.get();
    }
}
