/*
 * Drives MainActivity's home tab as user 10001 and checks template pages on the server's data. The
 * first test covers the tab strip chosen for four pages, the recent-live strip, the two-page
 * banner, following from a board and opening a topic link. It also covers loading more at the end
 * of a list, pull-to-refresh picking up a room added to server state, and the staggered video page
 * opening playback. The second test scrolls page 0 until a live item appears and enters its room.
 * The fragment helper is also called by other tests in this package.
 */
package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.artist.PlaybackActivity;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.WatchLiveTest;
import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/** The home tab: template pages, their widgets, follow, refresh, load more, the staggered page, the recent-live strip. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTabTest {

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
     * Returns the index-th fragment of the given class, counting only matches and in the fragment
     * manager's order, or null when there are fewer than index + 1. For example, index 1 skips the
     * first HomePagerFragment and returns the second.
     */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> cls, int index) {
        int n = 0;
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            // Because && short-circuits, n advances only for fragments of the wanted class, and
            // the post-increment compares before counting, so the first match is tested against 0.
            if (cls.isInstance(f) && n++ == index) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Pulls a list down to refresh: the pull hands over to the frame's handler as its release does. */
    static void pull(PtrFrameLayout frame) throws Exception {
        // mPtrHandler is private in PtrFrameLayout, so reflection reads it and the refresh starts
        // without simulating a drag.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
    }

    /** Whether a widget row of the list holds a media item with the title. */
    static boolean shows(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Matches by serialising the row's data to JSON and searching that text, so the title
            // counts wherever it sits in the data. Rows that are not ElementModel are skipped.
            if (item instanceof ElementModel && JSON.toJSONString(((ElementModel) item).getData()).contains(title)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeTabShowsTemplatePagesAndTheirWidgets() throws Exception {
        Activity main = host.startLoggedIn("10001");
        // The test goes on only once a view reading Stars exists, allowing up to 20000 ms for
        // startup and page loading.
        host.runUntil(() -> AppHost.viewWithText(main, "Stars") != null, 20000);
        List<String> texts = AppHost.visibleTexts(main);
        // Four pages: the strip for more than three.
        assertTrue(texts.toString(), texts.containsAll(List.of("Recommend", "Following", "Nearby", "Video", "#Music#", "Dan", "Bob")));
        // viewpagertab_more3 must show while viewpagertab is hidden. HomeTemplatePagesTest checks
        // the reverse with three pages.
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewpagertab_more3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.viewpagertab).getVisibility());

        // The recent-live strip on page 0: Bob, whom Ann follows, is on air.
        HomePagerFragment first = fragment(main, HomePagerFragment.class, 0);
        host.runUntil(() -> AppHost.viewWithText(main, "Bob sings") != null, 10000);
        // The failure message lists the texts captured before this wait, not the ones on screen
        // now.
        assertNotNull(texts.toString(), AppHost.viewWithText(first.getActivity(), "Bob sings"));

        // The banner of two turns one page every 6 s.
        ViewPager banner = first.getView().findViewById(R.id.viewpager_template_item_viewpager);
        // The starting page is read rather than assumed. With two pages one turn maps 0 to 1 and 1
        // to 0, hence the expected 1 - page.
        int page = banner.getCurrentItem();
        // 6500 ms covers one 6 s turn but not two, and two turns would bring the banner back to
        // its starting page.
        host.run(6500);
        assertEquals(1 - page, banner.getCurrentItem());

        // Follow from the ranking board: the server's follow set changes.
        AppHost.viewWithText(main, "Follow").performClick();
        // follows maps a follower id to the array of ids that user follows, and 10004 must appear
        // under 10001 once the click's request has been handled.
        host.runUntil(() -> host.server.state().getJSONObject("follows").getJSONArray("10001").contains("10004"), 10000);
        assertTrue(host.server.state().getJSONObject("follows").getJSONArray("10001").contains("10004"));

        // A tap on a topic follows its href.
        AppHost.viewWithText(main, "#Music#").performClick();
        // Only the path and query of JUMP_WEB_VIEW_URL are checked, so the host part of the URL
        // does not matter.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("JUMP_WEB_VIEW_URL"), web.getStringExtra("JUMP_WEB_VIEW_URL").contains("/h5/topic/index.html?topicId=1"));

        // Scrolled to the end the last widget loads its next page.
        ListView list = first.getView().findViewById(R.id.lv_rotate_header);
        // Row count before paging; any increase shows that the next page was appended.
        int rows = list.getAdapter().getCount();
        host.runUntil(() -> {
            // Each poll scrolls by one list height, so the end is reached after a few rounds and
            // the next page is requested.
            list.scrollListBy(list.getHeight());
            return list.getAdapter().getCount() > rows;
        }, 10000);
        assertTrue(list.getAdapter().getCount() > rows);

        // Pull-to-refresh reads the page again: a room that went on air shows.
        JSONObject room = (JSONObject) host.server.state().getJSONObject("liveRooms").getJSONObject("20002").clone();
        room.put("id", "20009");
        room.put("title", "Late show");
        host.server.state().getJSONObject("liveRooms").put("20009", room);
        pull(first.getView().findViewById(R.id.list_view_frame_rotate_header));
        // shows searches the serialised widget data, so the title is found whichever widget row
        // carries the room.
        host.runUntil(() -> shows(list, "Late show"), 10000);
        assertTrue(shows(list, "Late show"));

        // The Following page scrolls past its topic widget to its end.
        ViewPager pager = main.findViewById(R.id.viewpager_main_tab);
        // Index 1 is the Following page, and fragment(..., 1) is taken as that page's fragment.
        pager.setCurrentItem(1);
        ListView following = fragment(main, HomePagerFragment.class, 1).getView().findViewById(R.id.lv_rotate_header);
        host.runUntil(() -> {
            // Half-height steps let the list settle on its real last row. The loop ends only when
            // the list is non-empty and its last row is visible.
            following.scrollListBy(following.getHeight() / 2);
            return following.getAdapter().getCount() > 0 && following.getLastVisiblePosition() == following.getAdapter().getCount() - 1;
        }, 10000);
        assertEquals(following.getAdapter().getCount() - 1, following.getLastVisiblePosition());

        // The staggered video page lists videos only: a tap opens playback with the list.
        pager.setCurrentItem(3);
        // Waits both for the fragment to exist and for its grid to have at least one child, since
        // the page may be built and bound after setCurrentItem returns.
        host.runUntil(() -> fragment(main, HomeStaggeredPagerFragment.class, 0) != null
                && ((RecyclerView) fragment(main, HomeStaggeredPagerFragment.class, 0).getView().findViewById(R.id.list)).getChildCount() > 0, 10000);
        RecyclerView grid = fragment(main, HomeStaggeredPagerFragment.class, 0).getView().findViewById(R.id.list);
        grid.getChildAt(0).performClick();
        Intent playback = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // The tapped cell is position 0, and LIST_DATA holds the listed media: item 0 is media
        // 40001 and item 1 is a VIDEO too.
        assertEquals(0, playback.getIntExtra("LIST_POSITION", -1));
        assertEquals("40001", ((UserMediaInfo) playback.getParcelableArrayListExtra("LIST_DATA").get(0)).getMediaId());
        assertEquals("VIDEO", ((UserMediaInfo) playback.getParcelableArrayListExtra("LIST_DATA").get(1)).getMediaType());
    }

    @Test
    public void liveItemEntersTheRoomShown() throws Exception {
        Activity main = host.startLoggedIn("10001");
        host.runUntil(() -> AppHost.viewWithText(main, "Stars") != null, 20000);
        ListView list = fragment(main, HomePagerFragment.class, 0).getView().findViewById(R.id.lv_rotate_header);
        host.runUntil(() -> {
            // Scrolls half a list height per poll until the row showing Dan plays has been laid
            // out.
            list.scrollListBy(list.getHeight() / 2);
            return AppHost.viewWithText(main, "Dan plays") != null;
        }, 10000);
        View item = AppHost.viewWithText(main, "Dan plays");
        // The text view may have no click listener of its own, so the walk climbs parents to the
        // view that handles the tap. If no ancestor had one, the cast would fail at the first
        // parent that is not a View.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Once LiveActivity is on top, control passes to WatchLiveTest.inAudience with room 20002
        // and user 10001.
        host.runUntil(LiveActivity.class, 20000);
        WatchLiveTest.inAudience(host, "20002", "10001");
    }
}
