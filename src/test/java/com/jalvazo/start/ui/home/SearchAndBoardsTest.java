/*
 * Two tests as user 10001. The first opens SearchUserActivity from the home tab's search icon and
 * tries blank, unmatched and matching keywords. It then taps the single match, which must open
 * ArtistHomeActivity for user 10002. The second opens the board list by scheme link and checks one
 * tab and one WebView page per board, each URL naming its board type. It also fetches the first
 * page over HTTP and opens and closes the help popup.
 */
package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Searching users from the home tab, and the ranking boards. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchAndBoardsTest {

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
     * Types the keyword and fires the IME search action as the keyboard would, then runs 1500 ms
     * for the request and the list update.
     */
    private void search(Activity screen, String keyword) {
        EditText text = screen.findViewById(R.id.et_searchtext);
        text.setText(keyword);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(1500);
    }

    @Test
    public void searchFindsUsersByNameAndOpensTheirHome() throws Exception {
        Activity main = host.startLoggedIn("10001");
        main.findViewById(R.id.iv_main_tab_search).performClick();
        Activity screen = host.runUntil(SearchUserActivity.class, 10000);
        assertTrue(String.valueOf(screen), screen instanceof SearchUserActivity);

        // Blank input sends no search: no result and no "no match".
        search(screen, "   ");
        assertNull(AppHost.viewWithText(screen, "No matching users"));

        search(screen, "nobody");
        assertNotNull(AppHost.viewWithText(screen, "No matching users"));

        // bo must match exactly one user, shown as Bob.
        search(screen, "bo");
        ListView list = screen.findViewById(R.id.lv_user_list);
        assertEquals(1, list.getAdapter().getCount());
        assertNotNull(AppHost.visibleTexts(screen).toString(), AppHost.viewWithText(screen, "Bob"));
        // Position 0 with id 0 goes to the list's item listener, which must start
        // ArtistHomeActivity with userId 10002.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent artist = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArtistHomeActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("10002", artist.getStringExtra("userId"));
    }

    @Test
    public void boardsShowOneTabPerBoardWithItsPage() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/boardlist");
        Activity boards = host.runUntil(BoardDetailActivity.class, 10000);
        host.runUntil(() -> AppHost.viewWithText(boards, "Wealth") != null, 10000);
        assertTrue(AppHost.visibleTexts(boards).toString(), AppHost.visibleTexts(boards).containsAll(java.util.List.of("Stars", "Wealth")));

        ViewPager pager = boards.findViewById(R.id.viewpager_main_tab);
        // Each board page is a WebView child of the pager: child 0 must be the STAR list and child
        // 1 the WEALTH list.
        String first = shadowOf((WebView) pager.getChildAt(0)).getLastLoadedUrl();
        String second = shadowOf((WebView) pager.getChildAt(1)).getLastLoadedUrl();
        assertTrue(first, first.endsWith("/h5/ranklist/index.html?type=STAR"));
        assertTrue(second, second.endsWith("/h5/ranklist/index.html?type=WEALTH"));
        // Fetches the first board URL over HTTP and checks for an HTML title, so the page is
        // really served and not only requested.
        try (InputStream page = new URL(first).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>"));
        }

        boards.findViewById(R.id.iv_title_bar_help).performClick();
        // The help popup is read from the application shadow as the latest popup shown anywhere in
        // the app.
        PopupWindow help = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(help.isShowing());
        // The close icon inside the popup content must dismiss it.
        help.getContentView().findViewById(R.id.iv_close).performClick();
        assertTrue(!help.isShowing());
    }
}
