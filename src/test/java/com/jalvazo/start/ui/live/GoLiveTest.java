package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Go live from the centre menu, push, and end the live. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoLiveTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void tapGoLive(Activity main) {
        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_liveshow).performClick();
        host.run(1000);
    }

    /**
     * The anchor goes live (a room that viewers can enter, the push started), ends it with a
     * double tap on the confirm button (one end request, one end screen), and goes back from the
     * end screen after ten minutes with the replay on: the replay is posted.
     */
    @Test
    public void goLiveThenEnd() throws Exception {
        Activity main = host.startLoggedIn("10001");
        List<Activity> ends = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Created(LiveEndActivity.class, ends));
        List<JSONObject> replays = new ArrayList<>();
        host.server.route("/timeline/post-timeline", r -> {
            replays.add(r.body != null ? r.body : new JSONObject(new java.util.HashMap<>(r.params)));
            return null;
        });
        tapGoLive(main);
        Activity apply = host.runUntil(ApplyLiveActivity.class, 10000);
        assertTrue(String.valueOf(apply), apply instanceof ApplyLiveActivity);
        host.runUntil(() -> AppHost.viewWithText(apply, "Wheel") != null, 10000);
        ((EditText) apply.findViewById(R.id.edt_live_apply_title_input)).setText("Evening songs");
        AppHost.viewWithText(apply, "Go live").performClick();
        Activity live = host.runUntil(LiveActivity.class, 15000);
        assertTrue(String.valueOf(live), live instanceof LiveActivity);
        host.run(1000);
        assertTrue(((LiveActivity) live).hasStream());
        JSONObject room = host.server.state().getJSONObject("liveRooms").getJSONObject("3001");
        assertEquals("10001", room.getString("anchorId"));
        assertEquals("Evening songs", room.getString("title"));
        assertTrue(room.getBooleanValue("live"));

        // A viewer enters from his phone: the anchor's avatar row shows him and the count goes up.
        try (InputStream in = new URL(host.server.baseUrl("api") + "/live/enter-live?liveRoomId=3001&userId=10007&token="
                + host.server.issueToken("10007")).openStream()) {
            in.readAllBytes();
        }
        RecyclerView joined = live.findViewById(R.id.recyclerview_live_join_user);
        TextView online = live.findViewById(R.id.tv_live_view_online);
        host.runUntil(() -> joined.getAdapter().getItemCount() == 1 && "1 online".equals(online.getText().toString()), 5000);
        assertEquals(1, joined.getAdapter().getItemCount());
        assertEquals("1 online", online.getText().toString());

        // The camera, flash and beauty switches in "more": no flash on the front camera; after
        // switching to the rear camera the flash turns on.
        TextView flash = (TextView) more(live, "Flash on");
        flash.performClick();
        assertEquals("Could not turn on the flash", ShadowToast.getTextOfLatestToast());
        more(live, "Switch camera").performClick();
        host.run(500);
        more(live, "Flash on").performClick();
        assertEquals("Flash off", flash.getText().toString());
        TextView beauty = (TextView) more(live, "Beauty off");
        beauty.performClick();
        assertEquals("Beauty on", beauty.getText().toString());

        // Ten minutes and more on air.
        room.put("startTime", room.getLongValue("startTime") - 700_000);
        live.findViewById(R.id.ibtn_live_close).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        View ok = button(confirm, "OK");
        ok.performClick();
        ok.performClick();
        Activity end = host.runUntil(LiveEndActivity.class, 10000);
        host.run(1000);
        assertEquals(1, ends.size());
        assertFalse(room.getBooleanValue("live"));
        assertTrue(AppHost.visibleTexts(end).toString(), AppHost.visibleTexts(end).get(0).startsWith("00:11:"));
        AppHost.viewWithText(end, "Back").performClick();
        host.runUntil(() -> !replays.isEmpty(), 5000);
        assertEquals("REPLAY", replays.get(0).getString("mediaType"));
        assertEquals("3001", replays.get(0).getString("liveRoomId"));
    }

    /**
     * The server hands out expired push addresses: the streamer refuses each, and the app asks
     * for a fresh one; once the server's addresses are valid again, the fresh one is pushed to.
     */
    @Test
    public void expiredPushUrlIsFlushed() throws Exception {
        host.server.state().put("pushUrlLifetime", -60);
        tapGoLive(host.startLoggedIn("10001"));
        Activity apply = host.runUntil(ApplyLiveActivity.class, 10000);
        ((EditText) apply.findViewById(R.id.edt_live_apply_title_input)).setText("Late songs");
        AppHost.viewWithText(apply, "Go live").performClick();
        host.runUntil(LiveActivity.class, 15000);
        JSONObject room = host.server.state().getJSONObject("liveRooms").getJSONObject("3001");
        String created = room.getString("pushUrl");
        host.runUntil(() -> !created.equals(room.getString("pushUrl")), 5000);
        String flushed = room.getString("pushUrl");
        host.runUntil(() -> !flushed.equals(room.getString("pushUrl")), 5000);
        assertFalse(flushed.equals(room.getString("pushUrl")) || created.equals(flushed));

        host.server.state().put("pushUrlLifetime", 3600);
        host.runUntil(() -> Long.parseLong(Uri.parse(room.getString("pushUrl")).getQueryParameter("e")) > System.currentTimeMillis() / 1000, 5000);
        String valid = room.getString("pushUrl");
        host.run(2000);
        assertEquals(valid, room.getString("pushUrl"));
        assertTrue(Long.parseLong(Uri.parse(valid).getQueryParameter("e")) > System.currentTimeMillis() / 1000);
    }

    /** A row of the anchor's "more" menu, opened for it. */
    private View more(Activity live, String text) {
        live.findViewById(R.id.ibtn_live_push_view_more).performClick();
        host.run(300);
        return LinkMicTest.inWindows(text);
    }

    /** The button of a dialog that shows the given text. */
    static View button(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        return found.get(0);
    }

    /** Collects the activities of one class as they are created. */
    static class Created implements Application.ActivityLifecycleCallbacks {
        private final Class<?> cls;
        private final List<Activity> into;

        Created(Class<?> cls, List<Activity> into) {
            this.cls = cls;
            this.into = into;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            if (cls.isInstance(activity)) {
                into.add(activity);
            }
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
