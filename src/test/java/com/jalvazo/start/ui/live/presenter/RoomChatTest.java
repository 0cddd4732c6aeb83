/*
 * Drives one viewer, logged in as 10001, into the live room of user 10002 through a deep link,
 * then checks the room's message list after each kind of input. Each step compares the adapter's
 * row count or row texts with what was there before. An empty send adds nothing, and neither does
 * an over-long line. A line with a filtered word appears without that word, and a hot word button
 * adds its phrase. Messages built by message() arrive either through the chat room service or are
 * handed straight to a new ChatPresenter.
 */
package com.jalvazo.start.ui.live.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.manager.MsgManagerImpl;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Room chat: typed lines (sensitive words filtered), an empty line, hot words, others' lines, a batch with another room's message. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomChatTest {

    /**
     * Built anew before each test and stopped after it.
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

    @Test
    public void chatInTheRoom() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        LiveActivity live = (LiveActivity) host.runUntil(LiveActivity.class, 20000);
        ListView list = live.findViewById(R.id.lv_live_view_msg);
        // The adapter is set only once the room has loaded, so calling getCount before this wait
        // would hit a null adapter.
        host.runUntil(() -> list.getAdapter() != null, 10000);
        // The room may already hold rows, so later checks compare against this count rather than
        // against zero.
        int before = list.getAdapter().getCount();

        live.findViewById(R.id.ibtn_live_text_msg).performClick();
        host.run(300);
        // an empty line sends nothing
        live.findViewById(R.id.btn_live_view_msg_send).performClick();
        host.run(300);
        // The count is still the baseline, so the empty input added no row.
        assertEquals(before, list.getAdapter().getCount());

        ((EditText) live.findViewById(R.id.edt_live_view_msg_input)).setText("hello badword");
        live.findViewById(R.id.btn_live_view_msg_send).performClick();
        // Waits for a row beyond the baseline instead of running for a fixed time.
        host.runUntil(() -> list.getAdapter().getCount() > before, 5000);
        // The newest row is the last adapter item. It must keep "hello" and lose "badword", which
        // shows the filter changed the text instead of dropping the line.
        String line = lines(list.getAdapter()).get(list.getAdapter().getCount() - 1);
        assertTrue(line, line.startsWith("hello") && !line.contains("badword"));

        // a KING may write 100 characters, not more
        int sent = list.getAdapter().getCount();
        ((EditText) live.findViewById(R.id.edt_live_view_msg_input)).setText(new String(new char[101]).replace('\0', 'a'));
        // The text set above is a 101-character array of '\0' with each replaced by 'a'. That is
        // one past the 100-character limit.
        live.findViewById(R.id.btn_live_view_msg_send).performClick();
        host.run(500);
        assertEquals("Messages can be at most 100 characters", ShadowToast.getTextOfLatestToast());
        // No row was added beyond sent, the count taken after the filtered line.
        assertEquals(sent, list.getAdapter().getCount());
        ((EditText) live.findViewById(R.id.edt_live_view_msg_input)).setText("");

        // The second hot word button posts its preset phrase, which the test expects to be "Nice
        // stream".
        live.findViewById(R.id.hotword2).performClick();
        host.runUntil(() -> lines(list.getAdapter()).contains("Nice stream"), 5000);
        assertTrue(lines(list.getAdapter()).contains("Nice stream"));

        // another member's line reaches this viewer through the chat room
        NIMClient.getService(ChatRoomService.class).sendMessage(message("30001", "10004", "hi all"), false);
        host.runUntil(() -> lines(list.getAdapter()).contains("hi all"), 5000);
        assertTrue(lines(list.getAdapter()).contains("hi all"));

        // a batch whose first message belongs to another room keeps the rest
        ChatPresenter presenter = new ChatPresenter(live, (ILiveInfoManager) live.getService("liveinfo"), (MsgManagerImpl) live.getService("MSG"));
        // The batch goes straight to recevieMsg, skipping the chat room service. Its first message
        // names room 39999 and its second room 30001. Only "still here" may appear, so a foreign
        // message at the head of the batch must not stop the rest from being handled.
        presenter.recevieMsg(Arrays.asList(message("39999", "10004", "elsewhere"), message("30001", "10004", "still here")));
        host.runUntil(() -> lines(list.getAdapter()).contains("still here"), 5000);
        assertTrue(lines(list.getAdapter()).contains("still here"));
        assertFalse(lines(list.getAdapter()).contains("elsewhere"));
    }

    /**
     * Builds a text message for roomId, sent from the given account. It carries the remote
     * extension the app reads: messageType 0, and senderInfo holding the sender id and the fixed
     * nickname "Dan".
     */
    private static ChatRoomMessage message(String roomId, String from, String text) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        message.setFromAccount(from);
        Map<String, Object> ext = new HashMap<>();
        ext.put("messageType", 0);
        Map<String, Object> sender = new HashMap<>();
        sender.put("id", from);
        sender.put("nickname", "Dan");
        // senderInfo is stored as the fastjson value converted from the map, not as the plain Java
        // map.
        ext.put("senderInfo", JSON.toJSON(sender));
        message.setRemoteExtension(ext);
        return message;
    }

    /**
     * Returns each row's message text in adapter order. Every item is cast to MsgModel, so a row
     * of another type would throw ClassCastException.
     */
    private static List<String> lines(ListAdapter adapter) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            lines.add(((MsgModel) adapter.getItem(i)).getMsg());
        }
        return lines;
    }
}
