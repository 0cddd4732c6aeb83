/*
 * Presses and holds the chat's voice button with hand-built touch events in 10002's live room as
 * 10001. It slides up into the cancel zone and back, then releases. The test checks that the
 * recording hint clears, the no-speech toast shows and the chat count stays the same, since
 * nothing was sent. Each test gets its own AppHost.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Voice input in a live room's chat: the recognizer hears nothing, so the dialog closes with the no-speech hint and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VoiceInputTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Sends one MotionEvent at x = 100 and the given y straight to the view, using the same time
     * as down time and event time, and recycles the event afterwards.
     */
    static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void holdToSpeakHearsNothing() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        LiveActivity live = (LiveActivity) host.runUntil(LiveActivity.class, 20000);
        ListView list = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> list.getAdapter() != null, 10000);
        int before = list.getAdapter().getCount();

        live.findViewById(R.id.ibtn_live_text_msg).performClick();
        host.run(300);
        View voice = live.findViewById(R.id.voice_btn);
        assertTrue(voice.isShown());
        // The y values trace the gesture: 1500 at the press, then 1100 after a 400-pixel slide up,
        // which shows "Release to cancel". It then moves back to 1450, so the release at 1450
        // falls outside the cancel zone.
        touch(voice, MotionEvent.ACTION_DOWN, 1500);
        host.run(200);
        assertTrue(voice.isSelected());
        assertTrue(AppHost.visibleTexts(live).contains("Slide up to cancel"));
        touch(voice, MotionEvent.ACTION_MOVE, 1100);
        assertTrue(AppHost.visibleTexts(live).contains("Release to cancel"));
        touch(voice, MotionEvent.ACTION_MOVE, 1450);

        touch(voice, MotionEvent.ACTION_UP, 1450);
        host.run(500);
        assertFalse(voice.isSelected());
        assertFalse(AppHost.visibleTexts(live).contains("Slide up to cancel"));
        assertEquals("No speech detected", ShadowToast.getTextOfLatestToast());
        assertEquals(before, list.getAdapter().getCount());
    }
}
