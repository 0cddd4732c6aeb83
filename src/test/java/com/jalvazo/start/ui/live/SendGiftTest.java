/*
 * Exercises the gift panel of anchor 10002's room end to end. The panel is a popup whose tabs hold
 * grids. grid finds the grid that has items, a click on a position picks a gift, and btn_send
 * sends it. Each test then waits for the server's user records to change and checks the chat,
 * toasts and dialogs. The cases are a star-bean gift sent until the balance runs short, a lucky
 * gift paid in game coins that yields a crit message, a nobility gift from a user without
 * nobility, and a lucky gift from a user with no game coins.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gifts in a room: paid from star beans to the anchor, too little balance, the lucky gift's crit message. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SendGiftTest {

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
    public void sendGiftsToTheAnchor() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        // These are the server's JSON records for the two users. The waits below read the same
        // objects, so they see the server's updates.
        JSONObject ann = host.server.user("10001");
        JSONObject bob = host.server.user("10002");
        // The record count is taken before sending, so exactly one new gift record can be checked.
        int records = host.server.state().getJSONArray("giftRecords").size();

        live.findViewById(R.id.ibtn_live_push_view_gift).performClick();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        View content = panel.getContentView();
        // grid returns null until some grid has items, so this waits for the gift list to load.
        host.runUntil(() -> grid(content) != null, 10000);
        // the sports car, 2000 star beans, to Bob
        grid(content).performItemClick(null, 1, 1);
        content.findViewById(R.id.btn_send).performClick();
        host.runUntil(() -> "3000".equals(ann.getString("starBean")), 5000);
        assertEquals("3000", ann.getString("starBean"));
        assertEquals("2300", bob.getString("starCoin"));
        assertEquals(records + 1, host.server.state().getJSONArray("giftRecords").size());
        // A gift shows in chat as type 1 and carries the gift's item name.
        host.runUntil(() -> chat.getAdapter().getCount() > 0 && last(chat).getMessageType() == 1, 10000);
        assertEquals("Sports car", last(chat).getGiftInfo().getItemName());

        // again and again: 1000 left is too little
        content.findViewById(R.id.btn_send).performClick();
        host.runUntil(() -> "1000".equals(ann.getString("starBean")), 5000);
        // With 1000 left, a 2000 gift fails: a toast asks for a top-up, the balance stays at 1000
        // and a recharge dialog shows.
        content.findViewById(R.id.btn_send).performClick();
        host.runUntil(() -> "Not enough Star Beans. Please top up.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        assertEquals("1000", ann.getString("starBean"));
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertNotNull(recharge);
        assertTrue(recharge.isShowing());
        recharge.dismiss();

        // the lucky gift pays game coins and wins its multiple; after the 5 s combo the crit message is the sender's own
        live.findViewById(R.id.ibtn_live_push_view_gift).performClick();
        // The panel is opened again, so its popup and content are read afresh.
        PopupWindow panel2 = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content2 = panel2.getContentView();
        ((SmartTabLayout) content2.findViewById(R.id.tabs)).getTabAt(1).performClick();
        host.run(300);
        // Position 0 on the second tab is the lucky gift.
        grid(content2).performItemClick(null, 0, 0);
        content2.findViewById(R.id.btn_send).performClick();
        // Game coins end at 3040 after both the cost and the win.
        host.runUntil(() -> "3040".equals(ann.getString("gameCoin")), 5000);
        assertEquals("3040", ann.getString("gameCoin"));
        // Running 6000 outlasts the 5 second combo. After it, the newest chat item is the type 50
        // crit message sent as 10001.
        host.run(6000);
        MsgModel crit = last(chat);
        assertEquals(50, crit.getMessageType());
        assertEquals("10001", crit.getSenderInfo().getId());
    }

    @Test
    public void nobilityGiftWithoutNobilityOpensTheNobilityPage() throws Exception {
        // User 10003 holds 10 star beans and no game coins.
        Activity main = host.startLoggedIn("10003");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        live.findViewById(R.id.ibtn_live_push_view_gift).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        host.runUntil(() -> grid(content) != null, 10000);
        // Position 2 on the first tab is the nobility gift. For this user, sending it opens a
        // dialog and charges nothing.
        grid(content).performItemClick(null, 2, 2);
        content.findViewById(R.id.btn_send).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog noble = ShadowDialog.getLatestDialog();
        // The Become a member button starts a web page at the URL built by getBuyNobleUrl("10003",
        // 0).
        RoomListsTest.withText(noble.getWindow().getDecorView(), "Become a member").performClick();
        android.content.Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UrlConstant.getBuyNobleUrl("10003", 0), web.getStringExtra("JUMP_WEB_VIEW_URL"));
        assertEquals("10", host.server.user("10003").getString("starBean"));
    }

    @Test
    public void tooFewGameCoinsOpenTheRechargeDialog() throws Exception {
        Activity main = host.startLoggedIn("10003");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        live.findViewById(R.id.ibtn_live_push_view_gift).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        host.runUntil(() -> grid(content) != null, 10000);
        // the lucky gift costs game coins, and Cat has none: the server's AC0107
        ((SmartTabLayout) content.findViewById(R.id.tabs)).getTabAt(1).performClick();
        host.run(300);
        grid(content).performItemClick(null, 0, 0);
        content.findViewById(R.id.btn_send).performClick();
        // The server rejects the payment. The app then toasts live_game_gift_pay_error and shows a
        // dialog, and both balances stay unchanged.
        host.runUntil(() -> live.getString(R.string.live_game_gift_pay_error).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(live.getString(R.string.live_game_gift_pay_error), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", host.server.user("10003").getString("gameCoin"));
        assertEquals("10", host.server.user("10003").getString("starBean"));
    }

    /**
     * Returns the newest chat item. Callers wait for a non-empty list before calling it.
     */
    private static MsgModel last(ListView chat) {
        return (MsgModel) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1);
    }

    /** The gift panel's grid of the shown tab (the first grid with items under a view). */
    public static GridView grid(View view) {
        // A GridView matches only when its adapter has items, so empty or unloaded grids are
        // passed over and the search moves on to later children, depth first.
        if (view instanceof GridView && ((GridView) view).getAdapter() != null && ((GridView) view).getAdapter().getCount() > 0) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // A null result means no grid has items yet, which the runUntil callers keep polling on.
        return null;
    }
}
