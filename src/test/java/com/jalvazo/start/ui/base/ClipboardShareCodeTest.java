/*
 * Checks that share text on the clipboard is read when the app comes back to the foreground. copy
 * builds that text with the code placed between two copies of a marker, and leaveAndReturn sends
 * the app to the background and back. An unknown code leaves no dialog and an empty clipboard. A
 * known code brings up a StarTDialog, whose texts are gathered by collect and whose Open button
 * starts the shared artist home.
 */
package com.jalvazo.start.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.StringUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A share text copied in another app offers its content when the user comes back to the app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClipboardShareCodeTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static void copy(Context context, String code) {
        // Text layout: app name, colon, clipboard_check_text, a space, then the code enclosed by
        // the same marker on both sides.
        String text = context.getString(R.string.app_name) + ": " + context.getString(R.string.clipboard_check_text)
                + " \ud83d\udd12" + code + "\ud83d\udd12";
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("share", text));
    }

    private static StarTDialog shareDialog() {
        // Returns the first recorded StarTDialog that is still showing, or null, so it can be
        // polled.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof StarTDialog && dialog.isShowing()) {
                return (StarTDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void copiedShareCodeOpensItsContent() throws Exception {
        Activity main = host.startLoggedIn("10001");

        copy(main, "UNKNOWN1");
        host.leaveAndReturn();
        host.run(2000);
        // After an unknown code the clipboard reads empty and no dialog is open.
        assertTrue(StringUtil.isNullorEmpty(StringUtil.getClipboardText(main)));
        assertEquals(null, shareDialog());

        // A code the server knows; it resolves to the page of 10002.
        copy(main, "k7Qz2P");
        host.leaveAndReturn();
        host.runUntil(() -> shareDialog() != null, 10000);
        StarTDialog dialog = shareDialog();
        assertNotNull(dialog);
        List<TextView> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        assertTrue(String.valueOf(texts), texts.containsAll(Arrays.asList("Bob shared a page", "Come and see Bob's page", "Open", "Later")));

        // Indexes views by position in texts, which lines up because both lists were filled in the
        // same order.
        views.get(texts.indexOf("Open")).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArtistHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10002", opened.getStringExtra(ArtistHomeActivity.ARG_USERID));
        // Open also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    private static void collect(View view, List<TextView> into) {
        // Depth first, parent before children, so the list keeps the order of the view tree.
        if (view instanceof TextView) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
