/*
 * Drives the app inside a Robolectric host and checks both its views and the host server's JSON
 * state. Each test logs in user 10001, opens anchor 10002's room by deep link and waits for the
 * room's chat list. The first test pays the reward pop-up to the anchor and then claims a daily
 * task's reward. The second test shortens the room's task timer and watches it run out. Any edits
 * to the seeded server state are made before startLoggedIn.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

/** The reward pop-up (deep link /goReward in a room) paid to the anchor, and the daily tasks' rewards and timer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RewardAndTasksTest {

    /**
     * A new host is built for every test in setUp and stopped after it in tearDown.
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
    public void rewardAndDailyTask() throws Exception {
        // Five gifts: the seed's two and the reward leave the gift task in progress.
        host.server.state().getJSONArray("dailyTasks").getJSONObject(1).put("totalNum", 5);
        // The gift task's goal is raised to 5. The two seeded gifts plus the reward's one make 3,
        // so that task must still read In progress below.
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        // The chat adapter is set once the room is up. The test then runs a further 1000 before
        // acting.
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        host.run(1000);

        // The goReward deep link opens the reward dialog on the live activity.
        // ShadowDialog.getLatestDialog returns the most recently shown dialog.
        SchemeManager.getInstance().jumpToActivity(live, "startlive://startlive/goReward");
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        host.run(1000);
        reward.findViewById(R.id.tv_reward_button).performClick();
        // The server changes after the click, so the balances are awaited before they are
        // asserted. The sender's star beans reach 3000 and the anchor's star coins reach 2300.
        host.runUntil(() -> "3000".equals(host.server.user("10001").getString("starBean")), 5000);
        assertEquals("3000", host.server.user("10001").getString("starBean"));
        assertEquals("2300", host.server.user("10002").getString("starCoin"));
        host.runUntil(() -> chat.getAdapter().getCount() > 0, 5000);
        // The newest chat item must be type 1, the type SendGiftTest also expects after a gift.
        assertEquals(1, ((MsgModel) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1)).getMessageType());

        // watching is the first task: done, its reward taken once
        live.findViewById(R.id.ibtn_live_gametask).performClick();
        Dialog tasks = ShadowDialog.getLatestDialog();
        ListView list = tasks.findViewById(R.id.wv_get_task);
        // Two tasks are listed: row 0 is watching and row 1 is the gift task.
        host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 5000);
        // Passing null as the convert view makes the adapter build a fresh row, so the label
        // reflects the adapter's current data.
        TextView claim = list.getAdapter().getView(0, null, list).findViewById(R.id.ib_get_task);
        assertEquals("Claim", claim.getText().toString());
        TextView gifts = list.getAdapter().getView(1, null, list).findViewById(R.id.ib_get_task);
        assertEquals("In progress", gifts.getText().toString());
        claim.performClick();
        // Claiming pays 10 star beans, so 3000 becomes 3010.
        host.runUntil(() -> "3010".equals(host.server.user("10001").getString("starBean")), 5000);
        assertEquals("3010", host.server.user("10001").getString("starBean"));
        host.run(300);
        // Row 0 is built again after the pause to read its label after the claim.
        assertEquals("Claimed", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.ib_get_task)).getText().toString());
    }

    @Test
    public void theTaskTimerCountsDownThePanelsTime() throws Exception {
        // Sets a 3 second count for room 20001.
        host.server.state().getJSONObject("liveRooms").getJSONObject("20001").put("liveCountTimer", 3);
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        TextView timer = live.findViewById(R.id.tv_timer);
        host.runUntil(() -> timer.getVisibility() == View.VISIBLE && timer.getText().length() > 0, 20000);
        // Starting from 3, the text reads 0:02, 0:01 or 0:00 depending on when it is first seen,
        // and the regex accepts each of them.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("0:0[0-2]"));
        // When the count ends, the timer is made INVISIBLE rather than GONE.
        host.runUntil(() -> timer.getVisibility() == View.INVISIBLE, 5000);
        assertEquals(View.INVISIBLE, timer.getVisibility());
    }
}
