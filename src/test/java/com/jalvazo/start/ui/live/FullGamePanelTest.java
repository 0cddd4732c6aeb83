package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.live.game.OveGameTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A game room whose game is a full-screen web panel (web 4). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FullGamePanelTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static String loaded(View view) {
        if (view instanceof WebView) {
            return shadowOf((WebView) view).getLastLoadedUrl();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String url = loaded(((ViewGroup) view).getChildAt(i));
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    @Test
    public void theFullScreenGameLoadsItsAddress() throws Exception {
        host.server.state().getJSONObject("gamePanels").put("g3",
                JSON.parseArray("[{\"webID\": 4, \"url\": \"/h5/games/dice.html\", \"pannelParam\": {\"engineType\": \"WEB\"}}]"));
        Activity live = OveGameTest.enterGameRoomPanels(host, "10002", "112233", "10007");
        String query = "lId=" + host.server.state().getJSONObject("gameRooms").getJSONObject("112233").getString("liveRoomId")
                + "&anchorId=10007&userId=10002";
        host.runUntil(() -> loaded(live.findViewById(R.id.fl_fullgame)) != null, 5000);
        assertEquals(host.server.baseUrl("h5") + "/games/dice.html?densityDpi=160&screenMode=vertical&" + query,
                loaded(live.findViewById(R.id.fl_fullgame)));
    }
}
