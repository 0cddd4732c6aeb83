/*
 * Tests link mic from the anchor's side. User 10004 goes live through the home menu and
 * ApplyLiveActivity, and two other users apply over raw HTTP as if from their own phones. The test
 * watches the room's meeting object in server state through each step: the applicant count shown
 * to the anchor, the agreed meetingUserId, the emptied applyList, and the key's removal once the
 * link ends. The link mic button is expected hidden while a link is on. The static helpers post
 * and the two inWindows lookups are reused by the other live tests.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Link mic, the anchor's side: a noble viewer (another phone) applies, the anchor agrees, then ends it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LinkMicTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A request of another phone to the stand-in server, as the given user; the answer's code. */
    static String post(AppHost host, String userId, String path, String body) throws Exception {
        // The token is issued for userId and sent as a query parameter. The body goes out as UTF-8
        // form text, and only the code field of the JSON reply comes back. An HTTP error status
        // makes getInputStream throw instead of returning a code.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl("api") + path
                + "?token=" + host.server.issueToken(userId)).openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST once the body stream
        // is opened.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("code");
        }
    }

    /** A view shown in any window (a popup's too). */
    static View inWindows(int id) {
        // Walks every root view, including dialogs and popups, and returns the first match that is
        // shown, so a hidden copy in another window is skipped. If nothing matches, it throws,
        // which fails the test at that point.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View view = WindowManagerGlobal.getInstance().getRootView(name).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("not shown: " + id);
    }

    /** A view showing the text in any window (a popup's too). */
    static View inWindows(String text) {
        // Same walk as the id lookup, but it matches on text through RoomListsTest.withText.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View view = RoomListsTest.withText(WindowManagerGlobal.getInstance().getRootView(name), text);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("not shown: " + text);
    }

    @Test
    public void anchorAgreesThenEndsLinkMic() throws Exception {
        Activity main = host.startLoggedIn("10004");
        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_liveshow).performClick();
        Activity apply = host.runUntil(ApplyLiveActivity.class, 10000);
        ((EditText) apply.findViewById(R.id.edt_live_apply_title_input)).setText("Duets");
        AppHost.viewWithText(apply, "Go live").performClick();
        Activity live = host.runUntil(LiveActivity.class, 15000);
        // Two seconds let the room finish starting before server state is read for room 3001.
        host.run(2000);
        JSONObject meeting = host.server.state().getJSONObject("liveRooms").getJSONObject("3001").getJSONObject("meeting");

        // Bob has no nobility: refused; Ann (a king) applies and shows in the anchor's count.
        assertEquals("LV31", post(host, "10002", "/live/meeting/apply", "liveRoomId=3001"));
        assertEquals("0", post(host, "10001", "/live/meeting/apply", "liveRoomId=3001"));
        // The count view shows only once there is an applicant, so the wait needs both its
        // visibility and the text "1".
        TextView count = live.findViewById(R.id.tv_link_mic_num);
        host.runUntil(() -> count.isShown() && "1".equals(count.getText().toString()), 5000);
        assertEquals("1", count.getText().toString());

        // Opens the applicant list; Connect agrees to the only accepted applicant, 10001.
        live.findViewById(R.id.ibtn_link_mic).performClick();
        host.run(500);
        Dialog applicants = ShadowDialog.getLatestDialog();
        GoLiveTest.button(applicants, "Connect").performClick();
        host.runUntil(() -> "10001".equals(meeting.getString("meetingUserId")), 5000);
        assertEquals("10001", meeting.getString("meetingUserId"));
        host.runUntil(() -> !live.findViewById(R.id.ibtn_link_mic).isShown(), 5000);
        assertFalse(live.findViewById(R.id.ibtn_link_mic).isShown());
        // Agreeing also takes the applicant out of applyList.
        assertTrue(meeting.getJSONArray("applyList").isEmpty());

        // "End mic link" in the anchor's "more" menu, confirmed.
        live.findViewById(R.id.ibtn_live_push_view_more).performClick();
        host.run(300);
        inWindows("End mic link").performClick();
        host.run(300);
        GoLiveTest.button(ShadowDialog.getLatestDialog(), "OK").performClick();
        // Ending removes meetingUserId from the meeting and brings the link mic button back.
        host.runUntil(() -> !meeting.containsKey("meetingUserId"), 5000);
        assertFalse(meeting.containsKey("meetingUserId"));
        host.runUntil(() -> live.findViewById(R.id.ibtn_link_mic).isShown(), 5000);
        assertTrue(live.findViewById(R.id.ibtn_link_mic).isShown());
    }
}
