/*
 * Drives user 10001 into anchor 10004's room by deep link and checks two ways of following: the
 * follow button, and the reminder dialog that appears once the main looper's clock is moved on.
 * enterDansRoom waits until the follow icon has arrived before either test taps anything.
 * assertFollowedWithNotice then reads the mock server's follow list and the room's message list,
 * so both tests end on the same checks.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.model.MsgModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Following the anchor from the room: the follow button, and the reminder after followPromptTime minutes (Dan's room is landscape). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FollowAnchorTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity enterDansRoom() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10004");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        // The button shows at once; its follow icon comes with the room's answer to "followed?",
        // which a tap made before it would be undone by.
        android.widget.ImageView follow = live.findViewById(R.id.tv_live_view_follow);
        host.runUntil(() -> follow != null && follow.getDrawable() != null, 10000);
        assertEquals(View.VISIBLE, follow.getVisibility());
        // Dan's stream isn't full-screen vertical: the room turns to landscape
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        return live;
    }

    private void assertFollowedWithNotice(Activity live) {
        // The array is fetched once and polled below, so the wait sees the follow only if the
        // server adds to this same array object.
        JSONArray follows = host.server.state().getJSONObject("follows").getJSONArray("10001");
        host.runUntil(() -> follows.contains("10004"), 5000);
        assertTrue(follows.contains("10004"));
        ListView list = live.findViewById(R.id.lv_live_view_msg);
        // Lets the message list update before its last item is read.
        host.run(500);
        // The newest message is the adapter's last item; count minus one would fail on an empty
        // list, so at least the follow notice must be there.
        MsgModel last = (MsgModel) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals(2, last.getMessageType());
        // GONE, not just invisible: the button no longer takes room in the layout.
        assertEquals(View.GONE, live.findViewById(R.id.tv_live_view_follow).getVisibility());
    }

    @Test
    public void followButton() throws Exception {
        Activity live = enterDansRoom();
        live.findViewById(R.id.tv_live_view_follow).performClick();
        assertFollowedWithNotice(live);
    }

    @Test
    public void followReminderAfterPromptTime() throws Exception {
        Activity live = enterDansRoom();
        // Moves only the main looper's clock by 61 seconds, so timers posted on it fire without
        // real waiting; the reminder is then the latest dialog shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind != null && remind.isShowing());
        remind.findViewById(R.id.btn_follow).performClick();
        assertFollowedWithNotice(live);
        // The reminder's follow button also dismisses it.
        assertTrue(!remind.isShowing());
    }
}
