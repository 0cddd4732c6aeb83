/*
 * Checks three room features for user 10001 in anchor 10002's room. Tapping the top area twice
 * must yield only one praise message. The share button must show a popup. A private message from
 * the anchor must raise the unread badge, and the IM entry must then open the conversations
 * screen. Results are read from views, Robolectric shadows and the NIM message service rather than
 * from server state.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentLiveViewBinding;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Praise once per room, share the room, private messages from the room with the unread badge. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomExtrasTest {

    /**
     * A new host is built for every test and stopped after it.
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
    public void praiseShareAndPrivateMessages() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(LiveActivity.class, 20000);
        ListView chat = live.findViewById(R.id.lv_live_view_msg);
        host.runUntil(() -> chat.getAdapter() != null, 10000);
        host.run(1000);

        View top = live.findViewById(R.id.layout_top_content);
        // Two taps are sent, with a 300 run after each so the app handles the first before the
        // second arrives.
        for (int i = 0; i < 2; i++) {
            // Only ACTION_DOWN is sent, at (10, 10). MotionEvent.obtain takes down time, event
            // time, action, x, y and meta state.
            top.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            host.run(300);
        }
        // Counts chat items of type 28 across the whole list. Exactly 1 after two taps shows the
        // praise is sent once per room.
        int praises = 0;
        for (int i = 0; i < chat.getAdapter().getCount(); i++) {
            praises += ((MsgModel) chat.getAdapter().getItem(i)).getMessageType() == 28 ? 1 : 0;
        }
        assertEquals(1, praises);

        live.findViewById(R.id.ibtn_live_push_view_share).performClick();
        host.run(300);
        // The share UI is a PopupWindow rather than a dialog, so it is read from the application
        // shadow's latest popup.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());

        // a private message from Bob lights the badge; the IM button opens the conversations
        IMMessage message = MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, "hi Ann");
        // The message is built for 10001 with its sender set to 10002. Sending it through the NIM
        // service gives the logged-in user a P2P message from the anchor.
        message.setFromAccount("10002");
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        host.run(500);
        // The unread hint belongs to the live fragment's data binding, which is found through the
        // IM entry view.
        assertEquals(View.VISIBLE, ((FragmentLiveViewBinding) DataBindingUtil.findBinding(live.findViewById(R.id.rl_im_enter))).ivImUnreadHint.getVisibility());
        live.findViewById(R.id.rl_im_enter).performClick();
        // getNextStartedActivity takes the next intent started from the application. That intent
        // must name IMActivity and carry the liveUserAccount extra.
        Intent im = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMActivity.class.getName(), im.getComponent().getClassName());
        assertTrue(im.hasExtra("liveUserAccount"));
    }
}
