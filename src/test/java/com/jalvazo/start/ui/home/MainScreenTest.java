/*
 * Walks MainActivity's bottom bar as user 10001. The test visits the game tab, then the
 * privilege-centre web tab with its two toolbar buttons, then the user centre and back to home. It
 * also opens three entries of the centre button's menu and presses back twice to exit. nextStarted
 * captures an activity launch by polling without running it, and GameRoomReturnTest uses it too.
 * menuItem builds on it to open the menu, tap one entry and return the resulting intent.
 */
package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.artist.PublishEmptyActivity;
import com.jalvazo.start.ui.live.ApplyLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen: its four tabs, the privilege centre, the centre button's menu, no dialog for a user without news, back twice. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Runs the main looper until the activity starts another one, and hands back that intent without starting it. */
    static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        // Deadline in wall-clock time. Each round idles the main looper for 100 ms of looper time,
        // checks for a started intent, then sleeps 20 ms of real time.
        long end = System.currentTimeMillis() + millis;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        // Null when nothing started before the deadline, and callers then fail when they read its
        // component.
        return next;
    }

    private Intent menuItem(Activity main, int item) throws InterruptedException {
        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        // The menu is taken as the latest dialog right after the click. The 500 ms run lets it lay
        // out before one of its items is clicked.
        Dialog menu = ShadowDialog.getLatestDialog();
        host.run(500);
        menu.findViewById(item).performClick();
        return nextStarted(main, 5000);
    }

    @Test
    public void tabsMenuAndBackTwice() throws Exception {
        Activity main = host.startLoggedIn("10001");
        host.run(3000);
        // Same version as the server's and no open game room: no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The space button must show GameFragment and hide HomeFragment. 500 ms lets the fragment
        // switch complete.
        main.findViewById(R.id.ibtn_home_tab_space).performClick();
        host.run(500);
        assertTrue(HomeTabTest.fragment(main, GameFragment.class, 0).isVisible());
        assertFalse(HomeTabTest.fragment(main, HomeFragment.class, 0).isVisible());

        main.findViewById(R.id.ibtn_home_tab_mountmall).performClick();
        host.run(500);
        MountMallFragment mall = HomeTabTest.fragment(main, MountMallFragment.class, 0);
        assertTrue(mall.isVisible());
        WebView web = mall.getView().findViewById(R.id.webview);
        String page = host.server.baseUrl("h5") + "/privilege_center/index.html";
        // startsWith, so anything the loaded URL carries after the page path is allowed.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(page));
        // Loading about:blank first makes the left button's effect observable, since it must load
        // the privilege page again.
        web.loadUrl("about:blank");
        mall.getView().findViewById(R.id.btn_toolbar_left).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page));
        mall.getView().findViewById(R.id.btn_toolbar_right).performClick();
        // The right button starts WebActivity on the guard page, and its full h5 URL is compared
        // exactly.
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(host.server.baseUrl("h5") + "/my_prerogative/guard.html", mine.getStringExtra("JUMP_WEB_VIEW_URL"));

        main.findViewById(R.id.ibtn_home_tab_usercenter).performClick();
        host.run(500);
        assertTrue(HomeTabTest.fragment(main, UserCenterFragment.class, 0).isVisible());
        main.findViewById(R.id.ibtn_home_tab_main).performClick();
        host.run(500);
        assertTrue(HomeTabTest.fragment(main, HomeFragment.class, 0).isVisible());

        // menuItem reopens the menu for each entry. The live entry starts ApplyLiveActivity, video
        // starts PublishEmptyActivity with type 2, and photo is checked only by type 1.
        Intent live = menuItem(main, R.id.menu_liveshow);
        assertEquals(ApplyLiveActivity.class.getName(), live.getComponent().getClassName());
        Intent video = menuItem(main, R.id.menu_video);
        assertEquals(PublishEmptyActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("type", -1));
        Intent photo = menuItem(main, R.id.menu_photo);
        assertEquals(1, photo.getIntExtra("type", -1));

        // The first back press shows the exit toast and leaves the activity running. The second,
        // sent with no looper run in between, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.home_back_exit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
