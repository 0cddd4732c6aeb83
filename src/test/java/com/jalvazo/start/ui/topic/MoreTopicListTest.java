/*
 * Opens the hot topic list by the /moreTopic deep link as 10001, and checks that the server's
 * topics show in the order Music, Games, Travel. It then adds a topic to the server's list and
 * pulls the list down with synthetic touch events. It waits until the new topic shows and the
 * refresh has ended. Tapping row 1 must start WebActivity on the page for topicId 2.
 */
package com.jalvazo.start.ui.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** The hot topics from the deep link /moreTopic. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MoreTopicListTest {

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
    public void hotTopicsRefreshAndOpenTheirPage() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/moreTopic");
        Activity topics = host.runUntil(MoreTopicListActivity.class, 10000);
        // Waits for the last of the three topics.
        host.runUntil(() -> AppHost.visibleTexts(topics).contains("Travel"), 10000);
        java.util.List<String> texts = AppHost.visibleTexts(topics);
        assertTrue(texts.toString(), texts.indexOf("Music") < texts.indexOf("Games") && texts.indexOf("Games") < texts.indexOf("Travel"));

        // A finger's pull reloads the server's list and ends its spinner (no scroll animation: the
        // host's looper would run it forever).
        host.server.state().getJSONArray("topics").add(JSONObject.parseObject("{\"topicId\": 4, \"name\": \"Food\"}"));
        PtrFrameLayout frame = topics.findViewById(R.id.classic_framelayout);
        // Zero close durations end the header's closing at once after the refresh.
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        // Down at y 100, a move to y 700 after 50, then up at y 700: a 600-pixel pull, which the
        // test relies on to pass the refresh threshold.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 700, 0));
        // Waits for both the new row and the end of the spinner, since the list could update
        // before the refresh state clears.
        host.runUntil(() -> AppHost.visibleTexts(topics).contains("Food") && !frame.isRefreshing(), 5000);
        assertTrue(AppHost.visibleTexts(topics).toString(), AppHost.visibleTexts(topics).contains("Food"));
        assertFalse(frame.isRefreshing());

        ListView list = topics.findViewById(R.id.listview);
        // Position and id 1 is the second row, expected to be the topic whose page uses topicId 2.
        list.performItemClick(null, 1, 1);
        // Reads the intent Robolectric recorded, rather than opening the page.
        Intent page = shadowOf(topics).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("JUMP_WEB_VIEW_URL"), page.getStringExtra("JUMP_WEB_VIEW_URL").endsWith("/h5/topic/index.html?topicId=2"));
    }
}
