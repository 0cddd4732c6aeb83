/*
 * Publishes a video post from the home screen's centre menu under Robolectric, against the AppHost
 * server. A small file is written into DCIM/Camera for the recorder to hand back, and a frame is
 * registered for that path so the cover screen can build covers. Title, description and publish
 * are then driven through real views. The result is checked in three places: the copy in the
 * device's Video folder, the post in server state found by videoOf, and the bytes the server
 * serves back at the post's videoUrl.
 */
package com.jalvazo.start.ui.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** A video post from the centre menu: the recorder hands back a video from the device's storage. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PublishVideoTest {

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
     * Scans the posts for the first VIDEO by the user, in the map's iteration order, and returns
     * null until the server has stored one, so it doubles as a polling condition.
     */
    private JSONObject videoOf(String userId) {
        for (Object o : host.server.state().getJSONObject("posts").values()) {
            JSONObject post = (JSONObject) o;
            if (userId.equals(post.getString("userId")) && "VIDEO".equals(post.getString("mediaType"))) {
                return post;
            }
        }
        return null;
    }

    @Test
    public void videoPostFromTheCentreMenu() throws Exception {
        Activity main = host.startLoggedIn("10001");
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        byte[] clip = "a short clip".getBytes("UTF-8");
        // The clip is written before the menu opens, so it is already in the camera folder when
        // the recorder hands a video back.
        Files.write(new File(dir, "clip.mp4").toPath(), clip);

        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        host.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_video).performClick();
        Activity publish = host.runUntil(PublishArticleActivity.class, 10000);
        assertTrue(String.valueOf(publish), publish instanceof PublishArticleActivity);
        // A cover from the video's frames (the device decodes one frame of it) and a title.
        String recorded = publish.getIntent().getBundleExtra(PublishArticleActivity.VIDEO_DATA).getString("path");
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        frame.eraseColor(android.graphics.Color.YELLOW);
        // Registers the yellow 48x48 bitmap as the frame at time 0, so the metadata retriever
        // returns it for the recorded path.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(recorded, 0, frame);
        publish.findViewById(R.id.iv_cover).performClick();
        Activity cover = host.runUntil(EditShortVideoCoverActivity.class, 10000);
        com.jalvazo.start.widget.XGallery covers = cover.findViewById(R.id.vp_covers);
        host.runUntil(() -> covers.getAdapter() != null, 10000);
        // Five cover candidates built from the frames.
        assertEquals(5, covers.getAdapter().getCount());
        ((EditText) cover.findViewById(R.id.et_title)).setText("Clip one");
        // The confirm button is found by the text of login_userinfo_complete.
        AppHost.viewWithText(cover, cover.getString(R.string.login_userinfo_complete)).performClick();
        // Waits until the cover screen has closed and the publish screen is on top again.
        host.runUntil(() -> host.top() == publish, 10000);
        host.run(300);
        ((EditText) publish.findViewById(R.id.et_des)).setText("My first clip");
        // The keyboard's done action (no key event) only closes the keyboard.
        ((EditText) publish.findViewById(R.id.et_des)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // "Save to local" is on: the recording is copied into the device's Video folder.
        File videos = new File(Environment.getExternalStorageDirectory(), "Video");
        // Creates the Video folder first so the copy has somewhere to land.
        videos.mkdirs();
        // The publish button is matched by its label; the file is read right after the click
        // without waiting, so the copy has to happen during the click.
        AppHost.viewWithText(publish, "发布").performClick();
        // The copy keeps the recording's file name.
        assertEquals("a short clip", new String(Files.readAllBytes(new File(videos, new File(recorded).getName()).toPath()), "UTF-8"));
        host.runUntil(() -> videoOf("10001") != null, 15000);
        JSONObject post = videoOf("10001");
        assertNotNull(post);
        assertEquals("My first clip", post.getString("message"));
        assertEquals("Clip one", post.getString("title"));
        // The video is stored by the server and served back.
        assertEquals("a short clip", new String(new java.net.URL(post.getString("videoUrl")).openStream().readAllBytes(), "UTF-8"));
        // After publishing, the app returns to MainActivity.
        host.runUntil(() -> host.top() instanceof MainActivity, 10000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
    }
}
