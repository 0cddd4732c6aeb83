package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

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

import java.io.InputStream;
import java.net.URL;

/** A password game room seen by a viewer (a JVM of its own: a second app start in one JVM meets the first one's saved ad). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameRoomViewerTest {

    private static final String LINK = "startlive://startlive/gameRoom?password=246810";

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private JSONObject room() {
        return host.server.state().getJSONObject("gameRooms").getJSONObject("246810");
    }

    /** A user enters the room from his own phone. */
    private void enterFromPhone(String userId) throws Exception {
        try (InputStream in = new URL(host.server.baseUrl("api") + "/gameRoom/enter-game-room-by-password?password=246810&token="
                + host.server.issueToken(userId)).openStream()) {
            assertTrue(new String(in.readAllBytes()).contains("\"code\":\"0\""));
        }
    }

    /**
     * A viewer enters after another viewer (his phone) and sees him and the count, plays the owner's
     * stream once the owner (another phone) enters, leaves, and enters again to the game.
     */
    @Test
    public void viewerPullsOwnersStreamThenLeaves() throws Exception {
        Activity main = host.startLoggedIn("10002");
        enterFromPhone("10003");
        SchemeManager.getInstance().jumpToActivity(main, LINK);
        Activity live = host.runUntil(LiveActivity.class, 10000);
        host.runUntil(() -> room().getJSONArray("audience") != null && room().getJSONArray("audience").contains("10002"), 10000);
        assertFalse(((LiveActivity) live).hasStream());
        RecyclerView joined = live.findViewById(R.id.recyclerview_live_join_user);
        TextView online = live.findViewById(R.id.tv_live_view_online);
        host.runUntil(() -> joined.getAdapter().getItemCount() == 2 && "2 online".equals(online.getText().toString()), 5000);
        assertEquals(2, joined.getAdapter().getItemCount());
        assertEquals("2 online", online.getText().toString());

        enterFromPhone("10004");
        // The owner's phone is in the room's chat room.
        host.server.roomEntered("gr246810", "10004");
        host.runUntil(((LiveActivity) live)::hasStream, 10000);
        assertTrue(((LiveActivity) live).hasStream());

        live.findViewById(R.id.ibtn_live_close).performClick();
        host.runUntil(() -> !room().getJSONArray("audience").contains("10002"), 10000);
        assertFalse(room().getJSONArray("audience").contains("10002"));
        assertFalse(host.top() instanceof LiveActivity);

        // Entering again after the game opened: the room's panels show the game.
        SchemeManager.getInstance().jumpToActivity(host.top(), LINK);
        Activity again = host.runUntil(LiveActivity.class, 10000);
        host.runUntil(() -> again.findViewById(R.id.game_layout) != null && again.findViewById(R.id.game_layout).isShown(), 10000);
        assertTrue(again.findViewById(R.id.game_layout).isShown());
    }
}
