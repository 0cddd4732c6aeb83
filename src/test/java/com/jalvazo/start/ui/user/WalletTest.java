/*
 * Drives the wallet screens end to end under Robolectric, against the server held by AppHost. Each
 * test opens the user center for one user id and clicks through to a wallet screen. It then checks
 * both the server's stored user or order record and what the screen or the latest toast shows. The
 * app works asynchronously, so every check first waits with host.runUntil on a condition and a
 * timeout, then asserts the same value. A new AppHost is built before each test and stopped after
 * it, so no test reuses another's host or server.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.user.model.GameGoodsItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** The wallet: recharge (ends unpaid), star beans to game coins and back, star coins to star beans. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The first order that the server takes, once it is in the server's order table (which the server makes just before it). */
    public static JSONObject firstOrder(AppHost host, long timeoutMs) {
        // Waits on both null and empty, because the orders table can exist before any order has
        // been put in it.
        host.runUntil(() -> {
            JSONObject orders = host.server.state().getJSONObject("orders");
            return orders != null && !orders.isEmpty();
        }, timeoutMs);
        // Takes whichever value the map iterates first; each test here places one order, so that
        // is the only one.
        return (JSONObject) host.server.state().getJSONObject("orders").values().iterator().next();
    }

    /** The goods list of one tab of the recharge screen, once the server's goods are in it. */
    private ListView goodsList(Activity gold, boolean gameCoins) {
        ViewPager pager = gold.findViewById(R.id.viewpager_gold_tab);
        // A one-element array lets the polling lambda hand back its result, since a lambda may
        // only capture effectively final locals.
        ListView[] found = new ListView[1];
        host.runUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The cast fails if a pager child is not a ListView; the wrapped adapter holds the
                // goods without any header rows.
                ListView list = (ListView) pager.getChildAt(i);
                HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
                // instanceof binds tighter than ==, so this reads (first item is a GameGoodsItem)
                // == gameCoins. True picks the game-coin tab and false the other tab. Skipping
                // empty lists is what makes the wait last until the server's goods arrive. If
                // several children match, the last one wins.
                if (adapter.getWrappedAdapter().getCount() > 0
                        && adapter.getWrappedAdapter().getItem(0) instanceof GameGoodsItem == gameCoins) {
                    found[0] = list;
                }
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    @Test
    public void rechargeEndsUnpaidWithTheOrderKept() throws Exception {
        Activity main = UserCenterTest.openUserCenter(host, "10001");
        main.findViewById(R.id.ll_user_center_xingdou).performClick();
        Activity gold = host.runUntil(MyXTGoldActivity.class, 10000);
        ListView list = goodsList(gold, false);
        // Position 0 with no header offset is the first goods row of this tab, asserted below as
        // g6. No payment dialog is answered here, yet the order records ALIPAY.
        list.performItemClick(null, 0, 0);
        JSONObject order = firstOrder(host, 10000);
        assertEquals("g6", order.getString("goodsId"));
        assertEquals("ALIPAY", order.getString("payMethod"));
        assertEquals("UNPAID", order.getString("status"));
        // The failure toast is the expected end of this flow, allowed up to 20 seconds, and the
        // server balance must stay at 5000.
        String failed = gold.getString(R.string.user_gold_recharge_fail);
        host.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals("5000", host.server.user("10001").getString("starBean"));
    }

    @Test
    public void aWeChatPaymentThatSucceedsRefreshesTheBalance() throws Exception {
        Activity main = UserCenterTest.openUserCenter(host, "10001");
        // WeChat is installed on this phone.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        // Registers a package of that name with Robolectric's package manager, so the app finds
        // WeChat installed.
        weChat.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(main.getPackageManager()).installPackage(weChat);
        main.findViewById(R.id.ll_user_center_xingdou).performClick();
        Activity gold = host.runUntil(MyXTGoldActivity.class, 10000);
        // Second goods row of the recharge tab; the dialog that follows offers the payment
        // methods.
        goodsList(gold, false).performItemClick(null, 1, 1);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_wei_xin_pay).performClick();
        JSONObject order = firstOrder(host, 10000);
        assertEquals("WEIXIN", order.getString("payMethod"));
        // Lets the host run for 500 ms to show that the server balance does not move while the
        // order is unpaid.
        host.run(500);
        assertEquals("5000", host.server.user("10001").getString("starBean"));

        // Test-only: the payment completes, as WeChat and the pay service would report it.
        order.put("status", "PAID");
        // The test writes the new balance of 5300 itself, so the screen later showing 5300 proves
        // it reloaded from the server.
        host.server.user("10001").put("starBean", "5300");
        // Starts the app's WXPayEntryActivity with the extras it reads as a pay response, with an
        // errcode of 0.
        gold.startActivity(new Intent(gold, com.jalvazo.start.wxapi.WXPayEntryActivity.class)
                .putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0));
        String paid = gold.getString(R.string.user_gold_recharge_success);
        host.runUntil(() -> paid.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(paid, ShadowToast.getTextOfLatestToast());
        host.runUntil(() -> AppHost.visibleTexts(gold).contains("5300"), 10000);
        assertTrue(AppHost.visibleTexts(gold).toString(), AppHost.visibleTexts(gold).contains("5300"));
    }

    @Test
    public void starBeansBecomeGameCoinsAndBack() throws Exception {
        Activity main = UserCenterTest.openUserCenter(host, "10001");
        main.findViewById(R.id.ll_user_center_youxibi_).performClick();
        Activity gold = host.runUntil(MyXTGoldActivity.class, 10000);
        // Counts the local refresh broadcasts, so each exchange can wait for its own refresh: 1
        // after the first exchange, 2 after the second.
        AtomicInteger refreshes = new AtomicInteger();
        LocalBroadcastManager.getInstance(gold).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.incrementAndGet();
            }
        }, new IntentFilter("action_notify_gamecoinrefresh"));

        ListView list = goodsList(gold, true);
        // ListView positions count header rows, so getHeaderViewsCount() is always the first goods
        // row, whatever headers are present.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        ProfileEditTest.confirmDialog(host);
        host.runUntil(() -> refreshes.get() == 1, 10000);
        // Asserted after the first refresh: 5000 beans less 100 leaves 4900, and game coins now
        // read 4000.
        assertEquals("4900", host.server.user("10001").getString("starBean"));
        assertEquals("4000", host.server.user("10001").getString("gameCoin"));
        host.runUntil(() -> AppHost.visibleTexts(gold).contains("4900") && AppHost.visibleTexts(gold).contains("4000"), 10000);
        assertTrue(AppHost.visibleTexts(gold).toString(), AppHost.visibleTexts(gold).contains("4000"));

        // "Exchange all": the game coins that make whole star beans go back.
        host.runUntil(() -> list.getHeaderViewsCount() == 1, 10000);
        list.getAdapter().getView(0, null, list).performClick();
        ProfileEditTest.confirmDialog(host);
        host.runUntil(() -> refreshes.get() == 2, 10000);
        // 4900 + 400 = 5300 with game coins back at 0, so the 4000 game coins came back as 400
        // star beans.
        assertEquals("5300", host.server.user("10001").getString("starBean"));
        assertEquals("0", host.server.user("10001").getString("gameCoin"));
    }

    @Test
    public void tooFewStarBeansForGameCoinsGetTheServersMessage() throws Exception {
        // User 10003 holds 10 star beans, too few for the first game-coin item. The server
        // refuses, its message text becomes the toast, and the balance stays unchanged.
        Activity main = UserCenterTest.openUserCenter(host, "10003");
        main.findViewById(R.id.ll_user_center_youxibi_).performClick();
        Activity gold = host.runUntil(MyXTGoldActivity.class, 10000);
        ListView list = goodsList(gold, true);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        ProfileEditTest.confirmDialog(host);
        host.runUntil(() -> "not enough balance".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("not enough balance", ShadowToast.getTextOfLatestToast());
        assertEquals("10", host.server.user("10003").getString("starBean"));
    }

    @Test
    public void starCoinsBecomeStarBeansFromIncome() throws Exception {
        Activity main = UserCenterTest.openUserCenter(host, "10002");
        android.support.v7.widget.RecyclerView grid = main.findViewById(R.id.actions);
        // findViewByPosition gives null until the item has been laid out, so the test scrolls to
        // it and waits before clicking.
        grid.scrollToPosition(3);
        host.runUntil(() -> grid.getLayoutManager().findViewByPosition(3) != null, 3000);
        grid.getLayoutManager().findViewByPosition(3).performClick();
        Activity income = host.runUntil(MyIncomeActivity.class, 10000);
        // 300 is the star-coin figure before any exchange.
        host.runUntil(() -> AppHost.visibleTexts(income).contains("300"), 10000);
        assertTrue(AppHost.visibleTexts(income).toString(), AppHost.visibleTexts(income).contains("300"));
        AppHost.viewWithText(income, income.getString(R.string.activity_user_exchange)).performClick();
        Activity exchange = host.runUntil(MyExchangeCurrencyActivity.class, 10000);
        ListView goods = exchange.findViewById(R.id.lv_my_exchange_gold_list);
        // Waits until both goods have loaded: position 0 is exchanged next, and position 1 is the
        // one too large.
        host.runUntil(() -> goods.getAdapter().getCount() == 2, 10000);
        goods.performItemClick(null, 0, 0);
        // 300 - 200 = 100 star coins taken by the first item, which leaves the user with 900 star
        // beans.
        host.runUntil(() -> "200".equals(host.server.user("10002").getString("starCoin")), 10000);
        assertEquals("900", host.server.user("10002").getString("starBean"));
        host.runUntil(() -> AppHost.visibleTexts(exchange).contains("200"), 10000);
        assertTrue(AppHost.visibleTexts(exchange).toString(), AppHost.visibleTexts(exchange).contains("200"));

        // 1000 star coins is more than Bob has left.
        goods.performItemClick(null, 1, 0);
        host.runUntil(() -> "not enough balance".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("200", host.server.user("10002").getString("starCoin"));

        // Closing the exchange screen returns to income, which must show the new 200 rather than
        // the 300 it loaded first.
        exchange.finish();
        host.runUntil(() -> AppHost.visibleTexts(income).contains("200"), 10000);
        assertTrue(AppHost.visibleTexts(income).toString(), AppHost.visibleTexts(income).contains("200"));

        // Withdrawing goes through the public WeChat account: its name copied, WeChat (not installed here) tried.
        AppHost.viewWithText(income, income.getString(R.string.user_income_withdraw)).performClick();
        Activity withdraw = host.runUntil(WithdrawActivity.class, 10000);
        // Opens a dialog whose text must be the subscription string; confirming it copies the
        // public-account name to the clipboard.
        withdraw.findViewById(R.id.tv_xingtong).performClick();
        assertEquals(withdraw.getString(R.string.wx_subscription), ProfileEditTest.latestDialog().tvNormalDialogText.getText().toString());
        ProfileEditTest.confirmDialog(host);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) withdraw.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(withdraw.getString(R.string.wx_public_number), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The withdraw screen must still be on top afterwards; the top activity is printed if the
        // check fails.
        assertTrue(String.valueOf(host.top()), host.top() == withdraw);
    }
}
