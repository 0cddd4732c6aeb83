/*
 * Checks the cover change on ApplyLiveActivity for user 10001. External storage is mounted, write
 * permission is granted, and a 120 by 60 picture is placed for picking. After the cover area is
 * tapped, IdentityVerifyTest.pick chooses that picture. The test then waits for the server's
 * liveCovers entry to change and for the crop file to appear under the package folder at
 * VIDEO_COVER_PATH. It compares that file byte for byte with the picture the server serves back.
 * Finally, it waits for the ImageView to replace the avatar drawable with a Glide bitmap.
 */
package com.jalvazo.start.ui.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.user.IdentityVerifyTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Changing the cover before a live: picked and cropped, uploaded, saved by the server as the anchor's cover. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveCoverTest {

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
    public void theCoverIsPickedCroppedAndUploaded() throws Exception {
        // A phone's storage is mounted: the crop is written beside the cover it becomes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The source is 120 by 60, not square, so the 400 pixel wide file checked later cannot be
        // the untouched source.
        IdentityVerifyTest.putPicture("stage.png", 120, 60, 0x884422);
        Activity main = host.startLoggedIn("10001");
        // Granted on the application so the crop can be written to external storage.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_liveshow).performClick();
        Activity apply = host.runUntil(ApplyLiveActivity.class, 10000);
        // The activity itself is the failure message in case the wait returned something else.
        assertTrue(String.valueOf(apply), apply instanceof ApplyLiveActivity);
        host.run(1000);
        // The cover before the change, possibly null; String.valueOf turns null into "null" so the
        // change check below still compares.
        String before = host.server.state().getJSONObject("liveCovers").getString("10001");
        android.widget.ImageView shown = apply.findViewById(R.id.iv_video_cover);
        // Kept so the later check can prove by identity that the shown drawable was replaced.
        android.graphics.drawable.Drawable avatar = shown.getDrawable();

        apply.findViewById(R.id.rl_modify_the_cover).performClick();
        IdentityVerifyTest.pick(host, 0);
        // Polls until the server's stored cover differs from the one read before the pick.
        host.runUntil(() -> !String.valueOf(before).equals(host.server.state().getJSONObject("liveCovers").getString("10001")), 10000);
        // The square crop became the local cover, and the server serves the same picture back.
        File cover = new File(Environment.getExternalStorageDirectory() + "/" + apply.getPackageName() + ApplyLiveActivity.VIDEO_COVER_PATH);
        host.runUntil(cover::exists, 5000);
        // The latest toast is the failure message, so a reported error shows if the file never
        // appeared.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), cover.exists());
        assertEquals(400, ImageIO.read(cover).getWidth());
        // The stored path is made absolute so it can be fetched over HTTP and compared with the
        // local file.
        String url = host.server.absolute(host.server.state().getJSONObject("liveCovers").getString("10001"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(cover.toPath()), in.readAllBytes());
        }
        // The screen shows the new cover, loaded from the local file, in place of the avatar.
        host.runUntil(() -> shown.getDrawable() != avatar && shown.getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable, 5000);
        assertTrue(String.valueOf(shown.getDrawable()), shown.getDrawable() != avatar && shown.getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
    }
}
