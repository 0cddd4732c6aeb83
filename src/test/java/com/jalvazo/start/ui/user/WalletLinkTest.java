/*
 * Tests two wallet deep links against the server's "orders" state: paying an order that is already
 * stored, and depositing a custom amount from the shop wallet dialog. The open helper builds each
 * link from the app's scheme resource. waitForToast polls for an exact toast text and then asserts
 * it, so a timeout fails with the expected and actual text. Both flows end with the recharge-fail
 * toast and an order still marked UNPAID.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet's deep links: paying a web page's order, and the shop wallet deposit. Both end unpaid here. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletLinkTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void open(Activity main, String path) {
        // The scheme_protocol string is used as both scheme and host, with the path appended.
        SchemeManager.getInstance().jumpToActivity(main, main.getString(R.string.scheme_protocol) + "://"
                + main.getString(R.string.scheme_protocol) + path);
        host.run(300);
    }

    /**
     * Allows up to 20 seconds, since payment runs through several server round trips before the
     * toast appears.
     */
    private void waitForToast(String text) {
        host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWebPagesOrderIsLookedUpAndEndsUnpaid() throws Exception {
        // The order a shop web page placed for Ann.
        host.server.state().put("orders", JSON.parseObject("{\"o-web1\":{\"orderId\":\"o-web1\",\"userId\":\"10001\","
                + "\"payMethod\":\"ALIPAY\",\"amount\":\"12\",\"status\":\"UNPAID\"}}"));
        Activity main = host.startLoggedIn("10001");
        open(main, "/webPay?orderId=o-web1&payMethod=ALIPAY");
        waitForToast(main.getString(R.string.user_gold_recharge_fail));
        // Paying an existing order must not create a second entry; the map still holds one.
        assertEquals(1, host.server.state().getJSONObject("orders").size());
        assertEquals("UNPAID", host.server.state().getJSONObject("orders").getJSONObject("o-web1").getString("status"));
    }

    @Test
    public void shopWalletDepositRefusesABadAmountAndEndsUnpaid() throws Exception {
        Activity main = host.startLoggedIn("10001");
        open(main, "/mallCharge");
        // This link shows a dialog rather than a new activity, so the dialog is taken from
        // ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView goods = dialog.findViewById(R.id.horscrollview);
        // Waits both for three items and for three laid-out children, because the custom amount is
        // read from child 2.
        host.runUntil(() -> goods.getAdapter().getItemCount() == 3 && goods.getChildCount() == 3, 10000);
        host.runUntil(() -> dialogTexts(dialog).contains(main.getString(R.string.my_wallet_balance, "25")), 10000);
        assertTrue(dialogTexts(dialog).toString(), dialogTexts(dialog).contains(main.getString(R.string.my_wallet_balance, "25")));

        // The custom amount: not a positive whole number is refused.
        EditText custom = ((com.jalvazo.start.databinding.WalletRechargeItemBinding) android.databinding.DataBindingUtil.getBinding(goods.getChildAt(2))).editDeposit;
        long now = SystemClock.uptimeMillis();
        // A touch-down is sent to the custom field before typing, as a finger tap would.
        custom.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        custom.setText("12a");
        dialog.findViewById(R.id.iv_ali_pay).performClick();
        // "12a" is refused at once on the click, before any server call.
        assertEquals(main.getString(R.string.recharge_amount_contain_un_number), ShadowToast.getTextOfLatestToast());
        custom.setText("0");
        // Both refusals show the same text, so the toasts are cleared first; otherwise the old
        // toast would satisfy the next assertion.
        ShadowToast.reset();
        dialog.findViewById(R.id.iv_ali_pay).performClick();
        assertEquals(main.getString(R.string.recharge_amount_contain_un_number), ShadowToast.getTextOfLatestToast());
        host.run(300);
        // Refused amounts never reach the server, so the state still has no "orders" key.
        assertEquals(null, host.server.state().getJSONObject("orders"));

        custom.setText("20");
        dialog.findViewById(R.id.iv_ali_pay).performClick();
        waitForToast(main.getString(R.string.user_gold_recharge_fail));
        // Takes the only order in the map; its id is generated, so it is not looked up by key.
        JSONObject order = (JSONObject) host.server.state().getJSONObject("orders").values().iterator().next();
        assertEquals("20", order.getString("amount"));
        assertEquals("ALIPAY", order.getString("payMethod"));
        assertEquals("UNPAID", order.getString("status"));
    }

    /**
     * Collects the text of every TextView in the dialog's window, EditText included, whether
     * visible or not.
     */
    private static java.util.List<String> dialogTexts(Dialog dialog) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Walks the view tree depth first, adding each view's own text before its children's.
     */
    private static void collect(android.view.View view, java.util.List<String> texts) {
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
