/*
 * Checks a game room whose panels hold a full-screen web game (web 4) and a floating web (web 2).
 * The full-game container must load the game's address with screen and room parameters appended. A
 * NIM chat-room message of type 20, sent as "system", must then reach the floating web's page.
 * loaded() searches a view tree for a WebView's last loaded URL, which lets the test read both the
 * activity's container and every window root.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.live.game.OveGameTest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.Map;

/** A game room whose game is a full-screen web panel (web 4), with a floating web that gets data (NIM 20). */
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

    /**
     * Depth-first in child order, returning the first non-null URL; a WebView that has loaded
     * nothing gives null and the search goes on to its siblings.
     */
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
        // Both panels replace g3's list before entry, so the room reads them when it loads.
        host.server.state().getJSONObject("gamePanels").put("g3",
                JSON.parseArray("[{\"webID\": 4, \"url\": \"/h5/games/dice.html\", \"pannelParam\": {\"engineType\": \"WEB\"}},"
                        + " {\"webID\": 2, \"url\": \"/h5/act/lucky.html\"}]"));
        Activity live = OveGameTest.enterGameRoomPanels(host, "10002", "112233", "10007");
        // Built from the server's liveRoomId for room 112233 and the anchor and user passed to
        // enterGameRoomPanels.
        String query = "lId=" + host.server.state().getJSONObject("gameRooms").getJSONObject("112233").getString("liveRoomId")
                + "&anchorId=10007&userId=10002";
        host.runUntil(() -> loaded(live.findViewById(R.id.fl_fullgame)) != null, 5000);
        // The panel's /h5/games/dice.html is expected under the h5 base as /games/dice.html, with
        // screen parameters first and the room query last.
        assertEquals(host.server.baseUrl("h5") + "/games/dice.html?densityDpi=160&screenMode=vertical&" + query,
                loaded(live.findViewById(R.id.fl_fullgame)));

        // Data for the floating web (NIM 20) is handed to its page.
        ChatRoomMessage data = ChatRoomMessageBuilder.createChatRoomTextMessage("gr112233", " ");
        // Sent as coming from "system", with the type, target web and injected data in the remote
        // extension.
        data.setFromAccount("system");
        Map<String, Object> ext = new HashMap<>();
        ext.put("messageType", 20);
        ext.put("web", JSON.parseObject("{\"webID\": 2}"));
        ext.put("injection", "{\"lucky\": 7}");
        data.setRemoteExtension(ext);
        // The second argument is the NIM resend flag; false sends it as a new message.
        NIMClient.getService(ChatRoomService.class).sendMessage(data, false);
        host.run(1000);
        String page = null;
        // The floating web is searched in every window root, not just the activity; if several
        // URLs contain onReceiveMsg, the last root searched wins.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            String url = loaded(WindowManagerGlobal.getInstance().getRootView(name));
            page = url != null && url.contains("onReceiveMsg") ? url : page;
        }
        // Both the key and the value of the injected data must appear in the page's URL.
        assertTrue(String.valueOf(page), page != null && page.contains("lucky") && page.contains("7"));
    }
}
