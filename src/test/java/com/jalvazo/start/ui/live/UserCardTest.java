/*
 * Exercises the user card dialog in a live room against the server held by AppHost. The tests seed
 * that server's JSON state before entering and read it afterwards to check reports, mutes, kicks,
 * room managers and blacklists. Most tests enter anchor 10002's room as user 10001 through
 * enterBobsRoom, and one goes live as 10001 itself. Each action is a click on a real view followed
 * by a runUntil poll, because server calls and chat messages land later. Helpers read the chat
 * list's last item and gather every text in a dialog.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The user card in a room: info, @, private message; a room manager mutes and puts out; the viewer put out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserCardTest {

    /**
     * Built in setUp and stopped in tearDown, so each test starts from a new server state.
     */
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
     * Waits up to 20 s for LiveActivity and then up to 10 s for the chat list's adapter. Later
     * steps read chat items from that adapter.
     */
    private LiveActivity enterBobsRoom() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        LiveActivity live = (LiveActivity) host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        return live;
    }

    @Test
    public void anchorCardAtAndPrivateMessage() throws Exception {
        LiveActivity live = enterBobsRoom();
        live.findViewById(R.id.ll_live_view_user_info).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        TextView follow = card.findViewById(R.id.btn_live_user_info_follow);
        // The follow label is filled in after the card opens, so the test polls for "Following"
        // rather than asserting at once.
        host.runUntil(() -> "Following".equals(String.valueOf(follow.getText())), 5000);
        assertTrue(card.isShowing());
        assertEquals("Following", follow.getText().toString());
        // On failure the message lists the live activity's visible texts, while the check itself
        // looks only inside the card.
        assertTrue(AppHost.visibleTexts(live).toString(), texts(card).contains("Bob"));

        // Report the anchor with the first reason.
        card.findViewById(R.id.tv_live_user_info_report).performClick();
        RoomListsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sexual content").performClick();
        // The report reaches the server later, and the "reports" key exists only once it has, so
        // the poll waits for the key before reading entry 0's userId.
        host.runUntil(() -> host.server.state().containsKey("reports"), 5000);
        assertEquals("10002", host.server.state().getJSONArray("reports").getJSONObject(0).getString("userId"));

        card.findViewById(R.id.btn_live_user_info_im).performClick();
        // Reads the next intent started through the application's shadow, which is the one fired
        // by the private-message button.
        Intent im = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMActivity.class.getName(), im.getComponent().getClassName());

        card.findViewById(R.id.btn_live_user_info_call).performClick();
        host.run(500);
        // The @ button fills the room's message input with the anchor's name after an @ sign,
        // followed by a trailing space.
        assertEquals("@Bob ", ((EditText) live.findViewById(R.id.edt_live_view_msg_input)).getText().toString());
    }

    @Test
    public void roomManagerMutesAndPutsOut() throws Exception {
        // Seeds 10001 into the room managers listed under anchor 10002 before the room is entered,
        // so the list is in place when the card loads.
        host.server.state().getJSONObject("roomManagers").put("10002", new JSONArray(Collections.singletonList("10001")));
        LiveActivity live = enterBobsRoom();
        live.showUserInfo("10004");
        Dialog card = ShadowDialog.getLatestDialog();
        // Waits 1.5 s for the card's user data before opening its menu through iv_omitted.
        host.run(1500);
        card.findViewById(R.id.iv_omitted).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RoomListsTest.withText(menu.getWindow().getDecorView(), "Mute").performClick();
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        // Polls until the chat's last message has type 4. The getCount check comes first because
        // last() on an empty list would ask for item -1.
        host.runUntil(() -> chat.getAdapter().getCount() > 0 && last(chat).getMessageType() == 4, 5000);
        assertEquals("User muted", ShadowToast.getTextOfLatestToast());
        assertEquals(4, last(chat).getMessageType());

        // Later steps keep clicking the first card reference, relying on showUserInfo reusing that
        // dialog.
        live.showUserInfo("10004");
        host.run(1500);
        card.findViewById(R.id.iv_omitted).performClick();
        RoomListsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Kick out").performClick();
        // The audience array is fetched once and then polled by reference, relying on the server
        // removing 10004 from that same object.
        JSONArray audience = host.server.state().getJSONObject("liveRooms").getJSONObject("20001").getJSONArray("audience");
        host.runUntil(() -> !audience.contains("10004"), 5000);
        assertTrue(!audience.contains("10004"));
        // A kick must both take the user out of room 20001's audience and add them to its kicked
        // list.
        assertTrue(host.server.state().getJSONObject("liveRooms").getJSONObject("20001").getJSONArray("kicked").contains("10004"));
    }

    /** The anchor, in its own room, sets and unsets a room manager and blacklists the user. */
    @Test
    public void anchorSetsManagerAndBlacklists() throws Exception {
        // Goes live as 10001 through the home menu and the apply screen, and waits for the "Wheel"
        // text before pressing "Go live".
        Activity main = host.startLoggedIn("10001");
        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_liveshow).performClick();
        Activity apply = host.runUntil(ApplyLiveActivity.class, 10000);
        host.runUntil(() -> AppHost.viewWithText(apply, "Wheel") != null, 10000);
        AppHost.viewWithText(apply, "Go live").performClick();
        LiveActivity live = (LiveActivity) host.runUntil(LiveActivity.class, 15000);
        host.run(1000);
        live.showUserInfo("10004");
        Dialog card = ShadowDialog.getLatestDialog();
        // Runs the same menu line twice. The first pass must add 10004 to 10001's room managers
        // and the second must remove it again.
        for (boolean set : new boolean[]{true, false}) {
            live.showUserInfo("10004");
            host.run(1500);
            card.findViewById(R.id.iv_omitted).performClick();
            // The set / unset line is the sheet's first, found by its binding tag alone.
            ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pull_black_list).getParent()).getChildAt(0).performClick();
            // Compares membership with the pass's flag, so one poll serves both the set pass and
            // the unset pass.
            host.runUntil(() -> ids("roomManagers").contains("10004") == set, 5000);
            assertEquals(set, ids("roomManagers").contains("10004"));
        }
        live.showUserInfo("10004");
        host.run(1500);
        card.findViewById(R.id.iv_omitted).performClick();
        RoomListsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to blacklist").performClick();
        host.runUntil(() -> ids("blacklists").contains("10004"), 5000);
        assertTrue(ids("blacklists").contains("10004"));
    }

    /** The anchor 10001's list under the state key, empty when there is none. */
    private JSONArray ids(String key) {
        // getJSONArray gives null when anchor 10001 has no entry under the key.
        JSONArray list = host.server.state().getJSONObject(key).getJSONArray("10001");
        return list == null ? new JSONArray() : list;
    }

    @Test
    public void viewerPutOutLeavesAndCannotComeBack() throws Exception {
        LiveActivity live = enterBobsRoom();
        // Builds a chat room text message in room 30001 that appears to come from anchor 10002,
        // with messageType 17 and both users' views in its remote extension. It is sent through
        // the chat room service, and the live activity must then finish.
        ChatRoomMessage kick = ChatRoomMessageBuilder.createChatRoomTextMessage("30001", "    ");
        kick.setFromAccount("10002");
        Map<String, Object> ext = new HashMap<>();
        ext.put("messageType", 17);
        ext.put("senderInfo", JSON.toJSON(host.server.userView("10002")));
        ext.put("receiverInfo", JSON.toJSON(host.server.userView("10001")));
        kick.setRemoteExtension(ext);
        NIMClient.getService(ChatRoomService.class).sendMessage(kick, false);
        host.runUntil(live::isFinishing, 5000);
        assertTrue(live.isFinishing());
        JSONArray audience = host.server.state().getJSONObject("liveRooms").getJSONObject("20001").getJSONArray("audience");
        host.runUntil(() -> !audience.contains("10001"), 5000);
        assertTrue(!audience.contains("10001"));

        // Opening the same room again after removal must land on LiveEndActivity showing the
        // removal text.
        SchemeManager.getInstance().jumpToActivity(host.top(), "startlive://startlive/live?uid=10002");
        Activity end = host.runUntil(LiveEndActivity.class, 20000);
        assertTrue(String.valueOf(end), end instanceof LiveEndActivity);
        assertTrue(AppHost.visibleTexts(end).contains("You were removed from this live"));
    }

    @Test
    public void superAdminEndsTheLive() throws Exception {
        // Sets supervisorPermission on viewer 10001 before entering. The close button then offers
        // "Close live", which must end room 20001's live on the server.
        host.server.user("10001").put("supervisorPermission", true);
        LiveActivity live = enterBobsRoom();
        host.run(1000);
        live.findViewById(R.id.itbn_live_view_close_margin).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        RoomListsTest.withText(ask.getWindow().getDecorView(), "Close live").performClick();
        Activity end = host.runUntil(LiveEndActivity.class, 10000);
        assertTrue(String.valueOf(end), end instanceof LiveEndActivity);
        // fastjson's getBooleanValue returns false both when "live" is false and when it is
        // absent.
        assertTrue(!host.server.state().getJSONObject("liveRooms").getJSONObject("20001").getBooleanValue("live"));
    }

    private static MsgModel last(ListView chat) {
        // Returns the newest chat item cast to MsgModel; callers check getCount first.
        return (MsgModel) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1);
    }

    private static java.util.List<String> texts(Dialog dialog) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth-first walk that adds each TextView's text, which covers buttons and edit fields
     * because they extend TextView, then recurses into ViewGroup children.
     */
    private static void collect(android.view.View view, java.util.List<String> texts) {
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
