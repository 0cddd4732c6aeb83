/*
 * Two tests of template pages. One opens page 2 through a startlive scheme link and waits for its
 * widgets inside a TemplateActivity. The other edits server state before login so that menu 1
 * lists three pages and page 1 begins with a widget whose tpCodeId is empty. It checks the
 * three-page tab strip, then makes the widget-data route fail and checks that the staggered page
 * hides its progress bar while MainActivity stays on top.
 */
package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.StandInServer;

/** Template pages: by id through their link, the strip for three pages or fewer, and widgets that bring no data. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTemplatePagesTest {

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
    public void templatePageOpensByItsId() throws Exception {
        Activity main = host.startLoggedIn("10001");
        // The id=2 query picks the template page, whose widgets are then expected to show
        // Following and Bob.
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/templatePage?id=2");
        Activity page = host.runUntil(TemplateActivity.class, 10000);
        assertTrue(String.valueOf(page), page instanceof TemplateActivity);
        host.runUntil(() -> AppHost.viewWithText(page, "Bob") != null, 10000);
        assertNotNull(AppHost.visibleTexts(page).toString(), AppHost.viewWithText(page, "Following"));
        assertNotNull(AppHost.visibleTexts(page).toString(), AppHost.viewWithText(page, "Bob"));
    }

    @Test
    public void threePagesAndWidgetsWithoutData() throws Exception {
        JSONObject state = host.server.state();
        // Server state is edited before startLoggedIn, so the first load after login already sees
        // three pages.
        state.getJSONObject("templateMenus").put("1", JSONArray.parseArray("[1, 2, 5]"));
        // A widget with an empty tpCodeId does not hold back its page.
        state.getJSONObject("templatePages").getJSONObject("1").getJSONArray("widgets").add(0, JSONObject.parseObject("{\"tpCodeId\": \"\"}"));
        Activity main = host.startLoggedIn("10001");
        host.runUntil(() -> AppHost.viewWithText(main, "Stars") != null, 20000);
        assertNotNull(AppHost.visibleTexts(main).toString(), AppHost.viewWithText(main, "Stars"));
        // With three pages the plain strip shows and the more-than-three strip is hidden, the
        // reverse of HomeTabTest's four-page case.
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewpagertab).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.viewpagertab_more3).getVisibility());

        // The staggered page whose widget data fails: the page ends its loading and stays empty.
        host.server.route("/template/ds", r -> {
            // Every request to /template/ds now answers with error code SV0500. The route is set
            // before the pager moves, so the staggered page's first load already fails.
            throw new StandInServer.Failure("SV0500", "widget data failed");
        });
        ((ViewPager) main.findViewById(R.id.viewpager_main_tab)).setCurrentItem(2);
        // A hidden progress bar shows that the page finished loading even though the load failed.
        host.runUntil(() -> HomeTabTest.fragment(main, HomeStaggeredPagerFragment.class, 0) != null
                && HomeTabTest.fragment(main, HomeStaggeredPagerFragment.class, 0).getView()
                .findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10000);
        View grid = HomeTabTest.fragment(main, HomeStaggeredPagerFragment.class, 0).getView();
        assertEquals(View.GONE, grid.findViewById(R.id.progress_bar).getVisibility());
        // Identity check that the failure put no other activity on top of MainActivity.
        assertTrue(main == host.top());
    }
}
