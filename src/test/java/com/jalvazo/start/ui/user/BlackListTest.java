/*
 * Drives the app under Robolectric through an AppHost. It sets up the invite-code route and opens
 * user 10001's user centre, then goes through Settings to the black-list screen. There it removes
 * the single listed user and checks both the server's black list for 10001 and the empty-list
 * text. Each test gets a fresh host in setUp, which is stopped again in tearDown.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** An anchor's black list, from Settings: listed and removed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BlackListTest {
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
    public void blackListedUsersAreListedAndRemoved() throws Exception {
        Activity main = UserCenterTest.openUserCenter(host, "10001");
        main.findViewById(R.id.iv_settings).performClick();
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.viewWithText(settings, settings.getString(R.string.setting_black_list)).performClick();
        Activity black = host.runUntil(MyRoomBlackListActivity.class, 10000);
        RecyclerView list = black.findViewById(R.id.rcyv_black_list);
        // Waits until the list has bound exactly one row; getChildAt(0) below depends on that row
        // existing.
        host.runUntil(() -> list.getChildCount() == 1, 10000);
        assertTrue(AppHost.visibleTexts(black).toString(), AppHost.visibleTexts(black).contains("Dan"));
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Polls the adapter's item count rather than the child views, which can lag behind the
        // data. The server's array for 10001 is then checked, so the removal must have reached the
        // server and not only the screen.
        host.runUntil(() -> list.getAdapter().getItemCount() == 0, 10000);
        assertTrue(host.server.state().getJSONObject("blacklists").getJSONArray("10001").isEmpty());
        assertTrue(AppHost.visibleTexts(black).toString(), AppHost.visibleTexts(black).contains(black.getString(R.string.empty_black_list)));
    }
}
