/*
 * Covers the end screen a viewer reaches when a live cannot be watched. In the first test, user
 * 10003's room isn't live, so the deep link lands on LiveEndActivity. Its Follow button adds 10003
 * to the server's follows list for 10001, and the third child beside the title opens the first
 * recommended live room. The second test puts viewer 10001 on 10004's blacklist before entering.
 * It then expects the removal message and that the viewer is absent from room 20002's audience.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The viewer's end screen: a room that isn't live, a viewer the room put out; follow and the recommended rooms. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveEndTest {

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
    public void roomNotLiveShowsEndScreenThatFollowsAndOpensARecommendedRoom() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10003");
        Activity end = host.runUntil(LiveEndActivity.class, 20000);
        assertTrue(String.valueOf(end), end instanceof LiveEndActivity);
        // The Follow view is filled in only after the anchor data loads, so the test waits for it.
        host.runUntil(() -> AppHost.viewWithText(end, "Follow") != null, 10000);
        assertTrue(AppHost.visibleTexts(end).contains("The live has ended"));
        View follow = AppHost.viewWithText(end, "Follow");

        follow.performClick();
        // The view turns selected once the follow has gone through.
        host.runUntil(() -> follow.isSelected(), 10000);
        assertTrue(host.server.state().getJSONObject("follows").getJSONArray("10001").contains("10003"));

        // the live rooms, Bob's and Dan's, in the first two slots; a tap on the first opens Bob's room
        View first = ((ViewGroup) end.findViewById(R.id.tv_end_title).getParent()).getChildAt(2);
        // getChildAt(2) counts children of the title's parent; that slot stays hidden until the
        // recommendations load.
        host.runUntil(() -> first.getVisibility() == View.VISIBLE, 10000);
        first.performClick();
        Activity live = host.runUntil(LiveActivity.class, 10000);
        assertTrue(String.valueOf(live), live instanceof LiveActivity);
        // Confirms that 10001 has joined room 20001's audience on the server.
        WatchLiveTest.inAudience(host, "20001", "10001");
    }

    @Test
    public void viewerPutOutOfTheRoomSeesKickedEndScreen() throws Exception {
        // The blacklist is keyed by the anchor's id; listing 10001 under 10004 makes that room put
        // the viewer out.
        host.server.state().getJSONObject("blacklists").put("10004", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList("10001")));
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10004");
        Activity end = host.runUntil(LiveEndActivity.class, 20000);
        assertTrue(String.valueOf(end), end instanceof LiveEndActivity);
        assertTrue(AppHost.visibleTexts(end).contains("You were removed from this live"));
        assertEquals(false, host.server.state().getJSONObject("liveRooms").getJSONObject("20002").getJSONArray("audience").contains("10001"));
    }
}
