/*
 * Holds the helpers the chat tests share, plus one scenario in which a text Ann (10001) sends
 * reaches Bob (10002). fragmentView finds an IMActivity fragment by its class name as tag. relogin
 * swaps the logged-in account, and openConversations opens IMActivity from the home screen. The
 * test sends through the new-message path, then switches to Bob and checks the unread badge,
 * mark-all-read, the chat and the deletion of the conversation.
 */
package com.jalvazo.start.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.fragment.ChatFragment;
import com.jalvazo.start.im.fragment.MailListFragment;
import com.jalvazo.start.im.fragment.RecentContactsFragment;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.home.StartActivity;
import com.jalvazo.start.ui.login.model.LoginBean;
import com.jalvazo.start.ui.user.model.User;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    static View fragmentView(Activity activity, Class<? extends Fragment> cls) {
        // Relies on the app adding fragments with their class name as tag. Returns null before the
        // fragment is added or while it has no view, and callers poll on that.
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(cls.getName());
        return fragment == null ? null : fragment.getView();
    }

    /** Logs the app out and starts it again with a saved login of another seeded user, as AppHost.startLoggedIn does. */
    static Activity relogin(AppHost host, String userId) {
        // Each screen is finished on its own, then the host runs for 200 ms to destroy it and pass
        // any result to the screen below. top() moves down this way until no screen is left.
        for (Activity a = host.top(); a != null; a = host.top()) {
            a.finish();
            host.run(200);
        }
        Application app = RuntimeEnvironment.getApplication();
        // The old login is cleared before the new one is saved, so the start routing sees only the
        // new account.
        UserInfoManager.getManager(app).loginOut();
        LoginBean login = new LoginBean();
        login.setToken(host.server.issueToken(userId));
        login.setImId(userId);
        login.setImToken(AppHost.hex("im-" + userId));
        login.setUserInfo(JSON.parseObject(host.server.userView(userId).toJSONString(), User.class));
        UserInfoManager.getManager(app).setLoginResult(login);
        host.launch(StartActivity.class);
        // Returns whatever is on top after at most 20 seconds; that is MainActivity only if the
        // start routing got there.
        return host.runUntil(MainActivity.class, 20000);
    }

    /** Opens the conversations from the home IM icon. */
    static Activity openConversations(AppHost host, Activity main) {
        main.findViewById(R.id.iv_im_enter).performClick();
        // Waits up to ten seconds for IMActivity, then runs one more second so the conversation
        // list can load.
        Activity im = host.runUntil(IMActivity.class, 10000);
        host.run(1000);
        return im;
    }

    /**
     * Ann picks Bob among her mutual fans (the conversations' "..." menu, new message) and sends a
     * text with a sensitive word; Bob, logging in later on the same app, sees the unread badge on
     * home, Ann's conversation with its last message, and the text in the chat.
     */
    @Test
    public void sentTextReachesTheOtherAccount() throws Exception {
        Activity im = openConversations(host, host.startLoggedIn("10001"));
        fragmentView(im, RecentContactsFragment.class).findViewById(R.id.ibtn_toolbar_right).performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.lv_omitted_contents);
        // Row 0 of the toolbar dialog is the new-message entry, which shows the contacts.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        host.run(2000);
        ListView contacts = fragmentView(im, MailListFragment.class).findViewById(R.id.lv_mail_list);
        assertTrue(AppHost.visibleTexts(im).toString(), AppHost.visibleTexts(im).contains("Bob"));
        contacts.performItemClick(contacts.getChildAt(0), 0, 0);
        host.run(2000);
        View chat = fragmentView(im, ChatFragment.class);
        EditText input = chat.findViewById(R.id.et_input_message);
        input.setText("hello bob, no scam");
        chat.findViewById(R.id.tv_input_send).performClick();
        host.run(1000);
        // The sent text shows with its sensitive word masked, and the input is emptied after a
        // send.
        assertTrue(AppHost.visibleTexts(im).toString(), AppHost.visibleTexts(im).contains("hello bob, no ****"));
        assertEquals("", input.getText().toString());

        Activity main = relogin(host, "10002");
        // The unread badge is the second child of the IM icon's parent. It is polled because the
        // count arrives after the app has started.
        TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.iv_im_enter).getParent()).getChildAt(1);
        host.runUntil(() -> "1".equals(badge.getText().toString()), 5000);
        assertEquals("1", badge.getText().toString());
        im = openConversations(host, main);
        ListView list = fragmentView(im, RecentContactsFragment.class).findViewById(R.id.lv_recent_contact);
        // The list needs more than one row before row 1 can be clicked below.
        host.runUntil(() -> list.getCount() > 1, 5000);
        List<String> texts = AppHost.visibleTexts(im);
        assertTrue(texts.toString(), texts.contains("Ann") && texts.contains("hello bob, no ****"));
        // "..." menu: mark all as read
        RecentContactsFragment conversations = (RecentContactsFragment) im.getFragmentManager()
                .findFragmentByTag(RecentContactsFragment.class.getName());
        conversations.getView().findViewById(R.id.ibtn_toolbar_right).performClick();
        rows = ShadowDialog.getLatestDialog().findViewById(R.id.lv_omitted_contents);
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        host.run(500);
        // The total comes from the IM service itself, so it checks the real state and not only the
        // screen.
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
        list.performItemClick(list.getChildAt(1), 1, 0);
        host.run(1000);
        assertTrue(AppHost.visibleTexts(im).toString(), AppHost.visibleTexts(im).contains("hello bob, no ****"));

        // back to the conversations; a long press's "delete" takes Ann's conversation away
        im.onBackPressed();
        host.run(1000);
        // The row view is read after the back press, so the menu info points at the row now shown.
        View row = list.getChildAt(1);
        // No long press is made: the item with id 1000 and its menu info for position 1 go
        // straight to onContextItemSelected.
        conversations.onContextItemSelected(new RoboMenuItem(1000) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(row, 1, 0);
            }
        });
        host.run(500);
        // After the delete the list shows its empty-state text.
        assertTrue(AppHost.visibleTexts(im).toString(), AppHost.visibleTexts(im).contains("No messages yet"));
    }
}
