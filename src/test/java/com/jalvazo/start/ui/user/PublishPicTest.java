/*
 * Publishes a picture post for user 10001 from the home menu. The path runs through the picker,
 * the publish screen's image grid, a topic search and a retried upload. The publish route is
 * wrapped so that its first request fails and later ones go to the original handler, which shows
 * that a refused publish keeps the pictures. After success the new post is found in the server's
 * posts and its type, text and two stored picture URLs are checked. The home tab's follow page
 * must then show the post's text.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.home.HomePagerFragment;
import com.jalvazo.start.ui.home.HomeTabTest;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.topic.SelectTopicActivity;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.StandInServer;

/** A photo post from the centre menu: pictures from the device's storage, a topic, upload, publish. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PublishPicTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Puts a picture into the device's storage, as a phone's camera would have it. */
    private static void savePicture(String name, int color) throws Exception {
        // Writes into DCIM/Camera of external storage, where the picker finds device pictures.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        // Each picture is 40 by 40, filled with one colour and saved as PNG; later the stored
        // upload is checked for the PNG signature.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Picks the listed pictures in the picker stand-in and confirms. */
    private void pick(int... rows) {
        Activity picker = host.runUntil(ImageSelectorActivity.class, 10000);
        // The grid is the second child of the picker's root view; the confirm control, clicked
        // after the rows, is the first.
        GridView list = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int row : rows) {
            list.performItemClick(null, row, row);
        }
        ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
    }

    private JSONObject newPost() {
        for (Object o : host.server.state().getJSONObject("posts").values()) {
            JSONObject post = (JSONObject) o;
            // Skips post 40002, so the match is another post by 10001. Returns null when no such
            // post exists.
            if ("10001".equals(post.getString("userId")) && !"40002".equals(post.getString("id"))) {
                return post;
            }
        }
        return null;
    }

    @Test
    public void photoPostFromTheCentreMenu() throws Exception {
        Activity main = host.startLoggedIn("10001");
        savePicture("a.png", Color.RED);
        savePicture("b.png", Color.BLUE);
        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        host.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_photo).performClick();
        host.run(1000);
        pick(0, 1);
        Activity publish = host.runUntil(PublishPicAndMessActivity.class, 10000);
        GridView grid = publish.findViewById(R.id.grid_image);
        // Three cells: the two pictures plus the add cell.
        assertEquals(3, grid.getAdapter().getCount());

        // Without pictures the post is refused; the add cell brings them back from the picker.
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(0).findViewById(R.id.btn_delete).performClick();
            host.run(200);
        }
        assertEquals(1, grid.getAdapter().getCount());
        publish.findViewById(R.id.btn_toolbar_right).performClick();
        host.run(300);
        assertEquals(publish.getString(R.string.trailer_publish_error), ShadowToast.getTextOfLatestToast());
        // Position 0 is now the add cell, which reopens the picker.
        grid.performItemClick(null, 0, 0);
        host.run(300);
        pick(0, 1);
        host.runUntil(() -> host.top() == publish && grid.getAdapter().getCount() == 3, 10000);
        assertEquals(3, grid.getAdapter().getCount());

        // A topic picked by keyword.
        AppHost.viewWithText(publish, publish.getString(R.string.label_topic)).performClick();
        Activity topics = host.runUntil(SelectTopicActivity.class, 10000);
        ((EditText) topics.findViewById(R.id.et_searchtext)).setText("Tra");
        ListView topicList = topics.findViewById(R.id.listview);
        host.runUntil(() -> topicList.getAdapter().getCount() == 1, 5000);
        topicList.performItemClick(null, 0, 0);
        EditText message = publish.findViewById(R.id.et_message);
        host.runUntil(() -> message.getText().length() > 0, 5000);
        // The chosen topic is written into the message between # marks, and the appended text
        // follows it.
        assertEquals("#Travel#", message.getText().toString());
        message.append(" Beach day");

        // A publish that the server refuses keeps the pictures; the retry posts them.
        boolean[] refused = {false};
        // The handler returned here is kept so the wrapper below can pass requests on to it.
        StandInServer.Route post = host.server.route("/timeline/post-timeline", null);
        host.server.route("/timeline/post-timeline", r -> {
            if (!refused[0]) {
                refused[0] = true;
                // Only the first publish throws a server failure; each later one goes to the kept
                // handler.
                throw new StandInServer.Failure("SV0500", "busy");
            }
            return post.answer(r);
        });
        publish.findViewById(R.id.btn_toolbar_right).performClick();
        host.runUntil(() -> publish.getString(R.string.publish_fail).equals(ShadowToast.getTextOfLatestToast()), 10000);
        host.run(500);
        // Still three cells after the failure, so the pictures are kept for the retry.
        assertEquals(3, grid.getAdapter().getCount());
        publish.findViewById(R.id.btn_toolbar_right).performClick();
        host.runUntil(() -> host.top() instanceof MainActivity, 10000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);

        JSONObject posted = newPost();
        assertEquals("PIC_TXT", posted.getString("mediaType"));
        assertEquals("#Travel# Beach day", posted.getString("message"));
        // picUrl is a comma-separated list with one URL for each picture, two here.
        String[] urls = posted.getString("picUrl").split(",");
        assertEquals(2, urls.length);
        // The pictures are stored by the server and served back.
        assertTrue(new String(new java.net.URL(urls[0]).openStream().readAllBytes(), "ISO-8859-1").startsWith("\u0089PNG"));
        // The result brings the home tab forward, at its follow page.
        assertTrue(host.top().findViewById(R.id.ibtn_home_tab_main).isSelected());
        // Page 1 of the main pager is the follow page.
        assertEquals(1, ((ViewPager) host.top().findViewById(R.id.viewpager_main_tab)).getCurrentItem());
        // The post's row there, brought into view, shows its text.
        ListView following = HomeTabTest.fragment(host.top(), HomePagerFragment.class, 1).getView().findViewById(R.id.lv_rotate_header);
        // A one-element array, so the polling lambda can report the row it found; -1 means not
        // found yet.
        int[] row = {-1};
        host.runUntil(() -> {
            for (int i = 0; i < following.getAdapter().getCount() && row[0] < 0; i++) {
                // Each item is serialised with fastjson and matched on a mediaId equal to the new
                // post's id. The loop stops at the first match because row[0] is no longer
                // negative.
                row[0] = JSON.toJSONString(following.getAdapter().getItem(i)).contains("\"mediaId\":\"" + posted.getString("id") + "\"") ? i : -1;
            }
            return row[0] >= 0;
        }, 10000);
        // Scrolling to the row makes the list build a view for it, so findViewsWithText can find
        // the text.
        following.setSelection(row[0]);
        host.run(1000);
        ArrayList<View> rows = new ArrayList<>();
        following.findViewsWithText(rows, "Beach day", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(AppHost.visibleTexts(host.top()).toString(), rows.isEmpty());
    }
}
