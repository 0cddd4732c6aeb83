/*
 * Drives the contact picker end to end against the fake server behind AppHost. The test seeds
 * extra users and follow links into the server state before logging in as 10001. It then opens the
 * contact list from the conversations toolbar, scrolls the list to load a second page, and
 * searches for a user to chat with. Each test gets a new AppHost in setUp and stops it in
 * tearDown, so the seeded state does not outlive the test.
 */
package com.jalvazo.start.im;

import static com.jalvazo.start.im.ChatTest.fragmentView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.fragment.ChatFragment;
import com.jalvazo.start.im.fragment.MailListFragment;
import com.jalvazo.start.im.fragment.RecentContactsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContactPickTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** More mutual fans than a page: scrolling down loads the next page of the same list; the search finds a user to write to. */
    @Test
    public void pickAContactFromPagedMutualFansOrSearch() throws Exception {
        // Each key of follows is a user id, and its array holds the ids that user follows; adding
        // 10001 to a new user's array makes that user follow 10001 back.
        JSONObject follows = host.server.state().getJSONObject("follows");
        // Ann also follows a user who doesn't follow her back: her followings are another list.
        for (int i = -1; i < 24; i++) {
            String id = String.valueOf(20001 + i);
            // Each new user starts from 10002's record, with its own id and nickname put over it.
            JSONObject user = (JSONObject) host.server.user("10002").clone();
            user.put("id", id);
            user.put("nickname", "Fan" + i);
            host.server.state().getJSONObject("users").put(id, user);
            follows.put(id, new JSONArray());
            if (i >= 0) {
                follows.getJSONArray(id).add("10001");
            }
            // Inserting at index 0 puts each new id ahead of the earlier ones in 10001's
            // followings.
            follows.getJSONArray("10001").add(0, id);
        }
        Activity im = ChatTest.openConversations(host, host.startLoggedIn("10001"));
        fragmentView(im, RecentContactsFragment.class).findViewById(R.id.ibtn_toolbar_right).performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.lv_omitted_contents);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        host.run(2000);
        ListView contacts = fragmentView(im, MailListFragment.class).findViewById(R.id.lv_mail_list);
        // The adapter holds one row beyond the users, hence the minus one: the first page shows 20
        // users.
        assertEquals(20, contacts.getAdapter().getCount() - 1);
        // Selecting row 19, the last user of the first page, scrolls to the end. The wait passes
        // once 25 users are listed.
        contacts.setSelection(19);
        host.runUntil(() -> contacts.getAdapter().getCount() - 1 == 25, 5000);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 25; i++) {
            names.add(((com.jalvazo.start.ui.user.model.User) contacts.getAdapter().getItem(i)).getNickname());
        }
        // 25 distinct nicknames show that the second page added new users instead of repeating the
        // first.
        assertEquals(25, names.size());

        EditText search = fragmentView(im, MailListFragment.class).findViewById(R.id.et_searchtext);
        search.setText("dan");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search result is read 1500 ms after the IME search action.
        host.run(1500);
        ListView found = fragmentView(im, MailListFragment.class).findViewById(R.id.lv_search_list);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(found.getChildAt(0), 0, 0);
        host.run(1500);
        assertTrue(AppHost.visibleTexts(im).toString(), fragmentView(im, ChatFragment.class).isShown()
                && AppHost.visibleTexts(im).contains("Dan"));
    }
}
