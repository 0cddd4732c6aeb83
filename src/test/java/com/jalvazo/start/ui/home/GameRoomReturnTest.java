/*
 * Starts the app logged in as user 10004, who has an open game room, and waits for the dialog that
 * asks to go back to it. Confirming that dialog must start LiveActivity with room 246810 under
 * JUMP_TO_LIVE_GAME. The test then checks location reporting in two steps. First, with no location
 * result, the server's user record has no location. Then a result handed straight to
 * MainActivity's ReportLocationPresenter is sent on and stored with its city and latitude. A new
 * AppHost is built before the test and stopped after it.
 */
package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.home.presenter.ReportLocationPresenter;
import com.jalvazo.start.ui.live.LiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** A user with an open game room is asked back to it; the location report. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameRoomReturnTest {

    /**
     * Gives the test the running app and, through server, the server-side state that the
     * assertions read.
     */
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
    public void ownerOfAnOpenRoomIsAskedBackAndTheLocationIsReported() throws Exception {
        Activity main = host.startLoggedIn("10004");
        // The return dialog comes up during startup, so the looper runs until any dialog exists,
        // for at most 10000 ms.
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(AppUpdateTest.withText(dialog.getWindow().getDecorView(), main.getString(R.string.game_back_gameroom)));
        AppUpdateTest.withText(dialog.getWindow().getDecorView(), main.getString(R.string.game_ok)).performClick();
        // nextStarted only polls for the started intent and never launches it, so LiveActivity
        // itself never runs here.
        Intent room = MainScreenTest.nextStarted(main, 5000);
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("246810", room.getStringExtra("JUMP_TO_LIVE_GAME"));

        // The location client gives no fix here: nothing is reported, as its error branch does.
        assertNull(host.server.user("10004").get("location"));
        // A fix reaches the server with its place.
        Field field = MainActivity.class.getDeclaredField("mReportLocationPresenter");
        // The presenter field is private, so reflection opens it and the location result goes in
        // directly, without the location client.
        field.setAccessible(true);
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setCity("Shanghai");
        ((ReportLocationPresenter) field.get(main)).onLocationResult(fix);
        // The report reaches the server asynchronously, so the user record is polled until a
        // location appears.
        host.runUntil(() -> host.server.user("10004").get("location") != null, 5000);
        assertEquals("Shanghai", host.server.user("10004").getJSONObject("location").getString("city"));
        // Only the prefix is compared, so extra digits that number formatting adds to the stored
        // string do not fail the test.
        assertTrue(host.server.user("10004").getJSONObject("location").getString("latitude").startsWith("31.23"));
    }
}
