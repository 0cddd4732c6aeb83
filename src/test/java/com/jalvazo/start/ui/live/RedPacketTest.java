/*
 * Tests red packets for viewer 10001 in room 20001, always entered through enterBobsRoom, with
 * server state seeded before the UI or checked after it. Sending goes through the gift panel's
 * third tab, second item. Opening on entry uses packet rp9, seeded before entering; the server's
 * repeat notice is then replayed through the NIM chat room service. Another test sends a packet
 * over HTTP as 10004. The last opens the room-wide daily packet. The asserted starBean values all
 * fit a 5000 balance: minus 60 is 4940, plus 50 is 5050, plus 100 is 5100, plus 8 is 5008.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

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

/** Red packets in a room: sending one (limits checked, balance taken), opening one on entering, and once only. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RedPacketTest {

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
     * Opens the room by deep link and returns one second after the chat adapter is set, giving
     * popups shown on entry, such as a pending packet's envelope, time to appear.
     */
    private Activity enterBobsRoom() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        host.run(1000);
        return live;
    }

    @Test
    public void sendRedPacket() throws Exception {
        Activity live = enterBobsRoom();
        live.findViewById(R.id.ibtn_live_push_view_gift).performClick();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = panel.getContentView();
        host.runUntil(() -> SendGiftTest.grid(content) != null, 10000);
        ((SmartTabLayout) content.findViewById(R.id.tabs)).getTabAt(2).performClick();
        host.run(300);
        // Position 1 is the second item of the third tab; the send button turns it into the packet
        // dialog.
        SendGiftTest.grid(content).performItemClick(null, 1, 1);
        content.findViewById(R.id.btn_send).performClick();
        host.run(500);
        Dialog send = ShadowDialog.getLatestDialog();
        assertTrue(send.isShowing());
        ((EditText) send.findViewById(R.id.redbag_count)).setText("2");
        ((EditText) send.findViewById(R.id.redbag_totalamount)).setText("60");
        // Two packets is below the minimum of three. The toast is read at once, with no host run
        // in between, and the dialog stays open.
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("At least 3 red packets", ShadowToast.getTextOfLatestToast());

        ((EditText) send.findViewById(R.id.redbag_count)).setText("3");
        // With 3 packets, the 60 total is taken from the balance, leaving 4940.
        send.findViewById(R.id.btn_send).performClick();
        host.runUntil(() -> !send.isShowing(), 5000);
        assertEquals("Red packet sent", ShadowToast.getTextOfLatestToast());
        assertEquals("4940", host.server.user("10001").getString("starBean"));
        // rp1 is the id under which the server stores this first packet, and the packet is bound
        // to the room it was sent in.
        JSONObject packet = host.server.state().getJSONObject("redPackets").getJSONObject("rp1");
        assertEquals("20001", packet.getString("liveRoomId"));
        assertEquals(3, packet.getIntValue("quantity"));
    }

    @Test
    public void openRedPacketOnEnteringAndOnlyOnce() throws Exception {
        // rp9 holds 100 beans in 2 shares with nothing opened, so one share is 50 and left falls
        // from 100 to 50.
        JSONObject packet = JSON.parseObject("{\"redPackId\": \"rp9\", \"liveRoomId\": \"20001\", \"senderId\": \"10004\", \"contType\": \"STARBEAN\","
                + " \"contName\": \"Star beans\", \"contNum\": 100, \"quantity\": 2, \"wishes\": \"From Dan\", \"left\": 100, \"opened\": {}}");
        host.server.state().getJSONObject("redPackets").put("rp9", packet);
        Activity live = enterBobsRoom();
        // The envelope opens on entering because rp9 is pending for this room.
        Dialog envelope = ShadowDialog.getLatestDialog();
        assertTrue(envelope.isShowing());
        View open = envelope.findViewById(R.id.redbag_get_btn);
        host.runUntil(() -> open.getVisibility() == View.VISIBLE, 5000);
        open.performClick();
        TextView amount = envelope.findViewById(R.id.tv_redbag_get_amount);
        host.runUntil(() -> amount.getText().toString().startsWith("50"), 5000);
        // The amount text is the 50 followed by contName, and the balance rises by the same 50.
        assertEquals("50Star beans", amount.getText().toString());
        assertEquals("5050", host.server.user("10001").getString("starBean"));
        envelope.findViewById(R.id.btn_close).performClick();
        host.run(500);

        // the server tells the room of the packet again (NIM 33): the card shows what was got, and nothing more is paid
        ChatRoomMessage notice = ChatRoomMessageBuilder.createChatRoomTextMessage("30001", "    ");
        // A blank text message from account system carrying type 33 and the packet list in its
        // remote extension, sent to chat room 30001 through the chat room service.
        notice.setFromAccount("system");
        Map<String, Object> ext = new HashMap<>();
        ext.put("messageType", 33);
        JSONObject item = new JSONObject();
        item.put("senderInfo", host.server.userView("10004"));
        // Only redPackId ties this notice to rp9.
        item.put("redEnvelopeInfo", JSON.parseObject("{\"redPackId\": \"rp9\", \"timeRemaining\": 500}"));
        ext.put("redEnvelopes", JSON.toJSON(Collections.singletonList(item)));
        notice.setRemoteExtension(ext);
        NIMClient.getService(ChatRoomService.class).sendMessage(notice, false);
        host.run(1500);
        Dialog again = ShadowDialog.getLatestDialog();
        // The new dialog shows the 50 already got with the open button gone; the balance stays
        // 5050 and left stays 50.
        assertTrue(again != envelope && again.isShowing());
        assertEquals("50Star beans", ((TextView) again.findViewById(R.id.tv_redbag_get_amount)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.redbag_get_btn).getVisibility());
        assertEquals("5050", host.server.user("10001").getString("starBean"));
        assertEquals(50, packet.getIntValue("left"));
    }

    /** Dan (on his phone) sends a packet of 300 in 3 in the room: the server tells the room, and Ann opens her share. */
    @Test
    public void openPacketAnotherViewerSent() throws Exception {
        enterBobsRoom();
        // 300 split into 3 shares gives 100 each, so this viewer's balance ends at 5100.
        assertEquals("0", LinkMicTest.post(host, "10004", "/redpack/send", "liveRoomId=20001&contType=STARBEAN&contNum=300&quantity=3&wishes=Hi"));
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RedpacketsDialog, 5000);
        Dialog envelope = ShadowDialog.getLatestDialog();
        // the open button shows by default; the packet's answer (its wishes) comes before the tap
        host.runUntil(() -> "Hi".equals(((TextView) envelope.findViewById(R.id.send_des)).getText().toString()), 5000);
        envelope.findViewById(R.id.redbag_get_btn).performClick();
        TextView amount = envelope.findViewById(R.id.tv_redbag_get_amount);
        host.runUntil(() -> amount.getText().toString().startsWith("100"), 5000);
        assertEquals("100Star beans", amount.getText().toString());
        assertEquals("5100", host.server.user("10001").getString("starBean"));
    }

    @Test
    public void wholeRoomRedPacketOncePerDay() throws Exception {
        Activity live = enterBobsRoom();
        // The room-wide packet lives in a separate server object, globalRedPack.
        live.findViewById(R.id.ibtn_whole_red_packet).performClick();
        Dialog daily = ShadowDialog.getLatestDialog();
        View open = daily.findViewById(R.id.iv_open_icon);
        // Both states show by default; the packet's answer (its title) picks one.
        host.runUntil(() -> ((TextView) daily.findViewById(R.id.tv_title)).getText().length() > 0, 5000);
        assertEquals(View.GONE, daily.findViewById(R.id.cs_show_has_get).getVisibility());
        open.performClick();
        TextView amount = daily.findViewById(R.id.tv_red_packet_get_amount);
        // The server pays 8, so the balance reaches 5008 and globalRedPack's left drops to 92.
        host.runUntil(() -> "8".equals(amount.getText().toString()), 5000);
        assertEquals("5008", host.server.user("10001").getString("starBean"));
        // After opening, the ready state hides and the already-got state shows.
        host.runUntil(() -> daily.findViewById(R.id.cs_ready_open).getVisibility() == View.GONE, 5000);
        assertEquals(View.VISIBLE, daily.findViewById(R.id.cs_show_has_get).getVisibility());
        assertEquals(92, host.server.state().getJSONObject("globalRedPack").getIntValue("left"));
    }
}
