/*
 * Logs in a number the server has no account for, using LoginTest's SMS code helpers. It then
 * checks the server's new user record holds that mobile and a starBean of 0. Next it waits for the
 * reward dialog, found by its grid view, checks the dialog offers day 1, and taps take; starBean
 * must become 10. Finally it posts the same take again through a LoginTaskPresenter. The server
 * must refuse it with a toast and leave the balance at 10.
 */
package com.jalvazo.start.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.home.StartActivity;
import com.jalvazo.start.ui.home.presenter.LoginTaskPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** A new number logs in as a new user, whose first screen offers the day-1 login reward. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginRewardTest {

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
    public void newUserTakesDailyLoginRewardOnce() throws Exception {
        host.startApp();
        host.launch(StartActivity.class);
        Activity login = host.runUntil(LoginChooseActivity.class, 20000);
        LoginTest.typeCodeAndLogin(host, login, LoginTest.requestCode(host, login, "13912345678"));
        Activity main = host.runUntil(MainActivity.class, 20000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        String id = UserInfoManager.getManager(main).getUserId();
        // Holds the lock on the server's state object while reading, as every read of that state
        // in these tests does.
        synchronized (host.server.state()) {
            assertEquals("13912345678", host.server.user(id).getString("mobile"));
            assertEquals("0", host.server.user(id).getString("starBean"));
        }

        // The dialog may appear some time after the main screen, so this waits for it instead of
        // looking once.
        host.runUntil(() -> rewardDialog() != null, 10000);
        Dialog dialog = rewardDialog();
        TextView button = dialog.findViewById(R.id.tv_button);
        assertEquals("Day 1", ((TextView) dialog.findViewById(R.id.tv_day_num)).getText().toString());
        assertEquals(main.getString(R.string.login_task_get_reward), button.getText().toString());
        button.performClick();
        // The button's text switching to the "got" string marks the take as finished on screen.
        // The server balance is then checked separately.
        host.runUntil(() -> main.getString(R.string.login_task_reward_got).equals(button.getText().toString()), 10000);
        synchronized (host.server.state()) {
            assertEquals("10", host.server.user(id).getString("starBean"));
        }

        // A second take the same day is refused by the server.
        LoginTaskPresenter presenter = new LoginTaskPresenter(main);
        // Repeats the take request outside the dialog, with eventNum 1, after the dialog's button
        // already shows the "got" text.
        presenter.post(presenter.getUrl("/task/receive-login-reward"), Collections.singletonMap("eventNum", 1), main);
        // A fixed run is used because the only sign of the refusal is the toast.
        host.run(1500);
        assertEquals("No reward to take today", ShadowToast.getTextOfLatestToast());
        synchronized (host.server.state()) {
            assertEquals("10", host.server.user(id).getString("starBean"));
        }
    }

    /**
     * Returns the first shown dialog that is still showing and holds a grid_view, or null. Other
     * dialogs are skipped.
     */
    private static Dialog rewardDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.grid_view) != null) {
                return dialog;
            }
        }
        return null;
    }
}
