/*
 * Tests the stealth settings of a gift sender, user 10002, against the server's gift records,
 * star-bean balance and "contribStealth" state. The test seeds two gift records, opens the stealth
 * page from Settings, and checks the live-stealth entry's web link. It then toggles the per-anchor
 * switches in the contribution list, and after each toggle polls the server to see whether the
 * balance and the hidden list changed. The toggles depend on order: the first one leaves too
 * little balance for the second.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Stealth settings: the live-stealth page, and hiding from the contribution lists of the anchors one has sent gifts to. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StealthTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        UserCenterTest.inviteCodeRoute(host);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void hidesFromAnAnchorsListAtTheServersPrice() throws Exception {
        // Bob (800 star beans) has sent gifts to Ann and Dan.
        host.server.state().put("giftRecords", JSON.parseArray("[{\"senderId\":\"10002\",\"receiverId\":\"10001\",\"value\":100,\"time\":1},"
                + "{\"senderId\":\"10002\",\"receiverId\":\"10004\",\"value\":50,\"time\":2}]"));
        Activity main = UserCenterTest.openUserCenter(host, "10002");
        main.findViewById(R.id.iv_settings).performClick();
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.viewWithText(settings, settings.getString(R.string.setting_stealth)).performClick();
        Activity stealth = host.runUntil(UserStealthSettingsActivity.class, 10000);
        // Waits for the buy text to appear, which shows the stealth page has loaded.
        host.runUntil(() -> AppHost.visibleTexts(stealth).contains(stealth.getString(R.string.user_setting_live_stealth_buy)), 10000);
        assertTrue(AppHost.visibleTexts(stealth).contains(stealth.getString(R.string.user_setting_live_stealth_buy)));

        Activity web = UserCenterTest.opens(host, stealth.findViewById(R.id.live_setting), WebActivity.class);
        // The live entry opens a web screen whose JUMP_WEB_VIEW_URL extra must be
        // URL_LIVE_STEALTH.
        assertEquals(UrlConstant.URL_LIVE_STEALTH, web.getIntent().getStringExtra("JUMP_WEB_VIEW_URL"));

        stealth.findViewById(R.id.contribution_setting).performClick();
        Activity list = host.runUntil(ContributionStealthListActivity.class, 10000);
        RecyclerView anchors = list.findViewById(R.id.list);
        // Waits until both rows are laid out, since the switches are then reached by child index.
        host.runUntil(() -> anchors.getChildCount() == 2, 10000);
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).containsAll(java.util.Arrays.asList("Ann", "Dan")));

        // Hiding from Ann costs the server's price, 500 of Bob's 800.
        ((CompoundButton) anchors.getChildAt(0).findViewById(R.id.open_switch)).performClick();
        // The server stores starBean as a string, so the poll compares with "300": 800 minus the
        // 500 price.
        host.runUntil(() -> "300".equals(host.server.user("10002").getString("starBean")), 10000);
        // contribStealth is keyed by sender and lists the receivers hidden from.
        assertEquals("[\"10001\"]", host.server.state().getJSONObject("contribStealth").getJSONArray("10002").toJSONString());

        // Hiding from Dan too is more than is left.
        ((CompoundButton) anchors.getChildAt(1).findViewById(R.id.open_switch)).performClick();
        host.runUntil(() -> "not enough balance".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("not enough balance", ShadowToast.getTextOfLatestToast());
        // A second hide would cost another 500 against 300 left, so it is refused and the balance
        // stays unchanged.
        assertEquals("300", host.server.user("10002").getString("starBean"));

        // Shown to Ann again: free.
        ((CompoundButton) anchors.getChildAt(0).findViewById(R.id.open_switch)).performClick();
        // Turning the switch off empties the hidden list, and the balance stays at 300.
        host.runUntil(() -> host.server.state().getJSONObject("contribStealth").getJSONArray("10002").isEmpty(), 10000);
        assertEquals("300", host.server.user("10002").getString("starBean"));
    }
}
