/*
 * Covers nickname and signature edits started from the user centre, checking each change both on
 * the server and in the texts shown on screen. It also holds the shared dialog helpers:
 * latestDialog returns the data binding of the dialog showing, and confirmDialog taps its OK
 * button. IdentityVerifyTest reuses both helpers. The nickname test depends on the order of its
 * changes: the first is free, and the second is charged against user 10003's balance of 10.
 */
package com.jalvazo.start.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityEditSignatureBinding;
import com.jalvazo.start.databinding.LayoutNormalDialogBinding;
import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the nickname and the signature from the user centre's edit screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileEditTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the edit screen from the user centre. */
    private Activity openEditScreen(String userId) throws Exception {
        Activity main = UserCenterTest.openUserCenter(host, userId);
        main.findViewById(R.id.iv_user_center_edit).performClick();
        Activity edit = host.runUntil(UserInfoSetActivity.class, 10000);
        assertTrue(String.valueOf(edit), edit instanceof UserInfoSetActivity);
        return edit;
    }

    /** Taps the OK button of the dialog on screen. */
    static void confirmDialog(AppHost host) {
        // The pause lets the dialog close and lets what the click started take effect before the
        // caller continues.
        latestDialog().btnDailogOk.performClick();
        host.run(300);
    }

    /** The StarTDialog on screen. */
    static LayoutNormalDialogBinding latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The binding is taken from the content view's first child, the root of the dialog's
        // layout; DataBindingUtil.getBinding returns null for a view that was not inflated through
        // data binding.
        return DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void nicknameFirstChangeFreeThenChargedAgainstTheBalance() throws Exception {
        // Cat has 10 star beans: the first change is free, the second costs 100.
        Activity edit = openEditScreen("10003");
        AppHost.viewWithText(edit, "Cat").performClick();
        Activity nick = host.runUntil(EditNickNameActivity.class, 10000);
        // Waits until the free-change notice is shown before typing.
        host.runUntil(() -> AppHost.visibleTexts(nick).contains(nick.getString(R.string.user_nickname_free)), 10000);
        EditText field = nick.findViewById(R.id.et_nickname);
        // A name of spaces alone counts as empty and is rejected at once with the empty-name
        // toast.
        field.setText("  ");
        nick.findViewById(R.id.btn_toolbar_right).performClick();
        assertEquals(nick.getString(R.string.user_nickname_null), ShadowToast.getTextOfLatestToast());

        field.setText("Kitty");
        nick.findViewById(R.id.btn_toolbar_right).performClick();
        // Saving asks for confirmation first; its OK button sends the change.
        confirmDialog(host);
        host.runUntil(nick::isFinishing, 10000);
        assertEquals("Kitty", host.server.user("10003").getString("nickname"));
        // The balance is still 10, so the first change cost nothing.
        assertEquals("10", host.server.user("10003").getString("starBean"));
        host.runUntil(() -> AppHost.visibleTexts(edit).contains("Kitty"), 10000);
        edit.finish();
        // The activity that run returns after the pause is used as the user centre below.
        Activity main = host.run(2000);
        host.runUntil(() -> AppHost.visibleTexts(main).contains("Kitty"), 10000);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("Kitty"));

        // The second change costs more than Cat has: the recharge prompt, and the name stays.
        main.findViewById(R.id.iv_user_center_edit).performClick();
        Activity edit2 = host.runUntil(UserInfoSetActivity.class, 10000);
        AppHost.viewWithText(edit2, "Kitty").performClick();
        Activity nick2 = host.runUntil(EditNickNameActivity.class, 10000);
        // The notice now states a price of 100.
        host.runUntil(() -> AppHost.visibleTexts(nick2).contains(nick2.getString(R.string.user_nickname_money, 100)), 10000);
        ((EditText) nick2.findViewById(R.id.et_nickname)).setText("Tiger");
        nick2.findViewById(R.id.btn_toolbar_right).performClick();
        // With 10 beans against a price of 100 the save is refused with the payment error.
        // Confirming that dialog opens the recharge screen, and the server's nickname stays Kitty.
        assertEquals(nick2.getString(R.string.live_gift_pay_error), latestDialog().tvNormalDialogText.getText().toString());
        confirmDialog(host);
        assertTrue(String.valueOf(host.top()), host.runUntil(MyXTGoldActivity.class, 10000) instanceof MyXTGoldActivity);
        assertEquals("Kitty", host.server.user("10003").getString("nickname"));
    }

    @Test
    public void nicknameStopsAtItsMaximumLength() throws Exception {
        Activity edit = openEditScreen("10003");
        AppHost.viewWithText(edit, "Cat").performClick();
        Activity nick = host.runUntil(EditNickNameActivity.class, 10000);
        EditText field = nick.findViewById(R.id.et_nickname);
        // 22 letters are set and only the first 10 remain, so the field caps its length at 10 and
        // the counter reads 0 left.
        field.setText("ABCDEFGHIJKLMNOPQRSTUV");
        assertEquals("ABCDEFGHIJ", field.getText().toString());
        host.runUntil(() -> AppHost.visibleTexts(nick).contains("0 left"), 5000);
        assertTrue(AppHost.visibleTexts(nick).toString(), AppHost.visibleTexts(nick).contains("0 left"));
    }

    @Test
    public void signatureIsSavedAndShownBack() throws Exception {
        // Cat has no signature yet: the row shows its word, and tapping it opens the signature screen.
        Activity edit = openEditScreen("10003");
        // With no signature, the row shows the signature label, so that label's text is what gets
        // tapped.
        AppHost.viewWithText(edit, edit.getString(R.string.activity_user_signature)).performClick();
        Activity sign = host.runUntil(EditSignatureTextActivity.class, 10000);
        // The field is reached through the screen's data binding, taken from the content view's
        // first child.
        ActivityEditSignatureBinding binding = DataBindingUtil.getBinding(((ViewGroup) sign.findViewById(android.R.id.content)).getChildAt(0));
        EditText field = binding.etSignature;
        assertEquals("", field.getText().toString());
        field.setText("Dancing too");
        sign.findViewById(R.id.btn_toolbar_right).performClick();
        host.runUntil(sign::isFinishing, 10000);
        assertEquals("Dancing too", host.server.user("10003").getString("signatureText"));
        host.runUntil(() -> AppHost.visibleTexts(edit).contains("Dancing too"), 5000);
        assertTrue(AppHost.visibleTexts(edit).toString(), AppHost.visibleTexts(edit).contains("Dancing too"));
    }
}
