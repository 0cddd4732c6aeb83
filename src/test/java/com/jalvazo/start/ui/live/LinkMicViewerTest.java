/*
 * Follows viewer 10001, who holds a nobility role, in room 20001 of user 10002 through three link
 * mic cases. First the viewer applies and cancels through the dialog's apply text. Next the role
 * is removed from the server's user record, and the viewer is refused. Last the viewer applies and
 * the anchor agrees, both over HTTP, and the link starts. Progress is read from the meeting's
 * applyList in server state and from the apply view's selected state and text.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.widget.StarTDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Link mic from the viewer's side. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LinkMicViewerTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A king watching Bob's seeded live applies for link mic from the dialog, then cancels; without nobility, refused; agreed, linked. */
    @Test
    public void viewerAppliesThenCancels() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        // The link mic button shows only after the room has loaded, so the click waits for it.
        host.runUntil(() -> live.findViewById(R.id.ibtn_link_mic).isShown(), 10000);
        live.findViewById(R.id.ibtn_link_mic).performClick();
        host.run(500);
        TextView apply = ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_link_mic);
        apply.performClick();
        JSONObject room = host.server.state().getJSONObject("liveRooms").getJSONObject("20001");
        // The meeting object may not exist before the first apply, hence the containsKey guard.
        host.runUntil(() -> room.containsKey("meeting") && room.getJSONObject("meeting").getJSONArray("applyList").contains("10001"), 5000);
        // The view's selected state flips only after the server answers, so it is waited on as
        // well.
        host.runUntil(apply::isSelected, 5000);
        assertEquals(live.getString(R.string.link_mic_cancel), apply.getText().toString());
        apply.performClick();
        host.runUntil(() -> !apply.isSelected(), 5000);
        assertFalse(room.getJSONObject("meeting").getJSONArray("applyList").contains("10001"));
        assertEquals(live.getString(R.string.i_wanner_link_mic), apply.getText().toString());

        // Without nobility (LV31) the app offers the privileges page instead.
        host.server.user("10001").remove("nobilityRole");
        // The role was removed in server state, so this tap is refused and a StarTDialog opens
        // instead.
        apply.performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof StarTDialog, 5000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        GoLiveTest.button(ShadowDialog.getLatestDialog(), "Link mic is a privilege of nobles");
        // A refused apply leaves the view unselected.
        assertFalse(apply.isSelected());

        // A king again, applied, Bob (the anchor, on his phone) agrees: the viewer links in to the room's meeting.
        host.server.user("10001").put("nobilityRole", "KING");
        // Apply and agree are sent over HTTP, from 10001 and from the anchor 10002; the viewer's
        // link mic button then hides as the link begins.
        assertEquals("0", LinkMicTest.post(host, "10001", "/live/meeting/apply", "liveRoomId=20001"));
        assertEquals("0", LinkMicTest.post(host, "10002", "/live/meeting/agree", "liveRoomId=20001&userId=10001"));
        host.runUntil(() -> !live.findViewById(R.id.ibtn_link_mic).isShown(), 5000);
        assertFalse(live.findViewById(R.id.ibtn_link_mic).isShown());
    }
}
