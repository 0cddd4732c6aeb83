/*
 * Writes two pictures to storage and picks both through the home menu's photo entry. It then opens
 * the first one in the gallery from the publish screen's grid. The pager must hold both pictures
 * and move to the second. A long press there opens a menu whose first entry saves the shown
 * picture, confirmed by the toast and by the single file in the target folder.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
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

/** The image viewer, from the photos picked for a post: pages through them; the long-press menu saves one into the device's pictures. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImageGalleryTest {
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
    public void pagesThroughThePhotosAndSavesOne() throws Exception {
        IdentityVerifyTest.putPicture("one.png", 40, 40, 0xff0000);
        IdentityVerifyTest.putPicture("two.png", 40, 40, 0x0000ff);
        Activity main = host.startLoggedIn("10001");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_photo).performClick();

        // Both pictures picked in the picker (multi-select), then "Done".
        Activity picker = host.runUntil(ImageSelectorActivity.class, 10000);
        // The picker's root view has the done control as its first child and the picture grid as
        // its second.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // Two item clicks select two pictures, since the picker is in multi-select mode; the
        // root's first child then confirms.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        root.getChildAt(0).performClick();
        Activity publish = host.runUntil(PublishPicAndMessActivity.class, 10000);
        assertTrue(String.valueOf(publish), publish instanceof PublishPicAndMessActivity);

        GridView images = publish.findViewById(R.id.grid_image);
        images.performItemClick(null, 0, 0);
        Activity gallery = host.runUntil(ImageGalleryActivity.class, 10000);
        ViewPager pager = gallery.findViewById(R.id.pager);
        // Two pages, one for each picked picture.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        host.run(500);
        assertEquals(1, pager.getCurrentItem());

        // The pager keeps several pages as children in no fixed order. Each page's glide_tag holds
        // its position as an Integer, and the loop keeps the child tagged 1.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((Integer) pager.getChildAt(i).getTag(R.id.glide_tag)) == 1) {
                page = pager.getChildAt(i);
            }
        }
        // Copied into an effectively final local so the lambdas below can use it.
        View shown = page;
        // The long press is only tried once the image has been loaded into the page.
        host.runUntil(() -> ((android.widget.ImageView) shown).getDrawable() != null, 10000);
        shown.performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(menu), menu instanceof AlertDialog && menu.isShowing());
        android.widget.ListView items = ((AlertDialog) menu).getListView();
        assertEquals(gallery.getString(R.string.save_image_phone), ((android.view.MenuItem) items.getAdapter().getItem(0)).getTitle().toString());
        // Clicks the first entry through the ListView, passing a freshly built row view for
        // position 0.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        host.run(300);
        // The saved copy is expected in a subfolder of the public Pictures directory. The toast
        // must name that folder's absolute path, and the folder must hold exactly one file.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dingtu");
        assertEquals(gallery.getString(R.string.save_image_path, dir.getAbsolutePath()), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dir.listFiles().length);
    }
}
