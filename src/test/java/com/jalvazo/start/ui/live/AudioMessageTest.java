package com.jalvazo.start.ui.live;

import static com.jalvazo.start.ui.live.VoiceInputTest.touch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/** Audio messages in a game room: a held record button sends the clip to the room on release, and by itself at ten seconds; the sender's screen plays it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AudioMessageTest {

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
    public void recordSendsAndPlays() throws Exception {
        Activity main = host.startLoggedIn("10002");
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/gameRoom?password=246810");
        Activity live = host.runUntil(LiveActivity.class, 10000);
        host.run(2000);
        live.findViewById(R.id.ibtn_live_text_msg).performClick();
        host.run(300);
        View record = live.findViewById(R.id.voice_btn);
        ImageView voice = live.findViewById(R.id.iv_voice);
        AnimationDrawable playing = (AnimationDrawable) voice.getDrawable();

        // held and released: the clip goes to the room, and the sender's screen plays it (the player's animation runs; the stand-in plays no sound and finishes at once)
        touch(record, MotionEvent.ACTION_DOWN, 1500);
        host.run(1500);
        assertTrue(record.isSelected());
        assertTrue(AppHost.visibleTexts(live).contains("Slide up to cancel"));
        touch(record, MotionEvent.ACTION_UP, 1500);
        host.run(500);
        assertFalse(record.isSelected());
        assertFalse(AppHost.visibleTexts(live).contains("Slide up to cancel"));
        assertTrue(playing.isRunning());
        assertFalse(voice.isShown());

        // held on: the recorder stops at ten seconds and the clip is sent all the same
        playing.stop();
        touch(record, MotionEvent.ACTION_DOWN, 1500);
        // the countdown ticks on the wall clock, the recorder's limit on the main looper's clock
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(record.isSelected());
        int left = Integer.parseInt(((TextView) live.findViewById(R.id.tv_dao_shu)).getText().toString());
        assertTrue("countdown " + left, left < 10 && left > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        host.run(500);
        assertFalse(record.isSelected());
        assertTrue(playing.isRunning());
        assertFalse(voice.isShown());
    }
}
