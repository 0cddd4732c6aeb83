/*
 * Checks that sharing a password game room hands its password to the share screen. A user enters
 * room 246810 by deep link, opens the share popup and taps its share_wexin entry. A
 * GoLiveTest.Created callback registered beforehand collects each ShareActivity as it is created.
 * The first one's intent must carry business type "gameroom" and the password as its id.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.share.ShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Sharing a password game room shares its password. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameRoomShareTest {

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
    public void aGameRoomSharesItsPassword() throws Exception {
        Activity main = host.startLoggedIn("10002");
        List<Activity> shares = new ArrayList<>();
        // Registered before any navigation, so the ShareActivity's creation cannot be missed.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new GoLiveTest.Created(ShareActivity.class, shares));
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/gameRoom?password=246810");
        Activity live = host.runUntil(LiveActivity.class, 10000);
        // Waits for the share button to be shown, since it appears only after the room has loaded.
        host.runUntil(() -> live.findViewById(R.id.ibtn_live_push_view_share).isShown(), 10000);
        live.findViewById(R.id.ibtn_live_push_view_share).performClick();
        host.run(300);
        // The share menu is a PopupWindow, not a dialog, so it is read from the application's
        // shadow.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.share_wexin).performClick();
        host.runUntil(() -> !shares.isEmpty(), 5000);
        assertFalse(shares.isEmpty());
        assertEquals("gameroom", shares.get(0).getIntent().getStringExtra("businesstype"));
        assertEquals("246810", shares.get(0).getIntent().getStringExtra("id"));
    }
}
