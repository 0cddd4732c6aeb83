/*
 * Runs one long scenario over three seeded accounts through the app's chat screens. Cat (10003)
 * tries to write to Dan (10004), then follows, blocks and reports him. Dan and Ann (10001) then
 * write to Cat, and the conversation list of each account is checked. Each switch of account goes
 * through ChatTest.relogin, and each action is followed by a host run so that the server and IM
 * round trips can finish.
 */
package com.jalvazo.start.im;

import static com.jalvazo.start.im.ChatTest.fragmentView;
import static com.jalvazo.start.im.ChatTest.relogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.fragment.ChatFragment;
import com.jalvazo.start.im.fragment.RecentContactsFragment;
import com.jalvazo.start.im.fragment.UnFollowChatFragment;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The chat's send rules: the minimum level, the blacklist, and the conversations of users one doesn't follow. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatRulesTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Only the host and its server are set up here; the test itself starts the app through
        // startLoggedIn.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the chat with a user through the deep link /letter?userId=. */
    private View openChat(Activity main, String userId) {
        // The deep link goes through the app's own scheme routing to reach IMActivity.
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/letter?userId=" + userId);
        Activity im = host.runUntil(IMActivity.class, 10000);
        // fragmentView stays null until ChatFragment is added under its class name and has a view.
        // The extra second after that lets the conversation load.
        host.runUntil(() -> fragmentView(im, ChatFragment.class) != null, 5000);
        host.run(1000);
        return fragmentView(im, ChatFragment.class);
    }

    private void send(View chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input_message)).setText(text);
        chat.findViewById(R.id.tv_input_send).performClick();
        // Running for a second after the click lets the send reach the server, and the message
        // list or the error text update, before the caller asserts.
        host.run(1000);
    }

    @Test
    public void levelBlacklistAndUnfollowedConversations() throws Exception {
        // Cat (level 1, below the chat minimum 3) can't write to Dan, who never wrote to her;
        // she follows him from the chat and blocks him.
        View chat = openChat(host.startLoggedIn("10003"), "10004");
        EditText input = chat.findViewById(R.id.et_input_message);
        // The send below is still clicked, to show that a disabled input lets nothing through: the
        // message list stays empty.
        assertFalse(input.isEnabled());
        send(chat, "hi dan");
        assertEquals(0, ((ListView) chat.findViewById(R.id.lv_message_list)).getCount());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_follow).getVisibility());
        chat.findViewById(R.id.tv_follow).performClick();
        host.run(1000);
        assertTrue(host.server.state().getJSONObject("follows").getJSONArray("10003").contains("10004"));
        assertEquals(View.GONE, chat.findViewById(R.id.rl_follow).getVisibility());
        chat.findViewById(R.id.ibtn_toolbar_right).performClick();
        // Rows of the toolbar's menu dialog are clicked by position: row 0 blocks, row 1 reports
        // and row 2 opens the user's home.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.lv_omitted_contents);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        host.run(500);
        assertEquals("User blocked", ShadowToast.getTextOfLatestToast());
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        host.run(1000);
        assertEquals("10004", host.server.state().getJSONArray("reports").getJSONObject(0).getString("userId"));
        rows.performItemClick(rows.getChildAt(2), 2, 0);
        // The intent is taken off the started-activities queue before any host run, so the host
        // never starts ArtistHomeActivity.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArtistHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10004", home.getStringExtra("userId"));

        // Dan's message to Cat is rejected; Ann's goes through.
        chat = openChat(relogin(host, "10004"), "10003");
        send(chat, "hi cat");
        // Cat blocked Dan above, so his send ends with the rejection text rather than a delivered
        // message.
        assertTrue(AppHost.visibleTexts(host.top()).contains("Not sent: the message was rejected"));
        send(openChat(relogin(host, "10001"), "10003"), "hello cat");

        // Cat sees only Ann's conversation, and may answer her since Ann wrote first.
        Activity im = ChatTest.openConversations(host, relogin(host, "10003"));
        ListView list = fragmentView(im, RecentContactsFragment.class).findViewById(R.id.lv_recent_contact);
        // The list must hold more than one row before row 1 can be clicked below.
        host.runUntil(() -> list.getCount() > 1, 5000);
        List<String> texts = AppHost.visibleTexts(im);
        // Dan's rejected text never reached Cat, so only Ann's message shows.
        assertTrue(texts.toString(), texts.contains("hello cat") && !texts.contains("hi cat"));
        list.performItemClick(list.getChildAt(1), 1, 0);
        host.run(1000);
        chat = fragmentView(im, ChatFragment.class);
        assertTrue(((EditText) chat.findViewById(R.id.et_input_message)).isEnabled());
        send(chat, "thanks ann");
        assertTrue(AppHost.visibleTexts(im).contains("thanks ann"));

        // Ann doesn't follow Cat: Cat's conversation is in the group of users she doesn't follow.
        im = ChatTest.openConversations(host, relogin(host, "10001"));
        View unfollowed = fragmentView(im, RecentContactsFragment.class).findViewById(R.id.rl_im_unfollow);
        host.runUntil(() -> unfollowed.getVisibility() == View.VISIBLE, 5000);
        unfollowed.performClick();
        host.run(1000);
        texts = AppHost.visibleTexts(im);
        assertTrue(texts.toString(), texts.contains("Cat") && texts.contains("thanks ann"));
        // isShown requires the fragment's view and all its parents to be visible, so the group
        // opened as the shown screen.
        assertTrue(fragmentView(im, UnFollowChatFragment.class).isShown());
    }
}
