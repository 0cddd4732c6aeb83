/*
 * Drives the home screen's menu as a logged-in user who never sent the identity check, and checks
 * that choosing go-live brings up a dialog whose "Verify now" button opens IdentityVerifyActivity.
 * A new AppHost is built before each test and stopped after it, so no state carries over between
 * runs.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.user.IdentityVerifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Go live as a user without the identity check. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UnverifiedGoLiveTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A user who never sent the identity check gets its dialog instead of the go-live screen. */
    @Test
    public void unverifiedUserGetsIdentityDialog() throws Exception {
        Activity main = host.startLoggedIn("10003");
        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        // Gives the app 300 ms to run so the menu dialog is the latest one before its go-live item
        // is clicked.
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_liveshow).performClick();
        host.run(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GoLiveTest.button(dialog, "Verify now").performClick();
        // The value returned by the run goes into the failure message, so a failing check shows
        // it.
        assertTrue(String.valueOf(host.run(1000)), host.top() instanceof IdentityVerifyActivity);
    }
}
