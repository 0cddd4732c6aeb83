/*
 * Raises the version the server reports, starts the app and accepts the update dialog, then waits
 * for the install intent. The downloaded file is then compared byte for byte with what the server
 * serves for that version.
 */
package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/** A newer version on the server: the dialog, the download of its package, the install screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppUpdateTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The view of a dialog that shows the text. */
    static View withText(View view, String text) {
        // Matches the whole text exactly; the search is depth first and returns the first match,
        // or null if there is none.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // versionCode 201 with name 3.5.0 is what the server now reports, and it brings up the
        // update dialog at start.
        host.server.state().getJSONObject("appVersion").put("versionCode", 201);
        host.server.state().getJSONObject("appVersion").put("versionName", "3.5.0");
        Activity main = host.startLoggedIn("10001");
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Clicks the view whose text is app_update_ok.
        withText(dialog.getWindow().getDecorView(), main.getString(R.string.app_update_ok)).performClick();

        Intent install = null;
        // Idles the main looper 100 ms at a time and sleeps 20 ms of real time, so the background
        // download can progress, for up to 10 s or until an install intent is found.
        long end = System.currentTimeMillis() + 10000;
        while (install == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Other started intents are dropped; only ACTION_VIEW counts as the install.
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install = next;
            }
            Thread.sleep(20);
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] served;
        // Fetches the package again from the server at the path matching the versionName set
        // above, to compare it with the file the intent points at.
        try (InputStream in = new URL(host.server.baseUrl("api") + "/files/start-3.5.0.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }
}
