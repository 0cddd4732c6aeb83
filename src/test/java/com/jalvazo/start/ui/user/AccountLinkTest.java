/*
 * Checks the deep links to the account and wallet screens, logged in as 10001. open builds a link
 * from the scheme_protocol string, used as both scheme and host, plus a path. It waits for the
 * given screen and asserts it is on top. back finishes that screen and waits until main is on top
 * again, so each link starts from the main screen. An unpaid order o-web2 is seeded before login
 * so the recharge link has an order to pay.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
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

/** The deep links to the account and wallet screens open them with the right extras. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountLinkTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity open(Activity main, String path, Class<? extends Activity> screen) {
        SchemeManager.getInstance().jumpToActivity(main, main.getString(R.string.scheme_protocol) + "://"
                + main.getString(R.string.scheme_protocol) + path);
        Activity top = host.runUntil(screen, 10000);
        assertTrue(path + " " + top, screen.isInstance(top));
        return top;
    }

    private void back(Activity screen, Activity main) {
        screen.finish();
        // Waiting here keeps the next link from being opened while the finished screen is still on
        // top.
        host.runUntil(() -> host.top() == main, 5000);
    }

    @Test
    public void accountAndWalletLinksOpenTheirScreens() throws Exception {
        // Seeded before login, so the order exists by the time the recharge link is handled.
        host.server.state().put("orders", JSON.parseObject("{\"o-web2\":{\"orderId\":\"o-web2\",\"userId\":\"10001\","
                + "\"payMethod\":\"ALIPAY\",\"amount\":\"30\",\"status\":\"UNPAID\"}}"));
        Activity main = host.startLoggedIn("10001");

        Activity bind = open(main, "/phoneBinding", BindPhoneNumberActivity.class);
        // The binding link must open the screen in bind mode for the MOBILE platform.
        assertTrue(bind.getIntent().getBooleanExtra(BindPhoneNumberActivity.IS_BIND, false));
        assertEquals("MOBILE", bind.getIntent().getStringExtra(BindPhoneNumberActivity.OPERATE_PLATFORM));
        back(bind, main);
        back(open(main, "/accountBinding", BindAccountActivity.class), main);
        back(open(main, "/authentication", IdentityVerifyActivity.class), main);
        back(open(main, "/myRoomManager", MyRoomManagerActivity.class), main);
        back(open(main, "/myincome", MyIncomeActivity.class), main);
        back(open(main, "/myxtcurrency", MyXTGoldActivity.class), main);

        // A recharge link with an order: the game-coin tab, and the order paid (unpaid here) with the method given.
        Activity gold = open(main, "/recharge?type=GameCoin&payMethod=ALIPAY&orderId=o-web2", MyXTGoldActivity.class);
        // Item 1 is the second tab, the one type=GameCoin must select.
        assertEquals(1, ((ViewPager) gold.findViewById(R.id.viewpager_gold_tab)).getCurrentItem());
        String failed = gold.getString(R.string.user_gold_recharge_fail);
        // Paying the order ends in the recharge-failed toast, so the test waits for it.
        host.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // Still one order, so the failed payment added none.
        assertEquals(1, host.server.state().getJSONObject("orders").size());
    }
}
