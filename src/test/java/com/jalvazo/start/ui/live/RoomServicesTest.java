/*
 * Checks three room entry points for user 10001 in anchor 10002's room. The value-added service
 * dialog must list two columns. The parking popup's buy-mount link must start a web page at the
 * mount shop URL. The shop button must show a popup of its own. Dialogs are read from ShadowDialog
 * and popups from the application shadow's latest popup window.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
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

/** Value-added services, the parking lot with "buy mount", and the shop popup of a room. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomServicesTest {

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
    public void servicesParkAndShop() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        host.run(1000);

        live.findViewById(R.id.ibtn_value_added_service).performClick();
        Dialog services = ShadowDialog.getLatestDialog();
        RecyclerView columns = services.findViewById(R.id.rcyv_privilege);
        // The privilege list fills after it loads, and 2 items are expected.
        host.runUntil(() -> columns.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, columns.getAdapter().getItemCount());
        services.dismiss();

        live.findViewById(R.id.ibtn_live_park_icon).performClick();
        PopupWindow park = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(park.isShowing());
        // Runs 1000 after the parking popup shows and before the buy link is clicked.
        host.run(1000);
        park.getContentView().findViewById(R.id.tv_buy_mount).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent carries the mount shop URL under JUMP_WEB_VIEW_URL.
        assertEquals(UrlConstant.URL_HOME_MOUNT_SHOP, web.getStringExtra("JUMP_WEB_VIEW_URL"));
        park.dismiss();

        live.findViewById(R.id.ibtn_live_shop_icon).performClick();
        PopupWindow shop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Checking shop != park makes sure the latest popup is a new one, not the parking popup
        // dismissed above.
        assertTrue(shop != park && shop.isShowing());
    }
}
