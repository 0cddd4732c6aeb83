/*
 * Sends a picture between two accounts. A 40 by 30 PNG is written to external storage, and 10001
 * opens a chat with 10002 through a scheme address and picks the file in ImageSelectorActivity.
 * Then 10002 logs in, sees the "[Image]" preview among recent contacts, and taps the picture to
 * open WatchMessageDetailsFragment. The picture helper reads the bottom row of whichever chat view
 * it is given.
 */
package com.jalvazo.start.im;

import static com.jalvazo.start.im.ChatTest.fragmentView;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.fragment.ChatFragment;
import com.jalvazo.start.im.fragment.RecentContactsFragment;
import com.jalvazo.start.im.fragment.WatchMessageDetailsFragment;
import com.jalvazo.start.manager.SchemeManager;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PictureMessageTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The first picture in a chat's message list. */
    private static ImageView picture(View chat) {
        // The last child is the bottom visible row of the list. The cast fails if that row's first
        // content child is not an ImageView.
        ListView list = chat.findViewById(R.id.lv_message_list);
        ViewGroup content = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.message_item_content);
        return (ImageView) content.getChildAt(0);
    }

    /** Ann sends a picture from the phone's storage; Bob sees it in the chat and opens it. */
    @Test
    public void pictureReachesTheOtherAccount() throws Exception {
        Activity main = host.startLoggedIn("10001");
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "beach.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The letter address with userId=10002 opens IMActivity on the chat with 10002.
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/letter?userId=10002");
        Activity im = host.runUntil(IMActivity.class, 10000);
        host.run(1500);
        fragmentView(im, ChatFragment.class).findViewById(R.id.iv_input_more).performClick();
        AppHost.viewWithText(im, "Photos").performClick();
        Activity picker = host.runUntil(ImageSelectorActivity.class, 5000);
        // The grid is reached by position, as the second child of the picker's root layout.
        GridView pictures = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // A null view is enough for the item click; position 0 picks the first picture shown.
        pictures.performItemClick(null, 0, 0);
        // a multiple pick: "Done" hands the picture back
        ((ViewGroup) pictures.getParent()).getChildAt(0).performClick();
        host.run(1000);
        assertTrue(picture(fragmentView(im, ChatFragment.class)) != null);

        // relogin switches the session to 10002 before the conversations are opened.
        im = ChatTest.openConversations(host, ChatTest.relogin(host, "10002"));
        ListView list = fragmentView(im, RecentContactsFragment.class).findViewById(R.id.lv_recent_contact);
        // Waits for a second row, because the tap below goes to position 1, not 0.
        host.runUntil(() -> list.getCount() > 1, 5000);
        assertTrue(AppHost.visibleTexts(im).toString(), AppHost.visibleTexts(im).contains("[Image]"));
        list.performItemClick(list.getChildAt(1), 1, 0);
        host.run(1500);
        // Clicking the picture in the received message opens the detail fragment checked below.
        picture(fragmentView(im, ChatFragment.class)).performClick();
        host.run(1500);
        assertTrue(fragmentView(im, WatchMessageDetailsFragment.class).isShown());
    }
}
