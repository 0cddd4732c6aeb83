/*
 * Exercises the artist home screen reached through userspace deep links, and the lists opened from
 * it: fans, followings, guards and contribution ranking. Each test logs in through a fresh
 * AppHost, then polls the UI with runUntil, because the screens fill in from asynchronous calls to
 * the fake server. That server's in-memory state, such as follows and giftRecords, both seeds the
 * screens and records what the taps change. listCount and rowOf read items out of the view tree,
 * so they see only rows that are laid out.
 */
package com.jalvazo.start.ui.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.WatchLiveTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The artist home of another user and one's own, from the deep link /userspace. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ArtistHomeTest {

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
    public void artistHomeFollowsShowsContributorsTabsAndLiveSign() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/userspace?id=10002");
        Activity home = host.runUntil(ArtistHomeActivity.class, 10000);
        // Waits for both the name and three contributor rows, because the profile and the
        // contributor list load separately.
        host.runUntil(() -> AppHost.visibleTexts(home).contains("Bob")
                && ((ViewGroup) home.findViewById(R.id.ll_contributor_list)).getChildCount() == 3, 10000);
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("Bob"));
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.ll_contributor_list)).getChildCount());

        // 10001 follows 10002 in the seed: the button takes the follow back, then gives it again.
        host.runUntil(() -> AppHost.viewWithText(home, "Following") != null, 5000);
        // The button reads Following only after the follow state loads, which the poll above waits
        // for before the view is taken.
        View follow = AppHost.viewWithText(home, "Following");
        follow.performClick();
        // The button's selected state tracks following, so unselected means the unfollow has come
        // back.
        host.runUntil(() -> !follow.isSelected(), 5000);
        assertFalse(host.server.state().getJSONObject("follows").getJSONArray("10001").contains("10002"));
        // After the unfollow, the same view shows the follow label instead.
        assertEquals(home.getString(R.string.user_follow), ((android.widget.TextView) follow).getText().toString());
        follow.performClick();
        host.runUntil(() -> follow.isSelected(), 5000);
        assertTrue(host.server.state().getJSONObject("follows").getJSONArray("10001").contains("10002"));

        // The tabs: videos first, then photos and replays, each from the user's posts.
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The pager opens on index 1, not 0, so the pages are checked in the order 1, 2, 0.
        assertEquals(1, pager.getCurrentItem());
        // Waits for one covered row; listCount returns -1 while the current fragment has no view.
        host.runUntil(() -> listCount(home, pager) == 1, 5000);
        assertEquals(1, listCount(home, pager));
        pager.setCurrentItem(2);
        // Lets the pager switch its current fragment first, so the poll does not pass on page 1's
        // count.
        host.run(300);
        host.runUntil(() -> listCount(home, pager) == 1, 5000);
        assertEquals(1, listCount(home, pager));
        pager.setCurrentItem(0);
        host.runUntil(() -> listCount(home, pager) == 1, 5000);
        assertEquals(1, listCount(home, pager));

        // The live sign enters the room: the viewer is in its audience.
        View radar = home.findViewById(R.id.tv_radar);
        // The live sign is shown for this user, and a tap on it opens the live room.
        assertEquals(View.VISIBLE, radar.getVisibility());
        radar.performClick();
        host.runUntil(LiveActivity.class, 20000);
        // The shared check from WatchLiveTest is given the ids 20001 and 10001.
        WatchLiveTest.inAudience(host, "20001", "10001");

        // Chat with the artist, and the guard purchase page.
        ((View) AppHost.viewWithText(home, "Send message").getParent()).performClick();
        // The tap above goes to the parent of the Send message text; getNextStartedActivity reads
        // the intent it started without running that screen, so home stays usable for the next
        // tap.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(com.jalvazo.start.im.IMActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", ((com.jalvazo.start.ui.user.model.User) chat.getParcelableExtra("chatAccount")).getId());
        AppHost.viewWithText(home, "Guard").performClick();
        Intent guard = shadowOf(home).getNextStartedActivity();
        assertEquals(com.jalvazo.start.ui.WebActivity.class.getName(), guard.getComponent().getClassName());
        // The guard page URL carries the artist's id as anchorId.
        assertTrue(guard.getStringExtra("JUMP_WEB_VIEW_URL"), guard.getStringExtra("JUMP_WEB_VIEW_URL").contains("anchorId=10002"));
    }

    private static int listCount(Activity home, ViewPager pager) {
        // The fragment is the pager adapter's current page and can be null before the adapter has
        // chosen one.
        ArtistMediaListFragment fragment = (ArtistMediaListFragment) ((com.jalvazo.start.ui.artist.adapter.ArtistMediaPagerAdapter) pager.getAdapter()).getCurrentFragment();
        if (fragment == null || fragment.getView() == null) {
            // -1 never matches an expected count, so polling keeps waiting.
            return -1;
        }
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        int items = 0;
        // Counts only attached rows that have a cover image, so rows of other kinds are left out;
        // rows scrolled off are not children and are not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            items += list.getChildAt(i).findViewById(R.id.iv_cover) != null ? 1 : 0;
        }
        return items;
    }

    @Test
    public void ownHomeHasNoFollowButton() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/userspace?id=10001");
        Activity home = host.runUntil(ArtistHomeActivity.class, 10000);
        host.runUntil(() -> AppHost.visibleTexts(home).contains("Ann"), 10000);
        assertTrue(AppHost.visibleTexts(home).contains("Ann"));
        // On one's own home the button row and the live sign are hidden, and neither Follow nor
        // Guard text appears.
        assertEquals(View.GONE, home.findViewById(R.id.ll_btns).getVisibility());
        assertFalse(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("Follow") || AppHost.visibleTexts(home).contains("Guard"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_radar).getVisibility());
    }
    /** Opens another user's home and taps one of its header entries; returns the screen that opens. */
    private Activity openFromHome(String userId, int entry, Class<? extends Activity> screen) throws Exception {
        // Logs 10001 in, so each caller needs the fresh host that setUp gives.
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/userspace?id=" + userId);
        Activity home = host.runUntil(ArtistHomeActivity.class, 10000);
        // entry is a view id in the home's header; the tap does not wait for the profile to load.
        home.findViewById(entry).performClick();
        return host.runUntil(screen, 10000);
    }

    @Test
    public void ownFansListFromTheDeepLinkFollowsPerRow() throws Exception {
        // 10001's fans in the seed: 10002 (followed back), 10003 and 10004 (not followed).
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/fans?id=10001");
        Activity fans = host.runUntil(FansActivity.class, 10000);
        // Cat is awaited as a sign that the list has loaded; then all three fans are checked.
        host.runUntil(() -> AppHost.visibleTexts(fans).contains("Cat"), 10000);
        assertTrue(AppHost.visibleTexts(fans).toString(), AppHost.visibleTexts(fans).containsAll(java.util.Arrays.asList("Bob", "Cat", "Dan")));
        // Bob's button is selected because 10001 follows Bob back.
        assertTrue(rowOf(fans, "Bob").findViewById(R.id.btn_follow).isSelected());
        View follow = rowOf(fans, "Cat").findViewById(R.id.btn_follow);
        assertFalse(follow.isSelected());
        follow.performClick();
        // Looks the row up again on each poll rather than reusing follow, so a row rebuilt after
        // the update is still seen.
        host.runUntil(() -> rowOf(fans, "Cat").findViewById(R.id.btn_follow).isSelected(), 5000);
        assertTrue(host.server.state().getJSONObject("follows").getJSONArray("10001").contains("10003"));
        assertTrue(rowOf(fans, "Cat").findViewById(R.id.btn_follow).isSelected());
    }

    @Test
    public void followingsListFromAnArtistsHome() throws Exception {
        Activity followed = openFromHome("10002", R.id.ll_followed, FollowedActivity.class);
        host.runUntil(() -> AppHost.visibleTexts(followed).contains("Dan"), 10000);
        // 10002's followings include Ann and Dan.
        assertTrue(AppHost.visibleTexts(followed).toString(), AppHost.visibleTexts(followed).containsAll(java.util.Arrays.asList("Ann", "Dan")));
    }

    @Test
    public void guardListFromTheServersGuards() throws Exception {
        Activity guards = openFromHome("10002", R.id.ll_guards, UserGuardListActivity.class);
        host.runUntil(() -> AppHost.visibleTexts(guards).contains("Dan"), 10000);
        assertTrue(AppHost.visibleTexts(guards).toString(), AppHost.visibleTexts(guards).containsAll(java.util.Arrays.asList("Dan", "Ann")));
    }

    @Test
    public void contributionRankingSumsTheRecordedGifts() throws Exception {
        // A gift sent just now puts Cat (20 before) at the top of the total and alone on the day list.
        host.server.state().getJSONArray("giftRecords").add(JSON.parseObject("{\"senderId\": \"10003\", \"receiverId\": \"10002\", \"value\": 1000, \"time\": "
                + System.currentTimeMillis() + "}"));
        Activity ranking = openFromHome("10002", R.id.ll_contributor_item, ContributionListActivity.class);
        android.widget.ListView total = ranking.findViewById(R.id.lv_contribution_list);
        // Waits for three ranked rows; each item is a ContributionItemBean read straight from the
        // adapter.
        host.runUntil(() -> total.getAdapter() != null && total.getAdapter().getCount() == 3, 10000);
        java.util.List<String> ranked = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            com.jalvazo.start.ui.artist.model.ContributionItemBean item = (com.jalvazo.start.ui.artist.model.ContributionItemBean) total.getAdapter().getItem(i);
            ranked.add(item.getContributor().getNickname() + " " + item.getStarCoinCount());
        }
        // The seeded record is stamped with the current time, so it counts toward today, and Cat's
        // total becomes 20 + 1000 = 1020; the rows are ranked highest first.
        assertEquals(java.util.Arrays.asList("Cat 1020", "Dan 900", "Ann 500"), ranked);
        assertTrue(AppHost.visibleTexts(ranking).contains("1020"));

        // The day view is inflated by hand and added to the ranking screen's container, so it
        // lives inside that screen.
        ContributionView day = (ContributionView) View.inflate(ranking, R.layout.layout_contribution_view, null);
        ((ViewGroup) ranking.findViewById(R.id.fragment_my_contribution_list)).addView(day);
        // initData must come before refreshData: it sets the user, display style and day data type
        // that the refresh then loads.
        day.initData("10002", ContributionView.VIEW_STYLE_1, ContributionView.DATA_TYPE_DAY);
        day.refreshData();
        android.widget.ListView list = day.findViewById(R.id.lv_contribution_list);
        host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000);
        // Only the gift recorded just now falls in the day, so the day list holds one row.
        assertEquals(1, list.getAdapter().getCount());
    }

    /** The list row (a direct child of a list) that shows the text. */
    private static View rowOf(Activity activity, String text) {
        // The text must be shown inside an AbsListView row; the walk climbs parents until the
        // parent is the list, so the result is the row itself.
        View view = AppHost.viewWithText(activity, text);
        while (!(view.getParent() instanceof android.widget.AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
