/*
 * Enters 10002's live room as viewer 10001 by its deep link and checks three things: the loading
 * cover is gone, the viewer is in room 20001's audience, and chat room 30001 counts one online
 * user. It then closes the room and checks that the audience and the count both drop back.
 * inAudience is a public static wait that takes any AppHost. online asks the chat room service for
 * the count.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.jalvazo.start.R;

import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A viewer enters a live room by its deep link, and leaves it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WatchLiveTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Waits for the server to have the viewer in the live room's audience. */
    public static void inAudience(AppHost host, String liveRoomId, String userId) {
        // The array is fetched once and re-read in each poll, relying on the server changing that
        // same object; the wait lasts up to 10 s.
        JSONArray audience = host.server.state().getJSONObject("liveRooms").getJSONObject(liveRoomId).getJSONArray("audience");
        host.runUntil(() -> audience.contains(userId), 10000);
        assertTrue(audience.contains(userId));
    }

    @Test
    public void enterAndLeaveRoom() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        assertTrue(String.valueOf(live), live instanceof LiveActivity);
        JSONArray audience = host.server.state().getJSONObject("liveRooms").getJSONObject("20001").getJSONArray("audience");
        // Waits up to 10 s for the loading background to be GONE before the membership checks.
        host.runUntil(() -> live.findViewById(R.id.iv_live_loading_bg).getVisibility() == View.GONE, 10000);
        System.out.println(AppHost.visibleTexts(live));
        // the player stand-in played the room's pull address; the viewer is in the audience and the chat room
        assertEquals(View.GONE, live.findViewById(R.id.iv_live_loading_bg).getVisibility());
        assertTrue(audience.contains("10001"));
        assertEquals(1, online("30001"));
        assertTrue(AppHost.visibleTexts(live).contains("Bob"));

        // The close button ends the visit; the poll then waits for the server to drop 10001 from
        // the audience.
        live.findViewById(R.id.itbn_live_view_close_margin).performClick();
        host.runUntil(() -> !audience.contains("10001"), 10000);
        assertTrue(live.isFinishing());
        assertFalse(audience.contains("10001"));
        assertEquals(0, online("30001"));
    }

    /** The chat room's online count as the NIM stand-in tells it. */
    private int online(String roomId) {
        // A one-element array lets the anonymous callback hand back the count. It stays -1 if no
        // callback ran during the 200 ms run, and onFailed sets it to 0.
        int[] count = {-1};
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new RequestCallback<ChatRoomInfo>() {
            public void onSuccess(ChatRoomInfo info) { count[0] = info.getOnlineUserCount(); }
            public void onFailed(int code) { count[0] = 0; }
            public void onException(Throwable e) { }
        });
        host.run(200);
        return count[0];
    }
}
