/*
 * Tests the game hall tab of the home screen against the AppHost server. setUp logs in 10001,
 * opens the tab and waits until the game list has rows, keeping the GameFragment in hall, which
 * view uses for lookups. The tests drive the header buttons, the password keypad typed through
 * type, the radar and game list, and room creation. Started screens are read as intents from
 * Robolectric, or through MainScreenTest.nextStarted where the start comes later.
 */
package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.share.ShareActivity;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.WatchLiveTest;
import com.jalvazo.start.ui.user.MyXTGoldActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The game hall tab: header, recharge, rooms by password, friend radar, game list, creating a room. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameHallTest {

    private AppHost host;
    private Activity main;
    private GameFragment hall;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        main = host.startLoggedIn("10001");
        main.findViewById(R.id.ibtn_home_tab_space).performClick();
        // Waits for both the fragment and at least one laid-out game row, so every test starts
        // with the hall loaded.
        host.runUntil(() -> HomeTabTest.fragment(main, GameFragment.class, 0) != null
                && ((RecyclerView) HomeTabTest.fragment(main, GameFragment.class, 0).getView().findViewById(R.id.gamelist)).getChildCount() > 0, 10000);
        hall = HomeTabTest.fragment(main, GameFragment.class, 0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private View view(int id) {
        return hall.getView().findViewById(id);
    }

    /** Types digits on the keypad of a password dialog (keys 1-9, then reset, 0, delete). */
    static void type(Dialog dialog, String digits) {
        GridView keys = dialog.findViewById(R.id.pwd_view).findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            // Maps a digit to its keypad position: '1' to '9' go to 0 to 8 and '0' to 10, so '4'
            // gives 3; position 9 is reset and 11 is delete.
            int position = c == '0' ? 10 : c - '1';
            // The position is passed as both position and id.
            keys.performItemClick(null, position, position);
        }
    }

    @Test
    public void headerAndRecharge() throws Exception {
        // Header values arrive from the server after loading, so the game coin is polled and the
        // other fields are read after it.
        host.runUntil(() -> "3000".equals(((TextView) view(R.id.gamecoin)).getText().toString()), 10000);
        assertEquals("3000", ((TextView) view(R.id.gamecoin)).getText().toString());
        assertEquals("5000", ((TextView) view(R.id.star_bean)).getText().toString());
        assertTrue(((TextView) view(R.id.xt_id)).getText().toString().endsWith("10001"));

        view(R.id.recharge_bean).performClick();
        Intent beans = shadowOf(main).getNextStartedActivity();
        assertEquals(MyXTGoldActivity.class.getName(), beans.getComponent().getClassName());
        // Tab 0 for the bean recharge and tab 1 for game coins; -1 is returned only if the extra
        // is missing.
        assertEquals(0, beans.getIntExtra(MyXTGoldActivity.TAB_INDEX, -1));
        view(R.id.recharge_gamecoin).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra(MyXTGoldActivity.TAB_INDEX, -1));
    }

    @Test
    public void enterRoomByPassword() throws Exception {
        view(R.id.btn_enterroom).performClick();
        Dialog keypad = ShadowDialog.getLatestDialog();
        // Five digits: nothing is asked yet.
        type(keypad, "24681");
        // Waits a full second so that any request would have had time to answer.
        host.run(1000);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(keypad.isShowing());
        // A wrong password: the app's message, and the keypad stays.
        type(keypad, "9");
        // The sixth digit completes 246819, a password the server does not know.
        host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals(main.getString(R.string.game_room_notexit), ShadowToast.getTextOfLatestToast());
        assertTrue(keypad.isShowing());
        // Reset and the right one: the room opens.
        keypad.findViewById(R.id.gv_keybord).performClick();
        ((GridView) keypad.findViewById(R.id.gv_keybord)).performItemClick(null, 9, 9);
        // Position 9, clicked just before, is reset and clears the six digits typed earlier, so
        // 246810 is typed from empty.
        type(keypad, "246810");
        // Waits up to 5 s for the started intent.
        Intent room = MainScreenTest.nextStarted(main, 5000);
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        // The password reaches LiveActivity in the JUMP_TO_LIVE_GAME extra.
        assertEquals("246810", room.getStringExtra("JUMP_TO_LIVE_GAME"));

        // The same through the link without a password.
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/gameRoom");
        // The gameRoom link without a password shows a new keypad dialog, separate from the first
        // one.
        Dialog linked = ShadowDialog.getLatestDialog();
        assertTrue(linked != keypad && linked.isShowing());
        type(linked, "246810");
        Intent linkedRoom = MainScreenTest.nextStarted(main, 5000);
        assertEquals("246810", linkedRoom.getStringExtra("JUMP_TO_LIVE_GAME"));
        // Opening the room closes the linked keypad.
        assertTrue(!linked.isShowing());
    }

    @Test
    public void friendRadarAndGameList() throws Exception {
        RecyclerView radar = (RecyclerView) view(R.id.horscrollview);
        host.runUntil(() -> radar.getChildCount() > 0, 5000);
        // One friend in the radar; tapping their image opens live room 20001, where 10001 must
        // then be in the audience.
        assertEquals(1, radar.getAdapter().getItemCount());
        radar.getChildAt(0).findViewById(R.id.iv_game_img).performClick();
        host.runUntil(LiveActivity.class, 20000);
        WatchLiveTest.inAudience(host, "20001", "10001");

        RecyclerView games = (RecyclerView) view(R.id.gamelist);
        // Two games in the list; tapping the first opens a dialog listing its rooms.
        assertEquals(2, games.getAdapter().getItemCount());
        host.runUntil(() -> games.getChildCount() > 0, 5000);
        games.getChildAt(0).performClick();
        Dialog rooms = ShadowDialog.getLatestDialog();
        host.runUntil(() -> findList(rooms).getAdapter().getCount() > 0, 5000);
        ListView list = findList(rooms);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter, so it does not depend on the dialog's
        // ListView having laid it out.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.btn_enter).performClick();
        Intent room = MainScreenTest.nextStarted(main, 5000);
        assertEquals("246810", room.getStringExtra("JUMP_TO_LIVE_GAME"));
    }

    private static ListView findList(Dialog dialog) {
        // Depth-first search for the first ListView in the dialog's view tree.
        return find(dialog.getWindow().getDecorView(), ListView.class);
    }

    private static <T> T find(View view, Class<T> cls) {
        // The root itself is checked first; the result is null if no view of the class is found.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void createRoomThenMyRoom() throws Exception {
        view(R.id.btn_createroom).performClick();
        // Waits for a dialog that contains tv_roomcount, which only the created-room dialog has.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof Dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_roomcount) != null, 5000);
        Dialog created = ShadowDialog.getLatestDialog();
        String password = ((TextView) created.findViewById(R.id.tv_roomcount)).getText().toString();
        // The password is six digits and is the room's key in the server's gameRooms.
        assertTrue(password, password.matches("\\d{6}"));
        JSONObject stored = host.server.state().getJSONObject("gameRooms").getJSONObject(password);
        assertEquals("10001", stored.getString("ownerId"));
        assertEquals("Room created: share the password with your friends",
                ((TextView) created.findViewById(R.id.tv_game_hint)).getText().toString());
        // Once a room exists, the create button's label becomes btn_mine_room.
        assertEquals(main.getString(R.string.btn_mine_room), ((TextView) view(R.id.tv_createroom)).getText().toString());

        // Find friends: the share of the room, and the room on return.
        created.findViewById(R.id.tv_findfriend).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share carries business type gameroom and the password as id.
        assertEquals("gameroom", share.getStringExtra("businesstype"));
        assertEquals(password, share.getStringExtra("id"));
        hall.onResume(); // back from the share screen
        // Calling onResume directly starts the room once more with the same password.
        assertEquals(password, shadowOf(main).getNextStartedActivity().getStringExtra("JUMP_TO_LIVE_GAME"));

        // "My room" enters it.
        view(R.id.btn_createroom).performClick();
        // The same create button now enters the user's own room with that password.
        assertEquals(password, shadowOf(main).getNextStartedActivity().getStringExtra("JUMP_TO_LIVE_GAME"));
        assertNotNull(stored);
    }
}
