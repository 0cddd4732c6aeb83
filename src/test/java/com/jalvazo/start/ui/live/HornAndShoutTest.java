/*
 * Checks two paid chat features for viewer 10001 in the room of user 10002, measured by the
 * starBean balance in server state. The horn goes through the gift panel: the first item of its
 * third tab, when sent, opens a text dialog instead of sending a gift, and sending that text takes
 * the balance to 4900. The shout path opens the input bar, turns on its switch and sends a line.
 * That costs 5 more, 4900 to 4895, and the line arrives as the newest chat entry with message type
 * 7.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.model.MsgModel;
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

/** The horn (a paid text through its dialog) and the shout switch (a paid line flying as a barrage). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HornAndShoutTest {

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
    public void hornAndShout() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        // The chat adapter is set only once the room has loaded, so its presence signals that the
        // room is ready.
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        host.run(1000);

        live.findViewById(R.id.ibtn_live_push_view_gift).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        host.runUntil(() -> SendGiftTest.grid(content) != null, 10000);
        ((SmartTabLayout) content.findViewById(R.id.tabs)).getTabAt(2).performClick();
        host.run(300);
        SendGiftTest.grid(content).performItemClick(null, 0, 0);
        content.findViewById(R.id.btn_send).performClick();
        Dialog horn = ShadowDialog.getLatestDialog();
        assertTrue(horn.isShowing());
        ((EditText) horn.findViewById(R.id.et_content)).setText("Bob is the best");
        horn.findViewById(R.id.bt_send).performClick();
        // String.valueOf turns a missing toast into "null", so the comparison cannot throw while
        // polling.
        host.runUntil(() -> "Horn message sent".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        // The horn's charge is confirmed on the server, not only by the toast.
        assertEquals("4900", host.server.user("10001").getString("starBean"));
        assertTrue(!horn.isShowing());

        // the shout switch is on since the shout item was served
        CompoundButton shout = live.findViewById(R.id.switch_live_input);
        assertTrue(shout.isEnabled());
        // The text-message button opens the input bar that holds the shout switch and the text
        // field.
        live.findViewById(R.id.ibtn_live_text_msg).performClick();
        host.run(300);
        shout.setChecked(true);
        ((EditText) live.findViewById(R.id.edt_live_view_msg_input)).setText("hooray");
        live.findViewById(R.id.btn_live_view_msg_send).performClick();
        // Waiting on the balance first confirms the 5 bean charge; the chat check then waits for
        // the message to come back.
        host.runUntil(() -> "4895".equals(host.server.user("10001").getString("starBean")), 5000);
        assertEquals("4895", host.server.user("10001").getString("starBean"));
        // The count guard keeps last() from indexing -1 on an empty list.
        host.runUntil(() -> chat.getAdapter().getCount() > 0 && last(chat).getMessageType() == 7, 10000);
        assertEquals("hooray", last(chat).getMsg());
    }

    /**
     * Returns the newest chat entry; the caller must ensure the adapter has at least one item.
     */
    private static MsgModel last(ListView chat) {
        return (MsgModel) chat.getAdapter().getItem(chat.getAdapter().getCount() - 1);
    }
}
