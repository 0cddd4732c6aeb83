/*
 * Tests recharging from inside anchor 10002's room as user 10001. Tapping the balance in the gift
 * panel opens a recharge dialog. Picking a payment option there creates an order that the server
 * leaves unpaid, so the star beans stay the same. A quickCharge deep link then opens an exchange
 * dialog that converts all game coins to star beans. The order is read through
 * WalletTest.firstOrder.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.user.WalletTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Recharge in a room: from the gift panel's balance a star-bean order that stays unpaid; exchanging all game coins. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomRechargeTest {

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
    public void rechargeStaysUnpaidAndExchangeMovesBalances() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        host.run(1000);

        live.findViewById(R.id.ibtn_live_push_view_gift).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The balance text in the gift popup opens the recharge dialog.
        content.findViewById(R.id.tv_gift_account_residual).performClick();
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertTrue(recharge.isShowing());
        View bbnpay = recharge.findViewById(R.id.iv_bbn_pay);
        // The payment option becomes visible only after the dialog loads, so its visibility is
        // awaited before the click.
        host.runUntil(() -> bbnpay.getVisibility() == View.VISIBLE, 5000);
        bbnpay.performClick();
        // The order read through WalletTest.firstOrder must carry the chosen pay method and stay
        // UNPAID.
        JSONObject order = WalletTest.firstOrder(host, 5000);
        assertEquals("BBNPAY", order.getString("payMethod"));
        assertEquals("UNPAID", order.getString("status"));
        host.run(500);
        // Because the order is unpaid, the balance stays at 5000.
        assertEquals("5000", host.server.user("10001").getString("starBean"));
        recharge.dismiss();

        // all 3000 game coins to 300 star beans
        SchemeManager.getInstance().jumpToActivity(live, "startlive://startlive/quickCharge?chargeType=exchange");
        Dialog exchange = ShadowDialog.getLatestDialog();
        host.run(1500);
        // Exchanging 3000 game coins at ten to one adds 300 star beans. The star beans go from
        // 5000 to 5300 and the game coins drop to 0.
        exchange.findViewById(R.id.iv_duihuan).performClick();
        host.runUntil(() -> "5300".equals(host.server.user("10001").getString("starBean")), 5000);
        assertEquals("5300", host.server.user("10001").getString("starBean"));
        assertEquals("0", host.server.user("10001").getString("gameCoin"));
    }
}
