/*
 * Walks the Settings screen for user 10001: the cache size and its clearing, the live-notice
 * switch kept in step with the server, the help dial intent, and each account entry opening its
 * screen and coming back. Navigation reuses the static helpers in UserCenterTest. Views are found
 * either by visible text or through the data-binding object taken from the content root.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.SwitchCompat;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivitySettingBinding;
import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings, from the user centre: cache, the live-notice switch, about, help and the entries to the account screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        UserCenterTest.inviteCodeRoute(host);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void settingsWork() throws Exception {
        Activity main = UserCenterTest.openUserCenter(host, "10001");
        // 4096 bytes are written into the cache directory before Settings opens, so the size it
        // shows is not "0B" until the cache is cleared.
        Files.write(new File(main.getCacheDir(), "picture.cache").toPath(), new byte[4096]);
        main.findViewById(R.id.iv_settings).performClick();
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        // The binding is read from the first child of the content frame;
        // DataBindingUtil.getBinding returns null if that view was not created through data
        // binding.
        ActivitySettingBinding binding = android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));

        // The cache: its size, then cleared.
        host.run(300);
        assertFalse(AppHost.visibleTexts(settings).toString(), AppHost.visibleTexts(settings).contains("0B"));
        AppHost.viewWithText(settings, settings.getString(R.string.setting_clear_cache)).performClick();
        // The toast is checked without running the host first, so it must be raised during the
        // click itself.
        assertEquals(settings.getString(R.string.user_setting_clear_end), ShadowToast.getTextOfLatestToast());
        host.run(300);
        assertTrue(AppHost.visibleTexts(settings).toString(), AppHost.visibleTexts(settings).contains("0B"));

        // The live-notice switch shows the server's setting and changes it.
        SwitchCompat live = binding.notifitionSwitch;
        // The test waits until the switch is enabled before reading its checked state; reading
        // earlier could see the switch's default instead of the server's value.
        host.runUntil(live::isEnabled, 10000);
        assertTrue(live.isChecked());
        live.performClick();
        // The tap turns the notice off, and the server user's receiveLiveNotice must become false.
        host.runUntil(() -> !host.server.user("10001").getBooleanValue("receiveLiveNotice"), 10000);
        assertFalse(host.server.user("10001").getBooleanValue("receiveLiveNotice"));

        // Help dials the service number.
        AppHost.viewWithText(settings, settings.getString(R.string.setting_help)).performClick();
        // peekNextStartedActivity only inspects the dial intent; no dial screen comes on top, so
        // the test does not wait for one.
        Intent dial = shadowOf(settings.getApplication()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + settings.getString(R.string.tel_recharge_service), dial.getDataString());
        host.run(200);

        // opens finishes each screen and waits for Settings to be back on top, so each following
        // entry is still clicked on the Settings screen.
        Activity about = UserCenterTest.opens(host, AppHost.viewWithText(settings, settings.getString(R.string.setting_about)), AboutActivity.class);
        assertTrue(AppHost.visibleTexts(about).toString(), AppHost.visibleTexts(about).contains("Version 3.4.3"));
        UserCenterTest.opens(host, AppHost.viewWithText(settings, settings.getString(R.string.setting_bind_account)), BindAccountActivity.class);
        UserCenterTest.opens(host, AppHost.viewWithText(settings, settings.getString(R.string.setting_stealth)), UserStealthSettingsActivity.class);
        UserCenterTest.opens(host, AppHost.viewWithText(settings, settings.getString(R.string.setting_room_manager)), MyRoomManagerActivity.class);
        UserCenterTest.opens(host, AppHost.viewWithText(settings, settings.getString(R.string.setting_black_list)), MyRoomBlackListActivity.class);
        // Passes whether the icon is VISIBLE or GONE; only INVISIBLE fails.
        assertNotEquals(View.INVISIBLE, binding.ivIcon1.getVisibility());
    }
}
