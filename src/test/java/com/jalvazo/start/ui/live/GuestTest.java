/*
 * Drives one guest through a whole session against the server held by AppHost. User 10001 creates
 * a room over HTTP, and user 10002 opens it through a deep link carrying tag=1. The test then
 * follows the room's guests object in server state as the guest asks to push, starts pushing, goes
 * back to the host and finally leaves. Each UI action is followed by a runUntil on either that
 * JSON or the LiveInfoManagerImpl status, so every assertion runs only after the asynchronous work
 * has landed.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.manager.LiveInfoManagerImpl;
import com.jalvazo.start.ui.live.manager.LiveInfoManagerImpl.LiveStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** A guest camera: invited by the live link with tag=1, it opens its camera after the countdown, stops it and leaves. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuestTest {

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
    public void guestOpensCameraThenLeaves() throws Exception {
        // post returns only the reply's code field, and "0" marks success; the created room is
        // then read from server state under id 3001.
        assertEquals("0", LinkMicTest.post(host, "10001", "/live/create-live", "title=Guests+welcome"));
        // The guests object is fetched once and polled by the later waits; a user id key is
        // present while that user is a guest.
        JSONObject guests = host.server.state().getJSONObject("liveRooms").getJSONObject("3001").getJSONObject("guests");

        Activity main = host.startLoggedIn("10002");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?lid=3001&tag=1");
        Activity live = host.runUntil(LiveActivity.class, 10000);
        // Joining happens in two steps: the activity appears first and the server registers the
        // guest later, hence the second wait.
        host.runUntil(() -> guests.containsKey("10002"), 10000);
        assertTrue(guests.containsKey("10002"));
        LiveInfoManagerImpl info = (LiveInfoManagerImpl) ((LiveActivity) live).getService("liveinfo");
        // Gives the status a second to settle before it is checked.
        host.run(1000);
        assertEquals(LiveStatus.GUEST_NORMAL, info.getLiveStatus());

        // The guest list (its button is hidden by the code) and its "go live" button.
        live.findViewById(R.id.ibtn_live_view_guests).performClick();
        host.run(1000);
        LinkMicTest.inWindows(R.id.btn_camera_enable).performClick();
        // A pullUrl in the guest's entry marks that the server has issued the push address.
        host.runUntil(() -> guests.getJSONObject("10002").containsKey("pullUrl"), 5000);
        // The push address is there, but the camera waits for the countdown.
        host.run(1000);
        // The status is still GUEST_NORMAL a second after the address arrives, which shows the
        // camera waits; the next wait allows up to 6 s for the countdown to reach GUEST_PUSH.
        assertEquals(LiveStatus.GUEST_NORMAL, info.getLiveStatus());
        host.runUntil(() -> info.getLiveStatus() == LiveStatus.GUEST_PUSH, 6000);
        assertEquals(LiveStatus.GUEST_PUSH, info.getLiveStatus());

        // The first close while pushing offers "Back to the host", which drops only the push:
        // pullUrl goes but the guest stays listed.
        live.findViewById(R.id.ibtn_live_close).performClick();
        GoLiveTest.button(ShadowDialog.getLatestDialog(), "Back to the host").performClick();
        host.runUntil(() -> !guests.getJSONObject("10002").containsKey("pullUrl"), 5000);
        assertNull(guests.getJSONObject("10002").getString("pullUrl"));
        assertEquals(LiveStatus.GUEST_NORMAL, info.getLiveStatus());

        // The second close, no longer pushing, asks to leave; OK removes the guest entry, and a
        // second later the live screen is no longer on top.
        live.findViewById(R.id.ibtn_live_close).performClick();
        GoLiveTest.button(ShadowDialog.getLatestDialog(), "OK").performClick();
        host.runUntil(() -> !guests.containsKey("10002"), 5000);
        assertFalse(guests.containsKey("10002"));
        host.run(1000);
        assertFalse(host.top() instanceof LiveActivity);
    }
}
