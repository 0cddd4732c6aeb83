/*
 * Drives PlaybackActivity end to end under Robolectric against the AppHost's in-process server,
 * reaching it either by tapping the first cover on the artist home or through a startlive deep
 * link. Each test builds a fresh AppHost, logs a user in, acts on real views, and then polls
 * server state through runUntil until the expected change lands. Its assertions read that server
 * state rather than the UI alone. The helpers firstItem and detailShown serve as polling
 * conditions, because views and server answers arrive asynchronously on the looper.
 */
package com.jalvazo.start.ui.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.jalvazo.start.ui.live.SendGiftTest.grid;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Short videos and replays in PlaybackActivity: from the artist home's tabs and the deep link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaybackTest {

    /**
     * Built in setUp and stopped in tearDown, so each test starts from a newly made host and its
     * own server state.
     */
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
     * Looks the comments array up in server state again on every call, so a size check after a
     * click sees comments the server has appended since.
     */
    private JSONArray comments() {
        return host.server.state().getJSONArray("comments");
    }

    @Test
    public void shortVideoFromTheArtistHomeCommentsAndPraise() throws Exception {
        Activity main = host.startLoggedIn("10001");
        // The userspace link with id=10002 opens that user's artist home while 10001 is logged in,
        // so the video viewed belongs to someone else.
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/userspace?id=10002");
        Activity home = host.runUntil(ArtistHomeActivity.class, 10000);
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The media list fragment fills in only after a server round trip, so firstItem is polled
        // until a row with a cover exists; clicking any earlier would hit null.
        host.runUntil(() -> firstItem(pager) != null, 10000);
        firstItem(pager).performClick();
        Activity playback = host.runUntil(PlaybackActivity.class, 10000);
        // ll_btns turns visible only once the video's detail has loaded, so the button checks
        // below wait for it and not merely for the activity.
        host.runUntil(() -> detailShown(playback), 10000);
        assertEquals(View.VISIBLE, playback.findViewById(R.id.ll_btns).getVisibility());
        // Not one's own video: no delete.
        assertEquals(View.GONE, playback.findViewById(R.id.btn_delete).getVisibility());

        // A double tap praises.
        JSONArray praisers = host.server.state().getJSONObject("posts").getJSONObject("40001").getJSONArray("praisers");
        // The praisers array was captured before the taps, so the wait below succeeds only if the
        // server adds the id to that same array object rather than replacing it.
        View praise = playback.findViewById(R.id.praise_animation);
        // Two performClick calls in a row make the double tap.
        praise.performClick();
        praise.performClick();
        host.runUntil(() -> praisers.contains("10001"), 5000);
        assertTrue(praisers.contains("10001"));

        // The comments window: an empty comment is not sent, a comment is.
        playback.findViewById(R.id.btn_comment).performClick();
        // Gives the popup time to be built; the window is then read from Robolectric's record of
        // the latest popup shown.
        host.run(500);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window instanceof PlaybackCommentsWindow);
        View content = window.getContentView();
        // Baseline taken before any submit: the empty-submit check and the later +1 are both
        // measured against it, and the new comment lands at index before.
        int before = comments().size();
        content.findViewById(R.id.btn_commit_comment).performClick();
        host.run(500);
        // With an empty text field the count is unchanged after 500 ms, so nothing reached the
        // server.
        assertEquals(before, comments().size());
        ((EditText) content.findViewById(R.id.et_comments)).setText("Great song");
        content.findViewById(R.id.btn_commit_comment).performClick();
        host.runUntil(() -> comments().size() == before + 1, 5000);
        assertEquals("Great song", comments().getJSONObject(before).getString("message"));
        // timelineId ties the new comment to post 40001, the video opened from the first cover.
        assertEquals("40001", comments().getJSONObject(before).getString("timelineId"));
        window.dismiss();
        // Lets the dismissal settle before share is clicked.
        host.run(300);

        // Share opens the share window; a share that succeeded is counted by the server (the
        // share stand-ins never succeed alone, so the success callback is followed here).
        playback.findViewById(R.id.btn_share).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Calls onShareSuccess directly on each PlaybackFragment that already has a view, taking
        // the place of a share completed from the window.
        for (android.app.Fragment fragment : playback.getFragmentManager().getFragments()) {
            if (fragment instanceof PlaybackFragment && fragment.getView() != null) {
                ((PlaybackFragment) fragment).onShareSuccess();
            }
        }
        // Polls shareTimes on post 40001 until the single success has been counted as 1.
        host.runUntil(() -> host.server.state().getJSONObject("posts").getJSONObject("40001").getIntValue("shareTimes") == 1, 5000);
        assertEquals(1, host.server.state().getJSONObject("posts").getJSONObject("40001").getIntValue("shareTimes"));

        // Follow the author (not followed back in the seed), then open the author's home.
        host.server.state().getJSONObject("follows").getJSONArray("10001").remove("10002");
        // The seeded follow from 10001 to 10002 was removed just above, so the tap has a follow to
        // add, and the server list must contain 10002 again.
        playback.findViewById(R.id.tv_live_view_follow).performClick();
        host.runUntil(() -> host.server.state().getJSONObject("follows").getJSONArray("10001").contains("10002"), 5000);
        assertTrue(host.server.state().getJSONObject("follows").getJSONArray("10001").contains("10002"));
        // Tapping the author block starts ArtistHomeActivity; getNextStartedActivity reads the
        // intent Robolectric recorded, without that activity running.
        playback.findViewById(R.id.ll_live_view_user_info).performClick();
        android.content.Intent author = shadowOf(playback).getNextStartedActivity();
        assertEquals(ArtistHomeActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("10002", author.getStringExtra("userId"));
    }

    @Test
    public void authorDeletesOwnShortVideo() throws Exception {
        // Logged in as 10002, the author of post 40001, so the delete button shows here, whereas
        // it was gone for 10001 in the test above.
        Activity main = host.startLoggedIn("10002");
        // The dynamicdetail link opens PlaybackActivity directly on post 40001 with mediaType
        // VIDEO, skipping the artist home.
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/dynamicdetail?id=40001&mediaType=VIDEO");
        Activity playback = host.runUntil(PlaybackActivity.class, 10000);
        host.runUntil(() -> detailShown(playback), 10000);
        assertEquals(View.VISIBLE, playback.findViewById(R.id.btn_delete).getVisibility());
        playback.findViewById(R.id.btn_delete).performClick();
        // The confirm dialog's root view is taken from android.R.id.content, and its data binding
        // object gives the OK button; the delete reaches the server only after this confirm.
        View root = ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((com.jalvazo.start.databinding.LayoutNormalDialogBinding) android.databinding.DataBindingUtil.getBinding(root)).btnDailogOk.performClick();
        // The post leaves the posts map once the server has handled the delete.
        host.runUntil(() -> !host.server.state().getJSONObject("posts").containsKey("40001"), 5000);
        assertFalse(host.server.state().getJSONObject("posts").containsKey("40001"));
    }

    @Test
    public void replayPlaysTheRoomsChatWithAGiftSentWhileItRanAndPaysAGift() throws Exception {
        // The device decodes any address as a ten-minute video (Robolectric's MediaPlayer knows none by itself).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        Activity main = host.startLoggedIn("10001");
        // While Bob's room runs, Ann says hello and sends a rose there: the server records both for the replay.
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/live?uid=10002");
        Activity live = host.runUntil(com.jalvazo.start.ui.live.LiveActivity.class, 20000);
        // The message list's adapter exists only once the room has joined, so the text input is
        // opened and filled after this wait.
        host.runUntil(() -> ((android.widget.ListView) live.findViewById(R.id.lv_live_view_msg)).getAdapter() != null, 10000);
        live.findViewById(R.id.ibtn_live_text_msg).performClick();
        host.run(300);
        ((android.widget.EditText) live.findViewById(R.id.edt_live_view_msg_input)).setText("Hi Bob");
        live.findViewById(R.id.btn_live_view_msg_send).performClick();
        host.run(300);
        live.findViewById(R.id.ibtn_live_push_view_gift).performClick();
        View roomPanel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // grid comes from SendGiftTest and is polled until the gift grid in the popup exists; its
        // first item is then picked and sent.
        host.runUntil(() -> grid(roomPanel) != null, 10000);
        grid(roomPanel).performItemClick(null, 0, 0);
        roomPanel.findViewById(R.id.btn_send).performClick();
        // One gift record on the server means the room gift went through; the replay's gift later
        // makes it two.
        host.runUntil(() -> host.server.state().getJSONArray("giftRecords").size() == 1, 5000);
        // Finishes the room before the replay opens, so the next PlaybackActivity found is the
        // replay.
        live.finish();
        host.run(500);
        // Eve spoke at 9 s, after the replay's first tick.
        host.server.state().getJSONObject("roomRecords").getJSONArray("20001").add(com.alibaba.fastjson.JSON.parseObject("{\"time\": 9, \"type\": 0, \"msg\": \"Nice song!\", \"sUid\": \"10005\"}"));

        // mediaType REPLAY on post 40005 plays room 20001's recorded chat, which now includes the
        // line added just above with time 9.
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/dynamicdetail?id=40005&mediaType=REPLAY");
        Activity playback = host.runUntil(PlaybackActivity.class, 10000);
        android.widget.ListView chat = playback.findViewById(R.id.lv_live_view_msg);
        // Waits for at least five chat lines; the exact list checked below also shows that no
        // later line has appeared yet.
        host.runUntil(() -> chat != null && chat.getAdapter() != null && chat.getAdapter().getCount() >= 5, 15000);
        java.util.List<String> said = new java.util.ArrayList<>();
        // Renders each line as nickname, colon, message, so the whole chat can be compared in
        // order with a single list.
        for (int i = 0; i < chat.getAdapter().getCount(); i++) {
            com.jalvazo.start.ui.live.model.MsgModel msg = (com.jalvazo.start.ui.live.model.MsgModel) chat.getAdapter().getItem(i);
            said.add(msg.getSenderInfo().getNickname() + ": " + msg.getMsg());
        }
        // The first minute of what room 20001 recorded; the next minute's line waits for its time.
        assertEquals(java.util.Arrays.asList("Dan: Hello Bob!", "Dan: sent a Rose", "Ann: Hi Bob", "Ann: sent a Rose", "Eve: Nice song!"), said);

        // A gift in the replay is paid as in a room, to the author; the replay records nothing.
        playback.findViewById(R.id.btn_gift).performClick();
        // Lets the gift panel popup open before it is read as the latest popup window.
        host.run(500);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(panel);
        assertTrue(panel.isShowing());
        View content = panel.getContentView();
        host.runUntil(() -> grid(content) != null, 10000);
        grid(content).performItemClick(null, 0, 0);
        content.findViewById(R.id.btn_send).performClick();
        // giftRecords reaching 2 means the replay's gift was paid like the room's one.
        host.runUntil(() -> host.server.state().getJSONArray("giftRecords").size() == 2, 5000);
        // Both roses came out of Ann's pack.
        assertEquals(0, host.server.state().getJSONObject("packs").getJSONObject("10001").getIntValue("101"));
        assertEquals("320", host.server.user("10002").getString("starCoin"));
        // Six records, the same as after the line added by hand, so the replay's gift added none.
        assertEquals(6, host.server.state().getJSONObject("roomRecords").getJSONArray("20001").size());
    }

    @Test
    public void swipingLoadsTheNextPageOfTheArtistsVideos() throws Exception {
        // Bob has twelve videos: the artist home lists the first page of ten.
        for (int i = 0; i < 11; i++) {
            // Eleven copies of post 40001 with ids "4100" + i, from 41000 to 410010, each with an
            // empty praisers list and its own postTime offset by i.
            com.alibaba.fastjson.JSONObject post = (com.alibaba.fastjson.JSONObject) host.server.state().getJSONObject("posts").getJSONObject("40001").clone();
            post.put("id", "4100" + i);
            post.put("postTime", 1797000000000L + i);
            post.put("praisers", new JSONArray());
            host.server.state().getJSONObject("posts").put("4100" + i, post);
        }
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/userspace?id=10002");
        Activity home = host.runUntil(ArtistHomeActivity.class, 10000);
        ViewPager pager = home.findViewById(R.id.viewPager);
        host.runUntil(() -> firstItem(pager) != null, 10000);
        firstItem(pager).performClick();
        Activity playback = host.runUntil(PlaybackActivity.class, 10000);
        ViewPager videos = playback.findViewById(R.id.viewpager);
        host.run(500);
        // One page of ten, even though twelve posts exist: the eleven copies plus 40001.
        assertEquals(10, videos.getAdapter().getCount());
        // Moving to index 7 is enough to start loading the next page, as the wait for 12 below
        // shows.
        videos.setCurrentItem(7);
        host.runUntil(() -> videos.getAdapter().getCount() == 12, 5000);
        assertEquals(12, videos.getAdapter().getCount());
    }

    /** The buttons bar shows once the video's detail has come (the delete button shows before it, by default). */
    private static boolean detailShown(Activity playback) {
        // Returns false while ll_btns is not there yet, so it can be polled from the moment the
        // activity starts.
        View buttons = playback.findViewById(R.id.ll_btns);
        return buttons != null && buttons.getVisibility() == View.VISIBLE;
    }

    private static View firstItem(ViewPager pager) {
        // Looks only at the pager's current fragment, and returns null while that fragment or its
        // view does not exist yet.
        ArtistMediaListFragment fragment = (ArtistMediaListFragment) ((com.jalvazo.start.ui.artist.adapter.ArtistMediaPagerAdapter) pager.getAdapter()).getCurrentFragment();
        if (fragment == null || fragment.getView() == null) {
            return null;
        }
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        // Returns the first laid-out row that holds iv_cover, skipping other rows, or null if
        // there is none yet.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.iv_cover) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
