/*
 * Gives user 10002 supervisorPermission on the mock server, has him enter a password room owned by
 * someone else, and close it through the exit dialog. The test passes when the end screen opens
 * and the server no longer lists room 246810.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** A super admin closes someone else's password game room. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameRoomSuperAdminTest {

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
    public void aSuperAdminClosesTheRoom() throws Exception {
        // Set before startLoggedIn, so the permission is in the server's user record from the
        // first request.
        host.server.user("10002").put("supervisorPermission", true);
        Activity main = host.startLoggedIn("10002");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/gameRoom?password=246810");
        Activity live = host.runUntil(LiveActivity.class, 10000);
        host.runUntil(() -> live.findViewById(R.id.ibtn_live_close).isShown(), 10000);
        host.run(1000);
        live.findViewById(R.id.ibtn_live_close).performClick();
        host.run(300);
        // Finds the close button by its string resource rather than a literal text.
        GoLiveTest.button(ShadowDialog.getLatestDialog(), live.getString(R.string.live_gameroom_exit_btn_close)).performClick();
        Activity end = host.runUntil(LiveEndActivity.class, 10000);
        assertTrue(String.valueOf(end), end instanceof LiveEndActivity);
        // Closing must remove the room from the server state, not just leave the screen.
        assertFalse(host.server.state().getJSONObject("gameRooms").containsKey("246810"));
    }
}
