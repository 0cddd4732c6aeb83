/*
 * Tests the lists reachable from anchor 10002's room while logged in as 10001. The audience dialog
 * switches one RecyclerView between audience, guard and admin tabs, and its buy-guard button opens
 * a web page. The contribution popup ranks senders by summing the server's gift records per day,
 * week and total. It also sells a stealth switch that hides the buyer from that anchor's list.
 * enterBobsRoom holds the shared login and room entry, contributors turns a tab's ranking into
 * text, and withText finds a view by its shown text; SendGiftTest uses withText as well.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The room's audience and guard lists with "buy guard", and going invisible on the contribution list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomListsTest {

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
     * Logs in as 10001, opens 10002's room by deep link, waits for the chat adapter and runs a
     * further 1000. It returns the live activity.
     */
    private Activity enterBobsRoom() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        host.run(1000);
        return live;
    }

    @Test
    public void audienceAndGuardLists() throws Exception {
        Activity live = enterBobsRoom();
        live.findViewById(R.id.ll_audience_number).performClick();
        Dialog lists = ShadowDialog.getLatestDialog();
        RecyclerView list = lists.findViewById(R.id.list);
        // The audience tab loads 2 entries. The wait covers the load that follows the dialog
        // opening.
        host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, list.getAdapter().getItemCount());

        lists.findViewById(R.id.all_guards).performClick();
        // The guard and admin tabs reuse the same list, so each count is awaited after its click:
        // 2 guards, then no admins.
        host.runUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, list.getAdapter().getItemCount());
        lists.findViewById(R.id.all_admins).performClick();
        host.runUntil(() -> list.getAdapter().getItemCount() == 0, 5000);
        assertEquals(0, list.getAdapter().getItemCount());

        lists.findViewById(R.id.all_guards).performClick();
        // Back on the guard tab, buy_guard shows. The web page it starts has a URL containing the
        // anchor id 10002.
        assertEquals(View.VISIBLE, lists.findViewById(R.id.buy_guard).getVisibility());
        lists.findViewById(R.id.buy_guard).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.jalvazo.start.ui.WebActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("JUMP_WEB_VIEW_URL"), web.getStringExtra("JUMP_WEB_VIEW_URL").contains("10002"));
    }

    @Test
    public void goInvisibleOnTheContributionList() throws Exception {
        // A gift to Bob today, besides the seeded older ones.
        com.alibaba.fastjson.JSONObject today = new com.alibaba.fastjson.JSONObject();
        // Stamped with the current time, this record falls in today and this week. The seeded
        // records count only in the total.
        today.put("senderId", "10003");
        today.put("receiverId", "10002");
        today.put("value", 50);
        today.put("time", System.currentTimeMillis());
        host.server.state().getJSONArray("giftRecords").add(today);
        Activity live = enterBobsRoom();
        live.findViewById(R.id.ll_live_view_contribution_list).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The day, week and total lists sum the server's gift records to Bob.
        assertEquals("[10003:50]", contributors(window, R.id.tv_contribution_day));
        assertEquals("[10003:50]", contributors(window, R.id.tv_contribution_week));
        assertEquals("[10004:900, 10001:500, 10003:70]", contributors(window, R.id.tv_contribution_total));
        TextView stealth = window.getContentView().findViewById(R.id.stealth_status);
        // Once the stealth state has loaded, the label reads Go invisible.
        host.runUntil(() -> "Go invisible".equals(stealth.getText().toString()), 5000);
        stealth.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button is found by the text of the btn_yes string, searched through the
        // dialog's decor view.
        withText(confirm.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.btn_yes)).performClick();
        host.runUntil(() -> String.valueOf(host.server.state().get("contribStealth")).contains("10002"), 5000);
        // contribStealth maps a user id to the anchors that user is hidden from. Buying puts 10002
        // under 10001.
        assertEquals("[\"10002\"]", host.server.state().getJSONObject("contribStealth").getJSONArray("10001").toJSONString());
        // The purchase leaves 10001 with 4500 star beans.
        assertEquals("4500", host.server.user("10001").getString("starBean"));
        host.runUntil(() -> "Invisible".equals(stealth.getText().toString()), 5000);
        // Once bought, the switch shows Ann on the list again and hides her again, free.
        stealth.performClick();
        // Switching back to Visible empties 10001's list, but the purchase stays.
        host.runUntil(() -> "Visible".equals(stealth.getText().toString()), 5000);
        assertTrue(host.server.state().getJSONObject("contribStealth").getJSONArray("10001").isEmpty());
        stealth.performClick();
        host.runUntil(() -> "Invisible".equals(stealth.getText().toString()), 5000);
        assertEquals("[\"10002\"]", host.server.state().getJSONObject("contribStealth").getJSONArray("10001").toJSONString());
        // The balance is still 4500 after two more switches, so only the first one was charged.
        assertEquals("4500", host.server.user("10001").getString("starBean"));
    }

    /** The contributors a tab of the contribution window lists, as "id:value". */
    private String contributors(PopupWindow window, int tab) {
        // Selects the tab, then runs 1500 so the tab's data is in place before the list is read.
        window.getContentView().findViewById(tab).performClick();
        android.view.ViewGroup content = window.getContentView().findViewById(R.id.content_list);
        host.run(1500);
        // The tab's list sits in the first child of content_list, and each of its items is a
        // ContributionItemBean.
        android.widget.ListAdapter list = ((android.widget.ListView) content.getChildAt(0).findViewById(R.id.lv_contribution_list)).getAdapter();
        java.util.List<String> found = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            com.jalvazo.start.ui.artist.model.ContributionItemBean item = (com.jalvazo.start.ui.artist.model.ContributionItemBean) list.getItem(i);
            found.add(item.getContributor().getUserID() + ":" + item.getStarCoinCount());
        }
        // List.toString gives the "[id:value, ...]" form the asserts compare, in the adapter's
        // order. An empty list gives "[]".
        return found.toString();
    }

    /**
     * Searches depth first, checking each view before its children, for the first TextView or
     * subclass whose text equals text exactly. It returns null when none matches. The loop tests
     * instanceof before casting, so a leaf view ends the loop at once.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
