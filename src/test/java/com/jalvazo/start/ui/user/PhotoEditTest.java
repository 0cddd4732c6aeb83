/*
 * Walks the profile edit screen's two image slots through a photo's whole life: image_1 shows the
 * avatar and image_2 the first photo. Each step taps a slot, picks an action through action(),
 * chooses a picture in the picker when needed, and waits on the server's photoList or avatarUrl.
 * It also waits on the slot's glide_tag before moving on, because each step acts on what the
 * previous one stored. Uploaded images are downloaded again and compared byte for byte with their
 * source files.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.user.model.UserPhotoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The profile's avatar and photos: picked from the device, uploaded, added, replaced, set as avatar, deleted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhotoEditTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private JSONArray photos() {
        // A user without photos has no photoList key. An empty array is returned in that case so
        // that size() and isEmpty() work either way.
        JSONArray photos = host.server.user("10001").getJSONArray("photoList");
        return photos == null ? new JSONArray() : photos;
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Taps one entry of the photo action dialog on screen. */
    private void action(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the action dialog did not open.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        host.run(200);
    }

    @Test
    public void photosAreAddedReplacedSetAsAvatarAndDeleted() throws Exception {
        // Dating older a minute back puts newer at picker position 0 and older at position 1, as
        // the later downloads confirm.
        File older = IdentityVerifyTest.putPicture("older.png", 40, 40, 0xff0000);
        older.setLastModified(System.currentTimeMillis() - 60000);
        File newer = IdentityVerifyTest.putPicture("newer.png", 60, 30, 0x00ff00);
        Activity main = UserCenterTest.openUserCenter(host, "10001");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.iv_user_center_edit).performClick();
        Activity edit = host.runUntil(UserInfoSetActivity.class, 10000);

        // An empty slot beside an avatar: straight to the picker, and the picture becomes a photo.
        edit.findViewById(R.id.image_2).performClick();
        IdentityVerifyTest.pick(host, 0);
        host.runUntil(() -> photos().size() == 1, 10000);
        String added = photos().getJSONObject(0).getString("imageUrl");
        assertArrayEquals(Files.readAllBytes(newer.toPath()), download(added));
        // The slot's tag becomes a UserPhotoItem once the uploaded photo is bound to it.
        host.runUntil(() -> edit.findViewById(R.id.image_2).getTag(R.id.glide_tag) instanceof UserPhotoItem, 10000);

        // Replace it with the other picture.
        edit.findViewById(R.id.image_2).performClick();
        action(R.id.replace_image);
        IdentityVerifyTest.pick(host, 1);
        // Waits for the URL to change, because the photo count stays at one when a photo is
        // replaced.
        host.runUntil(() -> !added.equals(photos().getJSONObject(0).getString("imageUrl")), 10000);
        String replaced = photos().getJSONObject(0).getString("imageUrl");
        assertArrayEquals(Files.readAllBytes(older.toPath()), download(replaced));
        host.runUntil(() -> replaced.equals(((UserPhotoItem) edit.findViewById(R.id.image_2).getTag(R.id.glide_tag)).getImageUrl()), 10000);

        // Set it as the avatar: the old avatar takes its place.
        String oldAvatar = host.server.userView("10001").getString("avatarUrl");
        edit.findViewById(R.id.image_2).performClick();
        action(R.id.set_avatar);
        host.runUntil(() -> replaced.equals(host.server.user("10001").getString("avatarUrl")), 10000);
        assertEquals(oldAvatar, photos().getJSONObject(0).getString("imageUrl"));
        // image_1's tag holds the avatar URL as a plain String, while image_2's tag holds a
        // UserPhotoItem.
        host.runUntil(() -> replaced.equals(edit.findViewById(R.id.image_1).getTag(R.id.glide_tag)), 10000);
        assertEquals(replaced, edit.findViewById(R.id.image_1).getTag(R.id.glide_tag));

        // Delete the photo.
        edit.findViewById(R.id.image_2).performClick();
        action(R.id.delete);
        host.runUntil(() -> photos().isEmpty(), 10000);
        // A null tag means the slot is shown empty again.
        host.runUntil(() -> edit.findViewById(R.id.image_2).getTag(R.id.glide_tag) == null, 10000);

        // A new avatar from the device.
        edit.findViewById(R.id.image_1).performClick();
        action(R.id.modify_avatar);
        IdentityVerifyTest.pick(host, 0);
        host.runUntil(() -> !replaced.equals(host.server.user("10001").getString("avatarUrl")), 10000);
        String avatar = host.server.user("10001").getString("avatarUrl");
        assertNotEquals(replaced, avatar);
        assertArrayEquals(Files.readAllBytes(newer.toPath()), download(avatar));

        // The user centre's banner shows the new avatar.
        edit.finish();
        host.runUntil(() -> host.top() == main, 5000);
        // The banner is the images container's first child. With the photo list now empty it
        // should hold one page, for the new avatar.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.images)).getChildAt(0);
        host.runUntil(() -> banner.getAdapter().getCount() == 1, 10000);
        assertEquals(1, banner.getAdapter().getCount());
        // Loaded back from the stand-in server: Glide puts the downloaded picture into the page.
        host.runUntil(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null, 10000);
        assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());
    }
}
