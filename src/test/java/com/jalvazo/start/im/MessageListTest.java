/*
 * Checks unread messages for 10001. The badge beside the home IM icon must show 1, and the system
 * and comment entries in the conversations header must open their lists. A tap on a system message
 * must start ArtistHomeActivity for user 10004. Once both lists have been opened, every message of
 * 10001 in the server state must be marked read.
 */
package com.jalvazo.start.im;

import static com.jalvazo.start.im.ChatTest.fragmentView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.fragment.RecentContactsFragment;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.user.MessageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageListTest {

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
     * Unread system and comment messages badge the home IM icon; the conversations' header opens
     * each list, which marks it read, and a tap follows the message's link.
     */
    @Test
    public void systemAndCommentMessages() throws Exception {
        Activity main = host.startLoggedIn("10001");
        // The badge is found by position, as the second child of the IM icon's parent, so it
        // depends on that layout's child order.
        TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.iv_im_enter).getParent()).getChildAt(1);
        // The count is read only after the badge turns visible, polling for up to 5000 ms.
        host.runUntil(() -> badge.getVisibility() == View.VISIBLE, 5000);
        assertEquals("1", badge.getText().toString());

        Activity im = ChatTest.openConversations(host, main);
        fragmentView(im, RecentContactsFragment.class).findViewById(R.id.ll_system_message).performClick();
        host.run(1500);
        List<String> texts = AppHost.visibleTexts(im);
        assertTrue(texts.toString(), texts.contains("Welcome") && texts.contains("Welcome to the app"));
        ListView list = fragmentView(im, MessageFragment.class).findViewById(R.id.lv_msg_list);
        list.getChildAt(0).performClick();
        // Robolectric records the started intent, so the link can be checked through its component
        // and its userId extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArtistHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10004", next.getStringExtra("userId"));
        // Back returns to the conversations so that the comment entry can be clicked.
        im.onBackPressed();
        host.run(1000);

        fragmentView(im, RecentContactsFragment.class).findViewById(R.id.ll_mine_comment).performClick();
        host.run(1500);
        assertTrue(AppHost.visibleTexts(im).toString(), AppHost.visibleTexts(im).contains("Nice song!"));
        // getBooleanValue yields false for a missing read field, so any message not marked read
        // fails, with its JSON as the assertion message.
        for (Object message : host.server.state().getJSONObject("messages").getJSONArray("10001")) {
            assertTrue(String.valueOf(message), ((com.alibaba.fastjson.JSONObject) message).getBooleanValue("read"));
        }
    }
}
