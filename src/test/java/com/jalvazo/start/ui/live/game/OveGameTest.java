package com.jalvazo.start.ui.live.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.LiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** Dragon treasure (OVE) in a password game room, against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OveGameTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Enters room 246810 as a viewer; the owner's phone then enters and the game control opens the game. */
    static Activity enterGameRoom(AppHost host, String userId, String password, String ownerId) throws Exception {
        Activity live = enterGameRoomPanels(host, userId, password, ownerId);
        host.runUntil(() -> shown(live.findViewById(R.id.game_layout)), 15000);
        assertTrue("game shown", shown(live.findViewById(R.id.game_layout)));
        return live;
    }

    /** Enters a game room as a viewer; the owner's phone then enters (and its chat room) and the game control opens the room's panels. */
    public static Activity enterGameRoomPanels(AppHost host, String userId, String password, String ownerId) throws Exception {
        Activity main = host.startLoggedIn(userId);
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/gameRoom?password=" + password);
        Activity live = host.runUntil(LiveActivity.class, 10000);
        host.runUntil(() -> host.server.state().getJSONObject("gameRooms").getJSONObject(password).containsKey("liveRoomId"), 10000);
        host.run(1000);
        try (InputStream in = new URL(host.server.baseUrl("api") + "/gameRoom/enter-game-room-by-password?password="
                + password + "&token=" + host.server.issueToken(ownerId)).openStream()) {
            in.readAllBytes();
        }
        host.server.roomEntered(host.server.state().getJSONObject("gameRooms").getJSONObject(password).getString("chatRoomId"), ownerId);
        host.run(3000);
        return live;
    }

    static boolean shown(View view) {
        return view != null && view.isShown();
    }

    private long coins(String userId) {
        return host.server.user(userId).getLongValue("gameCoin");
    }

    private static int waybillRows(Activity live) {
        ListView list = live.findViewById(R.id.list);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void bet(Activity live) {
        host.runUntil(() -> "Betting".equals(text(live, R.id.time_status)), 15000);
        live.findViewById(R.id.btn_money1).performClick();
        live.findViewById(R.id.right_shuang).performClick();
    }

    /**
     * A bet of the first chip on each side takes 10 coins each; the round's result pays the
     * winning side its stake times the odds on screen (nothing on a tie), and the balance on
     * screen follows the server's. A lost connection is made again and the game goes on.
     */
    @Test
    public void betAndRoundResult() throws Exception {
        Activity live = enterGameRoom(host, "10002", "246810", "10004");
        assertEquals("500", text(live, R.id.gamecoin));
        bet(live);
        live.findViewById(R.id.right_dan).performClick();
        host.runUntil(() -> coins("10002") == 480, 5000);
        assertEquals(480, coins("10002"));
        host.runUntil(() -> "480".equals(text(live, R.id.gamecoin)), 5000);
        assertEquals("10", text(live, R.id.user_shuang_bet));
        long win = Math.round(10 * Double.parseDouble(text(live, R.id.peilv_double).substring(1)));

        host.runUntil(() -> "0".equals(text(live, R.id.user_shuang_bet)), 20000);
        long after = coins("10002");
        assertTrue(String.valueOf(after), after == 480 + win || after == 480);
        host.runUntil(() -> String.valueOf(after).equals(text(live, R.id.gamecoin)), 5000);
        assertEquals(String.valueOf(after), text(live, R.id.gamecoin));

        // The waybill lists the rounds' results.
        live.findViewById(R.id.btn_ludan).performClick();
        host.runUntil(() -> waybillRows(live) > 0, 5000);
        assertTrue(waybillRows(live) > 0);

        host.server.gameServer().dropConnections();
        host.run(3000);
        bet(live);
        host.runUntil(() -> coins("10002") == after - 10, 8000);
        assertEquals(after - 10, coins("10002"));

        // Too few game coins: the bet is refused with the game's toast and the exchange dialog.
        ensureRoute(host, "/gamehall/gamehall-cashconfig", new JSONArray());
        ensureRoute(host, "/gamehall/get-exchange-info", null);
        host.server.user("10002").put("gameCoin", "5");
        host.run(2000);
        bet(live);
        host.runUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null, 8000);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("Not enough game coins", message.getText().toString().trim());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, coins("10002"));
    }

    /** Serves a path of another area that this branch lacks, with a fixed answer, only when the server has none. */
    static void ensureRoute(AppHost host, String path, Object answer) throws Exception {
        try (InputStream in = new URL(host.server.baseUrl("fun") + path).openStream()) {
            if (new String(in.readAllBytes()).contains("SV0404")) {
                host.server.route(path, r -> answer);
            }
        }
    }
}
