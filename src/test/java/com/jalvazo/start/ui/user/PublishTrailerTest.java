/*
 * Drives the trailer publish screen end to end against the server state held by AppHost. A
 * logged-in user opens the publish deep link and is refused with nothing entered. The user then
 * adds text, one picked picture and a link, visits the location screen twice under different
 * permission grants, and publishes. Each sub-screen returns to the same publish activity, so the
 * steps only work in this order. The trailer helper reads the server's stored "trailers" array, so
 * the final checks test what reached the server rather than what the screen shows.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A live trailer from the deep link /publishInfo?type=trailer: text, a picture and a link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PublishTrailerTest {

    /**
     * Built fresh in setUp and stopped in tearDown, so each test starts from its own server state.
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
     * Searches the server's "trailers" array for an entry whose "id" matches and returns it, or
     * null when there is no match; the final poll waits on this becoming non-null.
     */
    private JSONObject trailer(String id) {
        JSONArray trailers = host.server.state().getJSONArray("trailers");
        // Before the first publish the state has no "trailers" key, so a null array is iterated as
        // an empty one and the method returns null instead of throwing.
        for (Object o : trailers == null ? new JSONArray() : trailers) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void trailerWithTextPictureAndLink() throws Exception {
        Activity main = host.startLoggedIn("10001");
        // A 40 by 40 green PNG is saved under DCIM/Camera so the image picker has one picture at
        // grid position 0; without it the item click further down would pick nothing.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "poster.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The id 70001 in the link is the id the final lookup expects the published trailer to
        // carry.
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/publishInfo?type=trailer&id=70001");
        Activity publish = host.runUntil(PublishTrailerMessageActivity.class, 10000);

        // An empty trailer is refused.
        publish.findViewById(R.id.btn_toolbar_right).performClick();
        // The refusal toast is read after 300 ms of running; the extra 500 ms afterwards lets it
        // pass before the next steps.
        host.run(300);
        assertEquals(publish.getString(R.string.trailer_publish_error), ShadowToast.getTextOfLatestToast());
        host.run(500);

        ((EditText) publish.findViewById(R.id.et_message)).setText("Friday 8pm: new songs");
        publish.findViewById(R.id.btn_image).performClick();
        Activity picker = host.runUntil(ImageSelectorActivity.class, 10000);
        // The picker is reached by child index: child 1 of its layout root is the grid and child 0
        // is pressed to confirm, so a change to the picker's layout breaks these indices.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        root.getChildAt(0).performClick();
        // Waiting until the publish screen is on top again shows the picker has closed and handed
        // back its choice.
        host.runUntil(() -> host.top() == publish, 10000);
        host.run(300);

        publish.findViewById(R.id.btn_link).performClick();
        Activity link = host.runUntil(TrailerAddLinkActivity.class, 10000);
        ((EditText) link.findViewById(R.id.et_linkname)).setText("Tickets");
        ((EditText) link.findViewById(R.id.et_linkurl)).setText("http://tickets.example/bob");
        link.findViewById(R.id.btn_toolbar_right).performClick();
        host.runUntil(() -> host.top() == publish, 10000);
        host.run(300);

        // Network state is a normal permission: a phone grants it at install. Without location the place list says so.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        publish.findViewById(R.id.btn_location).performClick();
        Activity noFix = host.runUntil(ShareLocationActivity.class, 10000);
        host.runUntil(() -> AppHost.visibleTexts(noFix).contains(noFix.getString(R.string.trailer_location_disable)), 5000);
        assertTrue(AppHost.visibleTexts(noFix).contains(noFix.getString(R.string.trailer_location_disable)));
        noFix.finish();
        host.runUntil(() -> host.top() == publish, 10000);

        // The user has allowed location.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        publish.findViewById(R.id.btn_location).performClick();
        Activity place = host.runUntil(ShareLocationActivity.class, 10000);
        // The place screen gets a second to load before its right toolbar button is pressed to
        // reach the search field.
        host.run(1000);
        place.findViewById(R.id.ibtn_toolbar_right).performClick();
        host.run(500);
        ((EditText) place.findViewById(R.id.et_searchtext)).setText("cafe");
        ((EditText) place.findViewById(R.id.et_searchtext)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The place search (the maker's cloud) answers no places here.
        host.runUntil(() -> AppHost.visibleTexts(place).contains(place.getString(R.string.trailer_location_search_null)), 5000);
        assertTrue(AppHost.visibleTexts(place).contains(place.getString(R.string.trailer_location_search_null)));
        // The screen is closed without choosing anything, so the trailer carries no place.
        place.finish();
        host.runUntil(() -> host.top() == publish, 10000);

        publish.findViewById(R.id.btn_toolbar_right).performClick();
        // Publishing is asynchronous, so the server state is polled for up to 15 seconds until
        // trailer 70001 exists.
        host.runUntil(() -> trailer("70001") != null, 15000);
        JSONObject trailer = trailer("70001");
        // The anchor id comes from the logged-in user, 10001, not from the deep link.
        assertEquals("10001", trailer.getString("anchorId"));
        assertEquals("Friday 8pm: new songs", trailer.getString("title"));
        JSONObject content = trailer.getJSONObject("content");
        assertEquals("Tickets", content.getString("linkName"));
        // Exactly one image, the PNG written at the start and chosen in the picker.
        assertEquals(1, content.getJSONArray("images").size());
        // After a successful publish the screen closes itself.
        host.runUntil(() -> publish.isFinishing(), 5000);
        assertTrue(publish.isFinishing());
    }
}
