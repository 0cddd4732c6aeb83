/*
 * Checks a game coin transfer from 10001 to 10002 inside their chat. The dialog opened from "Game
 * Coins" refuses amounts outside 10 to 500 with a toast and leaves the balance alone. A valid
 * amount moves coins on the fake server and posts a transfer message, and a second transfer closed
 * right after sending still completes. The send helper fills in the amount, presses send and gives
 * the host 1000 ms to process.
 */
package com.jalvazo.start.im;

import static com.jalvazo.start.im.ChatTest.fragmentView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.im.fragment.ChatFragment;
import com.jalvazo.start.manager.SchemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TransferTest {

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
     * Any note must be typed before calling, since the helper only sets the amount.
     */
    private void send(Dialog dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.redbag_totalamount)).setText(amount);
        dialog.findViewById(R.id.btn_send).performClick();
        host.run(1000);
    }

    /** Ann gives Bob game coins from the chat: amounts out of the config's bounds are refused, then 100 coins move. */
    @Test
    public void transferGameCoinsInChat() throws Exception {
        Activity main = host.startLoggedIn("10001");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/letter?userId=10002");
        Activity im = host.runUntil(IMActivity.class, 10000);
        host.run(2000);
        View chat = fragmentView(im, ChatFragment.class);
        chat.findViewById(R.id.iv_input_more).performClick();
        AppHost.viewWithText(im, "Game Coins").performClick();
        host.run(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // 5 falls below the minimum of 10, and 501 lies above the maximum of 500.
        send(dialog, "5");
        assertEquals("The total must be at least 10", ShadowToast.getTextOfLatestToast());
        send(dialog, "501");
        assertEquals("The total can be at most 500", ShadowToast.getTextOfLatestToast());
        // Both refused amounts left 10001 at 3000 coins.
        assertEquals("3000", host.server.user("10001").getString("gameCoin"));

        ((EditText) dialog.findViewById(R.id.et_des)).setText("have fun");
        send(dialog, "100");
        // 3000 - 100 = 2900 for the sender. 10002 ends at 600, so it held 500 before.
        assertEquals("2900", host.server.user("10001").getString("gameCoin"));
        assertEquals("600", host.server.user("10002").getString("gameCoin"));
        assertTrue(AppHost.visibleTexts(im).toString(), AppHost.visibleTexts(im).contains("I sent you 100 game coins\nNote: have fun"));

        // Sent with no note and closed before the answer: the transfer still reaches the chat, with the configured wishes.
        AppHost.viewWithText(im, "Game Coins").performClick();
        host.run(1000);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.redbag_totalamount)).setText("50");
        again.findViewById(R.id.btn_send).performClick();
        // The dialog is dismissed before the host runs, so the reply arrives after the dialog is
        // gone.
        again.dismiss();
        host.run(1000);
        // 2900 - 50 = 2850.
        assertEquals("2850", host.server.user("10001").getString("gameCoin"));
        assertTrue(AppHost.visibleTexts(im).toString(), AppHost.visibleTexts(im).contains("I sent you 50 game coins\nNote: A gift for you"));
    }
}
