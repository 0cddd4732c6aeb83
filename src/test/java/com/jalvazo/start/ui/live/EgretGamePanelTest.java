/*
 * Checks that a game room whose panel list names an Egret package ends up with an
 * EgretGameFragment in its full-screen game slot, and that the package was unpacked under the
 * Egret root. The test edits the mock server's state before entering the room, so the room's
 * panels already hold the Egret entry when it loads them. game() then searches the activity's
 * fragments for whatever occupies the full-game container.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.live.egret.EgretGameFragment;
import com.jalvazo.start.ui.live.egret.EgretGameUtils;
import com.jalvazo.start.ui.live.game.OveGameTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;


/** A game room whose full-screen game (web 4) is an Egret package downloaded at the start: it runs on the Egret engine. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EgretGamePanelTest {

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
    public void theDownloadedPackageRunsOnEgret() throws Exception {
        // Replaces room g3's panels before entry; the file checked at the end is expected under
        // ove_1, the code and version given here.
        host.server.state().getJSONObject("gamePanels").put("g3", JSON.parseArray("[{\"webID\": 4, \"url\": \"/h5/games/ove.html\","
                + " \"pannelParam\": {\"engineType\": \"EGRET\", \"code\": \"ove\", \"version\": \"1\"}}]"));
        Activity live = OveGameTest.enterGameRoomPanels(host, "10002", "112233", "10007");
        // Polls for at most ten seconds; on failure the assert below names the fragment actually
        // found, or null.
        host.runUntil(() -> game(live) instanceof EgretGameFragment, 10000);
        assertTrue(String.valueOf(game(live)), game(live) instanceof EgretGameFragment);
        assertTrue(new File(EgretGameUtils.EGRETROOT + "/ove_1/game/index.html").isFile());
    }

    /**
     * Tries each fragment's child manager, then the manager holding it, so the full-game fragment
     * is found whether it sits inside a fragment or beside it; null when neither has one, as
     * before the panels load.
     */
    private static Fragment game(Activity live) {
        for (Fragment fragment : live.getFragmentManager().getFragments()) {
            if (fragment != null && fragment.getChildFragmentManager().findFragmentById(R.id.fl_fullgame) != null) {
                return fragment.getChildFragmentManager().findFragmentById(R.id.fl_fullgame);
            }
            if (fragment != null && fragment.getFragmentManager().findFragmentById(R.id.fl_fullgame) != null) {
                return fragment.getFragmentManager().findFragmentById(R.id.fl_fullgame);
            }
        }
        return null;
    }
}
