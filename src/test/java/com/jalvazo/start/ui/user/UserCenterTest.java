/*
 * Tests the user centre tab of MainActivity and provides static helpers that the other screen
 * tests here reuse: a route answering the invite-code query, opening the tab for a user, and
 * tapping into a screen and back. The main test changes the server's balance before start to show
 * the screen reads server data. It then opens every entry, including each cell of the actions
 * grid, checking that the expected screen comes on top and, where the screen takes an extra, what
 * that extra holds.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.artist.ContributionListActivity;
import com.jalvazo.start.ui.artist.FansActivity;
import com.jalvazo.start.ui.artist.FollowedActivity;
import com.jalvazo.start.ui.artist.UserGuardListActivity;
import com.jalvazo.start.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The user centre (tab 4 of MainActivity): the user's data from the server, and each entry opening its screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserCenterTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        inviteCodeRoute(host);
    }

    /** SettingActivity asks whether an invite code is bound: answered "no" here. */
    static void inviteCodeRoute(AppHost host) {
        // The route answers with the string "false".
        host.server.route("/user/is-bundled-invitecode", r -> "false");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the user centre tab of a freshly started app. */
    static Activity openUserCenter(AppHost host, String userId) throws Exception {
        Activity main = host.startLoggedIn(userId);
        // The message carries the actual activity, so a failure shows which screen opened instead.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        main.findViewById(R.id.ibtn_home_tab_usercenter).performClick();
        // The tab counts as loaded once the user id appears among the visible texts.
        host.runUntil(() -> AppHost.visibleTexts(main).contains(userId), 10000);
        return main;
    }

    /** Taps a view, runs until a screen of the class is on top and returns it; then goes back. */
    static Activity opens(AppHost host, android.view.View view, Class<? extends Activity> cls) {
        // The screen on top before the tap is the one waited for after the new screen finishes;
        // the finished activity is still returned, so callers can read its intent.
        Activity from = host.top();
        view.performClick();
        Activity top = host.runUntil(cls, 10000);
        assertTrue(cls + " " + top, cls.isInstance(top));
        top.finish();
        host.runUntil(() -> host.top() == from, 5000);
        return top;
    }

    @Test
    public void showsTheUserAndOpensEachEntry() throws Exception {
        // The server's state, not the saved login, gives the counts and balances.
        host.server.user("10001").put("starBean", "4321");
        Activity main = openUserCenter(host, "10001");
        host.runUntil(() -> AppHost.visibleTexts(main).contains("4321"), 10000);
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Ann"));
        assertTrue(texts.toString(), texts.contains("3000"));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.user_center_fans1, "3")));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.user_center_follow1, "1")));

        assertEquals("10001", opens(host, main.findViewById(R.id.tv_fansCount), FansActivity.class).getIntent().getStringExtra("userId"));
        assertEquals("10001", opens(host, main.findViewById(R.id.tv_followedCount), FollowedActivity.class).getIntent().getStringExtra("userId"));
        assertEquals("10001", opens(host, main.findViewById(R.id.tv_guardCount), UserGuardListActivity.class).getIntent().getStringExtra("userId"));
        // -1 is returned only when the TAB_INDEX extra is missing, so 0 means the wallet opened on
        // its first tab.
        assertEquals(0, opens(host, main.findViewById(R.id.ll_user_center_xingdou), MyXTGoldActivity.class).getIntent().getIntExtra(MyXTGoldActivity.TAB_INDEX, -1));
        opens(host, main.findViewById(R.id.iv_settings), SettingActivity.class);
        opens(host, main.findViewById(R.id.iv_user_center_edit), UserInfoSetActivity.class);
        assertEquals("10001", opens(host, main.findViewById(R.id.ll_bottom), ArtistHomeActivity.class).getIntent().getStringExtra("userId"));

        RecyclerView grid = main.findViewById(R.id.actions);
        // Expected screens in grid order, with WebActivity at two positions; the array length must
        // match the adapter's item count.
        Class<?>[] screens = {IMActivity.class, MyXTGoldActivity.class, WebActivity.class, MyIncomeActivity.class,
                ContributionListActivity.class, WebActivity.class, ArtistHomeActivity.class};
        assertEquals(screens.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            // A per-iteration final copy of i, so the lambda below can capture it.
            int position = i;
            grid.scrollToPosition(position);
            // findViewByPosition returns null for a cell that is not laid out, so the loop scrolls
            // and then waits for the cell before tapping it.
            host.runUntil(() -> grid.getLayoutManager().findViewByPosition(position) != null, 3000);
            opens(host, grid.getLayoutManager().findViewByPosition(position), (Class<? extends Activity>) screens[i]);
        }
    }
}
