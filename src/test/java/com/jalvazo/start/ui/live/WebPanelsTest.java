/*
 * Checks the web panels a room opens by collecting WebViews from view trees and reading each one's
 * last loaded address from its Robolectric shadow. One test enters a password game room and
 * compares the addresses of the bottom game, activity slot 8 and floating panel with the h5 base
 * plus the room query. It then toggles the floating panel with the game button. The other test
 * enters 10004's room and waits for its rank panel.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.live.game.OveGameTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** The web panels that the game control opens in a room (NIM 19): a bottom web game, the floating web, activity web 8. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebPanelsTest {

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
     * A WebView is itself a ViewGroup, so it is added without descending into it; other groups are
     * searched through all their children.
     */
    private static void webViews(View view, List<WebView> into) {
        if (view instanceof WebView) {
            into.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The addresses loaded by the web views under a view. */
    private static List<String> loaded(View root) {
        List<WebView> views = new ArrayList<>();
        webViews(root, views);
        List<String> urls = new ArrayList<>();
        for (WebView view : views) {
            // The shadow keeps only the latest loadUrl address, so a view that loaded twice
            // reports the second one.
            urls.add(shadowOf(view).getLastLoadedUrl());
        }
        return urls;
    }

    /** The addresses of the web views shown in any window. */
    private static List<String> shownWebs() {
        List<WebView> views = new ArrayList<>();
        // Walks the root of every window, dialogs and popups included, so the floating web is
        // found whichever window holds it.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            webViews(WindowManagerGlobal.getInstance().getRootView(name), views);
        }
        List<String> urls = new ArrayList<>();
        for (WebView view : views) {
            // Only shown web views count, so hiding the floating panel drops its address from the
            // result.
            if (view.isShown()) {
                urls.add(shadowOf(view).getLastLoadedUrl());
            }
        }
        return urls;
    }

    @Test
    public void gameControlOpensPanels() throws Exception {
        Activity live = OveGameTest.enterGameRoomPanels(host, "10002", "112233", "10007");
        String h5 = host.server.baseUrl("h5");
        // Builds the query from game room 112233's live room id, anchor 10007 and viewer 10002. A
        // liveRoomId of 20001, for example, gives lId=20001&anchorId=10007&userId=10002.
        String query = "lId=" + host.server.state().getJSONObject("gameRooms").getJSONObject("112233").getString("liveRoomId")
                + "&anchorId=10007&userId=10002";
        // Each loads its address on the server's h5 base with the query the code adds.
        assertEquals("[" + h5 + "/games/dice.html?densityDpi=160&screenMode=vertical&" + query + "]",
                loaded(live.findViewById(R.id.fl_bottom_game)).toString());
        assertEquals("[" + h5 + "/act/rank.html?densityDpi=160&screenMode=vertical&" + query + "]",
                loaded(live.findViewById(R.id.fl_activityinfo_content8)).toString());
        String floating = h5 + "/act/lucky.html?densityDpi=160&screenMode=vertical&" + query;
        assertTrue(shownWebs().contains(floating));

        // The game button toggles the panel shown last (the floating web).
        live.findViewById(R.id.ibtn_live_game_view).performClick();
        host.run(500);
        assertFalse(shownWebs().contains(floating));
        live.findViewById(R.id.ibtn_live_game_view).performClick();
        host.run(500);
        assertTrue(shownWebs().contains(floating));
    }

    @Test
    public void enteringARoomOpensItsPanel() throws Exception {
        Activity main = host.startLoggedIn("10001");
        com.jalvazo.start.manager.SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10004");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        String rank = "[" + host.server.baseUrl("h5") + "/act/rank.html?densityDpi=160&screenMode=vertical&lId=20002&anchorId=10004&userId=10001]";
        // The rank panel loads some time after entry, so its list's string form is polled for up
        // to 15 s.
        host.runUntil(() -> rank.equals(loaded(live.findViewById(R.id.fl_activityinfo_content8)).toString()), 15000);
        assertEquals(rank, loaded(live.findViewById(R.id.fl_activityinfo_content8)).toString());
    }
}
