/*
 * Exercises identity verification end to end. The go-live menu opens a prompt, and the form
 * rejects each missing or malformed field with its own toast, in a fixed order. The id-card
 * picture is a file written into external storage and chosen through the image picker, and a
 * server-issued code completes the submission. The server state is then read back for the
 * permission state, the linked phone and the uploaded picture. putPicture and pick are public
 * static so the other tests in this package reuse them.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.ui.home.MainActivity;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Identity verification from the go-live menu: the form's checks, the id-card picture, the phone, then the review state. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IdentityVerifyTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Puts a picture into the device's storage, as a phone's camera would have left it. */
    public static File putPicture(String name, int width, int height, int rgb) throws Exception {
        // Writes under DCIM/Camera of the emulated external storage, where the picker finds device
        // pictures; mkdirs creates the folder on first use and does nothing if it exists.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Every pixel gets the one colour, so the file's content depends only on its size, colour
        // and format.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        // The format follows the extension: a name ending in .png is written as PNG, and any other
        // name as JPEG.
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", file);
        return file;
    }

    /** Picks the picture at a position in the image picker on screen. */
    public static void pick(AppHost host, int position) {
        Activity picker = host.runUntil(ImageSelectorActivity.class, 10000);
        assertTrue(String.valueOf(picker), picker instanceof ImageSelectorActivity);
        // Reaches the grid by position: the content view's first child, then that child's second
        // child. A change in the picker's layout makes this cast fail.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // The position is also passed as the item id, and the view is null because no row view is
        // needed for the click.
        grid.performItemClick(null, position, position);
        // Waits for the picker to be destroyed, so the caller continues only after the picker has
        // closed.
        host.runUntil(picker::isDestroyed, 10000);
    }

    private void tapGoLive(Activity main) {
        main.findViewById(R.id.ibtn_home_tab_menu).performClick();
        // The pauses let the menu dialog appear and then let the tapped entry's dialog or screen
        // open before the caller looks for it.
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_liveshow).performClick();
        host.run(1500);
    }

    /**
     * Resetting first means a null result shows that this click raised no toast, rather than
     * returning an older toast.
     */
    private static String toastAfter(AppHost host, View button) {
        ShadowToast.reset();
        button.performClick();
        host.run(200);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void verifiesTheIdentityAndShowsTheReviewState() throws Exception {
        File card = putPicture("card.png", 80, 50, 0x336699);
        // Without a mobile number, user 10003 gets the link-your-phone dialog dismissed below, and
        // the form must collect a phone number.
        host.server.user("10003").remove("mobile");
        Activity main = host.startLoggedIn("10003");
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileEditTest.latestDialog().btnDialogCancel.performClick(); // "link your phone later"

        tapGoLive(main);
        assertEquals(main.getString(R.string.identity_verify_msg), ProfileEditTest.latestDialog().tvNormalDialogText.getText().toString());
        ProfileEditTest.confirmDialog(host);
        Activity verify = host.runUntil(IdentityVerifyActivity.class, 10000);
        View commit = AppHost.viewWithText(verify, verify.getString(R.string.identity_commit));

        // The commit checks run in order. An empty name is reported first, then a 14-digit id
        // number, then the missing picture. Each value is fixed only far enough to reach the next
        // check.
        assertEquals(verify.getString(R.string.identity_name_null), toastAfter(host, commit));
        ((EditText) verify.findViewById(R.id.et_name)).setText("Cat Li");
        ((EditText) verify.findViewById(R.id.et_cardnumber)).setText("11010119900307");
        assertEquals(verify.getString(R.string.identity_idcard_null), toastAfter(host, commit));
        ((EditText) verify.findViewById(R.id.et_cardnumber)).setText("110101199003072316");
        assertEquals(verify.getString(R.string.identity_card_image_null), toastAfter(host, commit));

        verify.findViewById(R.id.iv_card).performClick();
        pick(host, 0);
        EditText phone = verify.findViewById(R.id.et_phone_num);
        // Seven digits fail the phone format check; the 11 digits set later pass it.
        phone.setText("1390000");
        assertEquals(verify.getString(R.string.login_mobile_input_error), toastAfter(host, commit));

        phone.setText("13900000009");
        verify.findViewById(R.id.btn_get_verify_code).performClick();
        // The server records each issued code under its phone number, so the code is read from
        // server state rather than from an SMS.
        host.runUntil(() -> host.server.state().getJSONObject("verifyCodes").containsKey("13900000009"), 10000);
        String code = host.server.state().getJSONObject("verifyCodes").getString("13900000009");
        EditText codeField = verify.findViewById(R.id.et_verify_code);

        // A wrong code: the server's message, and the form stays.
        codeField.setText(code.equals("1111") ? "2222" : "1111");
        commit.performClick();
        host.runUntil(() -> "wrong verify code".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("wrong verify code", ShadowToast.getTextOfLatestToast());
        host.run(500);
        // An identity comparison: the same form instance is still on top, so the rejected code
        // neither closed nor replaced it.
        assertTrue(String.valueOf(host.top()), host.top() == verify);

        codeField.setText(code);
        commit.performClick();
        Activity state = host.runUntil(IdentityVerifyStateActivity.class, 10000);
        assertTrue(String.valueOf(state), state instanceof IdentityVerifyStateActivity);
        JSONObject user = host.server.user("10003");
        // VERIFY_ING is the state in which the later go-live tap leads to the review screen.
        assertEquals("VERIFY_ING", user.getString("newUserlivePermission"));
        assertEquals("13900000009", user.getString("mobile"));
        // The id-card picture was uploaded to the stand-in server, which serves it back.
        try (InputStream in = new URL(user.getJSONObject("identity").getString("idCardImage")).openStream()) {
            // Compares byte for byte the image the server serves at its stored URL with the file
            // written at the start.
            assertArrayEquals(Files.readAllBytes(card.toPath()), in.readAllBytes());
        }

        // Going live again while the review runs opens the review state.
        state.finish();
        // Waits for the main screen to be on top again before its menu is tapped.
        host.runUntil(() -> host.top() == main, 5000);
        tapGoLive(main);
        assertTrue(String.valueOf(host.top()), host.runUntil(IdentityVerifyStateActivity.class, 10000) instanceof IdentityVerifyStateActivity);
    }

    @Test
    public void aFailedVerificationOffersToVerifyAgainOnce() throws Exception {
        // The failed state is set on the server before login, so the app has it from the start.
        host.server.user("10001").put("newUserlivePermission", "VERIFY_FAIL");
        Activity main = host.startLoggedIn("10001");
        tapGoLive(main);
        // btn_verify sits in the failed-verification dialog that the go-live tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify).performClick();
        assertTrue(String.valueOf(host.top()), host.runUntil(IdentityVerifyActivity.class, 10000) instanceof IdentityVerifyActivity);

        // Once shown, the failed dialog gives way to the plain verification prompt.
        host.top().finish();
        host.runUntil(() -> host.top() == main, 5000);
        tapGoLive(main);
        // The second go-live tap shows the ordinary prompt, which shows that the failed dialog
        // appears only once.
        assertEquals(main.getString(R.string.identity_verify_msg), ProfileEditTest.latestDialog().tvNormalDialogText.getText().toString());
    }
}
