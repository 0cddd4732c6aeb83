/*
 * Tests password game room 246810 from its owner's side (10004), entered by deep link. streaming()
 * reads what the app logs under the PushSdk tag, so a push can be seen without a real streamer.
 * room() reads the mock server's record, which is null once the room is closed. The first test
 * goes through enter, push, close and re-enter; the second calls the start-push handler by hand
 * during the countdown.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.manager.MsgManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


/** Password game rooms, entered by their deep link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameRoomTest {

    /**
     * Used both to enter the room and to try it again after it is closed.
     */
    private static final String LINK = "startlive://startlive/gameRoom?password=246810";

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private JSONObject room() {
        // fastjson returns null for a missing key, so this is null after the room is closed.
        return host.server.state().getJSONObject("gameRooms").getJSONObject("246810");
    }

    /** Whether the owner's streamer has reported STREAMING (the app logs its states). */
    private static boolean streaming() {
        // Logs build up through the test, so once a STREAMING line is found this stays true.
        return ShadowLog.getLogsForTag("PushSdk").stream().anyMatch(log -> log.msg.startsWith("StreamingState streamingState:STREAMING,"));
    }

    /**
     * The owner enters the room: the game control starts the camera after the countdown; the
     * owner closes the room (end screen), and its password then opens nothing.
     */
    @Test
    public void ownerPushesThenClosesRoom() throws Exception {
        Activity main = host.startLoggedIn("10004");
        SchemeManager.getInstance().jumpToActivity(main, LINK);
        Activity live = host.runUntil(LiveActivity.class, 10000);
        assertTrue(String.valueOf(live), live instanceof LiveActivity);
        // Up to fifteen seconds, allowing for the countdown before the camera starts.
        host.runUntil(GameRoomTest::streaming, 15000);
        assertTrue(streaming());

        live.findViewById(R.id.ibtn_live_close).performClick();
        GoLiveTest.button(ShadowDialog.getLatestDialog(), "Close room").performClick();
        Activity end = host.runUntil(LiveEndActivity.class, 10000);
        assertTrue(String.valueOf(end), end instanceof LiveEndActivity);
        assertTrue(AppHost.visibleTexts(end).contains("The game room is closed"));
        // The close removed the room from the server state.
        assertNull(room());

        // Opening the same link from the end screen must show the toast and open no room.
        SchemeManager.getInstance().jumpToActivity(end, LINK);
        host.run(2000);
        assertEquals("No open game room has this password", ShadowToast.getTextOfLatestToast());
        assertFalse(host.top() instanceof LiveActivity);
    }

    /** The room's push is stopped during the owner's countdown: the camera stays off. */
    @Test
    public void stopDuringTheCountdownKeepsTheCameraOff() throws Exception {
        Activity main = host.startLoggedIn("10004");
        SchemeManager.getInstance().jumpToActivity(main, LINK);
        LiveActivity live = (LiveActivity) host.runUntil(LiveActivity.class, 10000);
        // Waits until layout_switch has children, so the room's game control is in place before
        // the handler is called.
        host.runUntil(() -> ((ViewGroup) live.findViewById(R.id.layout_switch)).getChildCount() > 0, 10000);
        ((MsgManagerImpl) live.getService("MSG")).onGameAnchorStartPush(null, 0);
        // Six seconds later no STREAMING line may have been logged.
        host.run(6000);
        assertFalse(streaming());
    }
}
