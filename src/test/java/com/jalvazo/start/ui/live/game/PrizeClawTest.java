package com.jalvazo.start.ui.live.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The prize claw in a password game room, against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrizeClawTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private long coins() {
        synchronized (host.server.state()) {
            return host.server.user("10002").getLongValue("gameCoin");
        }
    }

    /**
     * The hook dropped with the first chip is a bet of 10 coins; a caught prize (all of odds 2
     * here, caught on every second try at it) pays 20.
     */
    @Test
    public void dropTheHook() throws Exception {
        host.server.state().getJSONObject("prizeClaw").put("items", JSON.parseArray("[{\"odds\": 200, \"num\": 6}]"));
        Activity live = OveGameTest.enterGameRoom(host, "10002", "135790", "10006");
        TextView balance = live.findViewById(R.id.gamecoin);
        host.runUntil(() -> "500".equals(balance.getText().toString()), 5000);
        assertEquals("500", balance.getText().toString());
        // One bet takes 10 and, when the prize is caught, pays 20 back at once.
        boolean won = false;
        for (int i = 0; i < 6 && !won; i++) {
            long before = coins();
            host.runUntil(() -> live.findViewById(R.id.prizeclaw_start).isEnabled(), 10000);
            live.findViewById(R.id.prizeclaw_start).performClick();
            host.runUntil(() -> coins() != before, 6000);
            won = coins() == before + 10;
            assertTrue(before + " " + coins(), won || coins() == before - 10);
        }
        assertTrue("a prize caught", won);
        long end = coins();
        // The coins fly to the balance in the view's own drawing, so frames are drawn as a screen would.
        Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        host.runUntil(() -> {
            for (int frame = 0; frame < 10; frame++) {
                live.getWindow().getDecorView().draw(screen);
            }
            return String.valueOf(end).equals(balance.getText().toString());
        }, 15000);
        assertEquals(String.valueOf(end), balance.getText().toString());
    }
}
