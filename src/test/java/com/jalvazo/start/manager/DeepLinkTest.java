/*
 * Checks how addresses in the app's own scheme reach their screens. The first test opens a
 * settings address before login and expects the login screen, then SettingActivity, and after that
 * finishes, MainActivity. It then switches home tabs through outside and in-app addresses, and
 * checks a table of paths against the intents that getJumpIntent returns. Addresses with no screen
 * return null and leave a toast or a dial intent. The second test follows the login address twice,
 * first logged out and then logged in.
 */
package com.jalvazo.start.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.artist.ContributionListActivity;
import com.jalvazo.start.ui.artist.DynamicDetailActivity;
import com.jalvazo.start.ui.artist.FansActivity;
import com.jalvazo.start.ui.artist.FollowedActivity;
import com.jalvazo.start.ui.artist.PlaybackActivity;
import com.jalvazo.start.ui.artist.PublishEmptyActivity;
import com.jalvazo.start.ui.home.BoardDetailActivity;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.home.TemplateActivity;
import com.jalvazo.start.ui.live.ApplyLiveActivity;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.login.LoginChooseActivity;
import com.jalvazo.start.ui.login.LoginTest;
import com.jalvazo.start.ui.topic.MoreTopicListActivity;
import com.jalvazo.start.ui.user.BindAccountActivity;
import com.jalvazo.start.ui.user.BindPhoneNumberActivity;
import com.jalvazo.start.ui.user.IdentityVerifyActivity;
import com.jalvazo.start.ui.user.MyIncomeActivity;
import com.jalvazo.start.ui.user.MyRoomManagerActivity;
import com.jalvazo.start.ui.user.MyXTGoldActivity;
import com.jalvazo.start.ui.user.PublishTrailerMessageActivity;
import com.jalvazo.start.ui.user.SettingActivity;
import com.jalvazo.start.databinding.FragmentMainTabBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Addresses in the app's scheme opened from outside, and each path of SchemeManager to its screen and extras. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static String link(String path) {
        // Prepends the scheme and domain that SchemeManager reads, so each path below is given
        // without them.
        return SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + path;
    }

    private static String enc(String text) {
        // Query values that hold URLs are encoded, so their ':', '/', '?' and '&' stay inside one
        // parameter when the address is parsed.
        return Uri.encode(text);
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        // Tapped before logging in: the login screen first, then the linked screen.
        host.startApp();
        // host.open delivers the address as if it came from outside the app.
        host.open(Uri.parse(link("/setting")));
        Activity login = host.runUntil(LoginChooseActivity.class, 20000);
        LoginTest.typeCodeAndLogin(host, login,
                LoginTest.requestCode(host, login, "13800000001"));
        Activity setting = host.runUntil(SettingActivity.class, 20000);
        assertTrue(String.valueOf(setting), setting instanceof SettingActivity);
        // Finishing the settings screen must uncover MainActivity underneath.
        setting.finish();
        Activity main = host.runUntil(MainActivity.class, 5000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);

        // Opened while the app runs: the home tab it names (tabs are 1..4).
        host.open(Uri.parse(link("/home?id=2")));
        // Tabs are read through the home tab fragment's data binding; the wait ends once the Space
        // tab is selected.
        host.runUntil(() -> tabs(main).ibtnHomeTabSpace.isSelected(), 10000);
        assertTrue(tabs(main).ibtnHomeTabSpace.isSelected());
        assertTrue(host.top() instanceof MainActivity);
        // In-app home addresses reach the running MainActivity (singleTask) with the tab to show.
        SchemeManager.getInstance().jumpToActivity(main, link("/home"));
        host.run(500);
        assertTrue(tabs(main).ibtnHomeTabMain.isSelected());
        SchemeManager.getInstance().jumpToActivity(main, link("/home?id=2"));
        host.run(500);
        assertTrue(tabs(main).ibtnHomeTabSpace.isSelected());
        // The same instance, so the in-app addresses reused the running MainActivity instead of
        // starting another.
        assertTrue(host.top() == main);

        String cover = "http://127.0.0.1/h5/img/c.png";
        // Each row holds a path, the expected activity class, then pairs of extra key and value.
        // Rows with only two entries expect no extras.
        Object[][] table = {
                {"/web?url=" + enc("http://127.0.0.1/h5/help.html") + "&title=Help", WebActivity.class,
                        "JUMP_WEB_VIEW_URL", "http://127.0.0.1/h5/help.html", "JUMP_WEB_VIEW_TITLE", "Help"},
                {"/live?uid=10002&coverPicUrl=" + enc(cover) + "&pullUrl=" + enc("rtmp://127.0.0.1/live/1"), LiveActivity.class,
                        "JUMP_TO_LIVE_UID", "10002", "coverURL", cover, "pullURL", "rtmp://127.0.0.1/live/1"},
                {"/live?lid=55&tag=1", LiveActivity.class, "JUMP_TO_LIVE_LID", "55", "JUMP_TO_LIVE_GUEST_CODE", "1"},
                {"/applylive?title=Show&canGift=true", ApplyLiveActivity.class,
                        "JUMP_APPLY_LIVE_TITLE", "Show", "JUMP_APPLY_LIVE_CAN_GIFT", true},
                {"/applylive?canGift=true", ApplyLiveActivity.class, "JUMP_APPLY_LIVE_CAN_GIFT", true},
                {"/dynamicdetail?id=p1", DynamicDetailActivity.class, "timelineId", "p1"},
                {"/dynamicdetail?id=p2&mediaType=VIDEO", PlaybackActivity.class, "timelineId", "p2"},
                {"/userspace?id=10002", ArtistHomeActivity.class, "userId", "10002"},
                {"/setting", SettingActivity.class},
                {"/follow?id=10002", FollowedActivity.class, "userId", "10002"},
                {"/fans?id=10002", FansActivity.class, "userId", "10002"},
                {"/myxtcurrency?type=GameCoin&payMethod=ALIPAY&orderId=o1", MyXTGoldActivity.class,
                        "tab_index", 1, "pay_method", "ALIPAY", "order_id", "o1"},
                {"/recharge?type=StarBean", MyXTGoldActivity.class, "tab_index", 0},
                {"/myincome", MyIncomeActivity.class},
                {"/contributionlist?id=10002", ContributionListActivity.class, "JUMP_CONTRIBUTION_LIST_UID", "10002"},
                {"/uploadvideo", PublishEmptyActivity.class, "type", 2},
                {"/uploadtxpic?text=hello", PublishEmptyActivity.class, "type", 1, "text", "hello"},
                {"/moreTopic", MoreTopicListActivity.class},
                {"/home?id=3", MainActivity.class, "JUMP_HOME_PAGE_INDEX", 3},
                {"/home", MainActivity.class, "JUMP_HOME_PAGE_INDEX", 1},
                {"/boardlist?type=star&url=" + enc("http://127.0.0.1/h5/board.html"), BoardDetailActivity.class,
                        "type", "star", "url", "http://127.0.0.1/h5/board.html"},
                {"/authentication", IdentityVerifyActivity.class},
                {"/letter?userId=10002", IMActivity.class, "chatUserId", "10002"},
                {"/publishInfo?type=trailer&id=t1", PublishTrailerMessageActivity.class, "id", "t1"},
                {"/templatePage?id=7", TemplateActivity.class, "pageid", 7},
                {"/myRoomManager", MyRoomManagerActivity.class},
                {"/gameRoom?password=1234&coverPicUrl=" + enc(cover), LiveActivity.class, "JUMP_TO_LIVE_GAME", "1234", "coverURL", cover},
                {"/accountBinding", BindAccountActivity.class},
                {"/phoneBinding", BindPhoneNumberActivity.class, "isBind", true, "operatePlat", "MOBILE"},
        };
        for (Object[] row : table) {
            String address = link((String) row[0]);
            // Each address is resolved against main; a null intent fails with the address as the
            // assertion message.
            Intent intent = SchemeManager.getInstance().getJumpIntent(main, address, false);
            assertNotNull(address, intent);
            assertEquals(address, ((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            // A missing bundle counts as empty, so rows without extras still check a size of 0.
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            // The count keeps any unexpected extra from passing. For example, the uid /live row
            // has 8 entries, so (8 - 2) / 2 = 3 extras.
            assertEquals(address, (row.length - 2) / 2, extras.size());
            for (int i = 2; i < row.length; i += 2) {
                // Values compare with equals, so their types must match too: tab_index is the int
                // 1, while the guest code from tag=1 is the String "1".
                assertEquals(address + " " + row[i], row[i + 1], extras.get((String) row[i]));
            }
        }
        // An https address outside the scheme opens WebActivity, with the address as its URL.
        Intent web = SchemeManager.getInstance().getJumpIntent(main, "https://127.0.0.1/h5/a.html", false);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://127.0.0.1/h5/a.html", web.getStringExtra("JUMP_WEB_VIEW_URL"));

        // An unknown path returns null and shows the scheme's unknown-address toast.
        assertNull(SchemeManager.getInstance().getJumpIntent(main, link("/nowhere"), false));
        assertEquals(main.getString(R.string.scheme_unknown_msg), ShadowToast.getTextOfLatestToast());
        // The openWX path also returns null, leaving the share_weixin_not_installed toast.
        assertNull(SchemeManager.getInstance().getJumpIntent(main, link("/openWX"), false));
        assertEquals(main.getString(R.string.share_weixin_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(SchemeManager.getInstance().getJumpIntent(main, link("/callCustomerService"), false));
        // callCustomerService opens no screen, yet it starts a dial intent to the recharge service
        // number from the resources.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.tel_recharge_service), dial.getDataString());
    }

    @Test
    public void loginLinkIsFollowedOnce() throws Exception {
        // Opened while logged out (the app starts from it), then while logged in: each login that follows stays.
        host.startApp();
        // The second pass starts already logged in from the first, and the login screen must still
        // appear for the address.
        for (int i = 0; i < 2; i++) {
            host.open(Uri.parse(link("/login")));
            Activity login = host.runUntil(LoginChooseActivity.class, 20000);
            LoginTest.typeCodeAndLogin(host, login, LoginTest.requestCode(host, login, "13800000001"));
            host.runUntil(MainActivity.class, 10000);
            // The extra 500 ms gives any screen the login still opens time to appear, so the check
            // sees where navigation settles.
            host.run(500);
            assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
            // isLogin confirms that the login held after landing on MainActivity.
            assertTrue(UserInfoManager.getManager(login).isLogin());
        }
    }

    private static FragmentMainTabBinding tabs(Activity main) {
        // The home tab fragment is looked up through the framework FragmentManager, and its view's
        // binding holds the tab buttons.
        return android.databinding.DataBindingUtil.getBinding(main.getFragmentManager()
                .findFragmentById(R.id.fragment_home_tab).getView());
    }
}
