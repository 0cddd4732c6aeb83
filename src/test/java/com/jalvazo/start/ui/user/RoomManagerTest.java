/*
 * Tests the room-manager screens reached from Settings, using the server's "roomManagers" object,
 * keyed by anchor id, as the record of who manages user 10001's room. Each test navigates from the
 * user centre to Settings and then to the managers screen. List rows are reached through their
 * data-binding objects, and after each click the test polls the server state rather than trusting
 * the screen. Going by the second test's result, the starting list for 10001 holds only 10002. The
 * first test removes that manager, adds two fans, and runs into the server's limit on a third; the
 * second test adds a manager by search.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutManagerListItemBinding;
import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** An anchor's room managers, from Settings: the list, added from the fans up to the limit or by search, removed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoomManagerTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Settings queries the invite-code binding as soon as it opens, so this route must be in
        // place before any test navigates there.
        UserCenterTest.inviteCodeRoute(host);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The settings row is found by the visible text of the given string resource, so changing that
     * label's resource changes what this helper clicks.
     */
    private Activity openFromSettings(int entry, Class<? extends Activity> screen) throws Exception {
        Activity main = UserCenterTest.openUserCenter(host, "10001");
        main.findViewById(R.id.iv_settings).performClick();
        Activity settings = host.runUntil(SettingActivity.class, 10000);
        AppHost.viewWithText(settings, settings.getString(entry)).performClick();
        return host.runUntil(screen, 10000);
    }

    /** The manager toggle of a list row, once the list has it. */
    private View managerToggle(ListView list, int position) {
        // Waits until the adapter has more rows than position; for example, position 2 needs a
        // count of at least 3.
        host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position, 10000);
        // Builds a row from the adapter with no recycled view instead of looking for one on
        // screen, so the row does not have to be laid out; its tag must be a
        // LayoutManagerListItemBinding or the cast fails.
        View row = list.getAdapter().getView(position, null, list);
        return ((LayoutManagerListItemBinding) row.getTag()).tvManager;
    }

    private JSONArray managers() {
        // Assumes the state has a "roomManagers" object; the result is user 10001's array.
        return host.server.state().getJSONObject("roomManagers").getJSONArray("10001");
    }

    @Test
    public void managersAreListedAddedFromFansUpToTheLimitAndRemoved() throws Exception {
        // The fans list is answered here: Bob, Cat and Dan.
        host.server.route("/user/fans", r -> {
            // Positions 0, 1 and 2 of the fans list map to users 10002, 10003 and 10004, in this
            // order, with no further page.
            JSONArray fans = new JSONArray();
            for (String id : Arrays.asList("10002", "10003", "10004")) {
                fans.add(host.server.userView(id));
            }
            JSONObject page = new JSONObject();
            page.put("content", fans);
            page.put("hasNext", false);
            return page;
        });
        Activity managersScreen = openFromSettings(R.string.setting_room_manager, MyRoomManagerActivity.class);
        ListView list = managersScreen.findViewById(R.id.lv_manager_list);
        // Row 0 is the only starting manager, so after the removal toast the server list must be
        // empty.
        managerToggle(list, 0).performClick();
        String removed = managersScreen.getString(R.string.roommanager_unmanager_sucess_msg);
        host.runUntil(() -> removed.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(managers().isEmpty());

        managersScreen.findViewById(R.id.ll_add_from_fans).performClick();
        Activity fans = host.runUntil(FansOrFollowedActivity.class, 10000);
        ListView fansList = fans.findViewById(R.id.lv_attention_list);
        // Position 1 is 10003 and position 2 is 10004; each click waits for the server count to
        // grow first, so the stored order is 10003 then 10004.
        managerToggle(fansList, 1).performClick();
        host.runUntil(() -> managers().size() == 1, 10000);
        managerToggle(fansList, 2).performClick();
        host.runUntil(() -> managers().size() == 2, 10000);
        assertEquals(Arrays.asList("10003", "10004"), managers());

        // A third is over the limit: the server's RM0001 and its message.
        managerToggle(fansList, 0).performClick();
        // The toast shows the server's message text as it is.
        host.runUntil(() -> "room manager limit reached".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("room manager limit reached", ShadowToast.getTextOfLatestToast());
        assertEquals(2, managers().size());

        fans.finish();
        // Back on the managers screen, the list must reload to show the two managers the server
        // now holds.
        host.runUntil(() -> host.top() == managersScreen && list.getAdapter().getCount() == 2, 10000);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aManagerIsAddedBySearch() throws Exception {
        Activity managersScreen = openFromSettings(R.string.setting_room_manager, MyRoomManagerActivity.class);
        // Clicking the search field opens a separate search screen rather than searching in place.
        managersScreen.findViewById(R.id.et_searchtext).performClick();
        Activity search = host.runUntil(AddRoomManagerActivity.class, 10000);
        EditText text = search.findViewById(R.id.et_searchtext);
        text.setText("dan");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = search.findViewById(R.id.lv_manager_list);
        // Searching "dan" returns 10004 at row 0; the server appends it after the starting manager
        // 10002.
        managerToggle(list, 0).performClick();
        // the server adds the manager before its answer reaches the screen
        String added = search.getString(R.string.roommanager_manager_sucess_msg);
        host.runUntil(() -> added.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(Arrays.asList("10002", "10004"), managers());
        assertEquals(added, ShadowToast.getTextOfLatestToast());
    }
}
