/*
 * Simulates push deliveries from three receivers and checks both the notification and where its
 * tap leads. The Getui helper hands IgexinReceiver an intent carrying the JSON payload as UTF-8
 * bytes, then reads the notification posted under id 0. The tap helper replays the notification's
 * broadcast into NotificationReceiver and returns the activity that receiver started, or null when
 * there is none. In the foreground, taps go straight to the linked screen; after background()
 * fakes a cached process, they go through StartActivity with the address as data. Each test must
 * set app after starting the host, as every helper uses it.
 */
package com.jalvazo.start.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalvazo.start.broadcast.NotificationReceiver;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.push.flyme.FlymePushReceiver;
import com.jalvazo.start.push.igexin.IgexinReceiver;
import com.jalvazo.start.push.xiaomi.XMPushMessageReceiver;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.home.StartActivity;
import com.jalvazo.start.ui.user.SettingActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Push messages from Getui, MiPush and Flyme: the notification, and the tap that opens its address. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushMessageTest {

    private AppHost host;
    /**
     * Null until a test assigns it after startLoggedIn; getuiDelivers, tap and background all read
     * it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static String link(String path) {
        return SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + path;
    }

    /** Getui hands a pass-through message to the app's receiver as its payload bytes. */
    private Notification getuiDelivers(String payload) {
        Intent intent = new Intent();
        intent.putExtra("action", 10001);
        // The payload travels as the raw UTF-8 bytes of the JSON, with fixed task and message ids.
        intent.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        intent.putExtra("taskid", "t1");
        intent.putExtra("messageid", "m1");
        new IgexinReceiver().onReceive(app, intent);
        // Reading notification id 0 means each call returns whatever was last posted under that
        // id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /** The system delivers a notification's tap: its broadcast reaches NotificationReceiver. */
    private Intent tap(Notification notification) {
        PendingIntent pending = notification.contentIntent;
        // The tap must be a broadcast aimed at NotificationReceiver, not a direct activity start.
        assertTrue(shadowOf(pending).isBroadcast());
        Intent broadcast = shadowOf(pending).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), broadcast.getComponent().getClassName());
        new NotificationReceiver().onReceive(app, broadcast);
        // getNextStartedActivity returns null when the receiver started nothing; the test relies
        // on this for an address without a screen.
        return shadowOf(app).getNextStartedActivity();
    }

    private void background() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        // A single process with the app's package name at IMPORTANCE_CACHED makes the app look as
        // if it is not in the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void pushWithoutLinkAfterALinkShowsMain() throws Exception {
        host.startLoggedIn("10001");
        app = RuntimeEnvironment.getApplication();
        // ArtistHomeActivity is opened from a link first, so a later push without an href must
        // bring MainActivity to the top rather than leave that screen there.
        host.open(Uri.parse(link("/userspace?id=10002")));
        host.runUntil(ArtistHomeActivity.class, 10000);
        // The payload has no href, and the notification's saved intent is started directly instead
        // of through tap.
        app.startActivity(shadowOf(getuiDelivers("{\"title\":\"Hi\",\"content\":\"-\"}").contentIntent).getSavedIntent());
        host.run(1000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
    }

    @Test
    public void pushMessagesOpenTheirAddress() throws Exception {
        host.startLoggedIn("10001");
        app = RuntimeEnvironment.getApplication();

        // In the foreground, logged in: the tap goes through SchemeManager.
        Notification notification = getuiDelivers("{\"title\":\"Bob is live\",\"content\":\"Come and watch\",\"href\":\""
                + link("/userspace?id=10002") + "\"}");
        assertEquals("Bob is live", shadowOf(notification).getContentTitle());
        assertEquals("Come and watch", shadowOf(notification).getContentText());
        Intent opened = tap(notification);
        assertEquals(ArtistHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10002", opened.getStringExtra("userId"));
        // The intent is started from a receiver with the application context, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An address that resolves to no screen opens nothing.
        assertNull(tap(getuiDelivers("{\"title\":\"Hi\",\"content\":\"-\",\"href\":\"" + link("/") + "\"}")));

        MiPushMessage message = new MiPushMessage();
        // The message content, which holds the address, is set through reflection on the declared
        // field.
        Field content = MiPushMessage.class.getDeclaredField("content");
        content.setAccessible(true);
        content.set(message, link("/setting"));
        new XMPushMessageReceiver().onNotificationMessageClicked(app, message);
        // The MiPush click started SettingActivity at once, since background() has not been called
        // yet.
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // In the background: StartActivity with the address, which routes to the screen.
        background();
        opened = tap(getuiDelivers("{\"title\":\"Bob is live\",\"content\":\"-\",\"href\":\"" + link("/userspace?id=10002") + "\"}"));
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        // The address rides as the intent's data, for StartActivity to route once it is started.
        assertEquals(link("/userspace?id=10002"), opened.getDataString());
        // The Flyme receiver takes title, content and address as separate arguments.
        new FlymePushReceiver().onNotificationClicked(app, "Settings", "-", link("/setting"));
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link("/setting"), opened.getDataString());
        // Starting the recorded StartActivity intent must route on to SettingActivity within 10000
        // ms.
        app.startActivity(opened);
        assertTrue(String.valueOf(host.top()), host.runUntil(SettingActivity.class, 10000) instanceof SettingActivity);
    }
}
