package com.jalvazo.start.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.home.StartActivity;
import com.jalvazo.start.ui.login.model.LoginBean;
import com.jalvazo.start.ui.user.model.User;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the app on Robolectric as a phone would: the stand-in server on a loopback port, the app's
 * own server setting (the SAVE_KEY_URL_* keys StarTApplication reads) saved before the app starts
 * (the test class must use @LazyApplication(ON)), then activities started and followed as the app
 * starts them, with the main looper and clock run while the app's worker threads talk to the
 * server.
 */
public class AppHost {

    /** The preferences file of SharePreferenceUtils. */
    public static final String PREFS = "share_data";

    public final StandInServer server;
    private final List<String> prefs = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> paused = new HashSet<>();
    private final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> callers = new HashMap<>();

    public AppHost() throws IOException {
        server = new StandInServer(0).start();
        for (String base : StandInServer.BASES) {
            saveString("SAVE_KEY_URL_" + base.toUpperCase(), server.baseUrl(base));
        }
        // The server's chat-room notices reach the app through its IM stand-in, sent by the server's account.
        server.setChatRooms((roomId, extension) -> {
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, "");
            message.setFromAccount("server");
            message.setRemoteExtension(extension);
            NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
        });
        // The IM cloud copies the chat rooms' messages (room chat goes into replays) and entries to the server.
        NimCore.get().copyRoomMessagesTo(message -> server.copyOfRoomMessage(message.getSessionId(), message.getContent(), message.getRemoteExtension()));
        NimCore.get().copyRoomEntriesTo(member -> server.roomEntered(member.getRoomId(), member.getAccount()));
    }

    /** Saves a string setting before the app starts. */
    public AppHost saveString(String key, String value) {
        prefs.add("<string name=\"" + key + "\">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</string>");
        return this;
    }

    /** Writes the saved settings where the app's SharedPreferences read them, then creates the app. */
    public Application startApp() throws IOException {
        Path dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.jalvazo.start-dataDir").resolve("shared_prefs");
        Files.createDirectories(dir);
        Files.write(dir.resolve(PREFS + ".xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + String.join("\n", prefs) + "\n</map>\n").getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        // The app's crash reporter ends the process on an uncaught throw: print it first.
        Thread.UncaughtExceptionHandler crashReporter = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught in " + thread.getName());
            e.printStackTrace();
            crashReporter.uncaughtException(thread, e);
        });
        return app;
    }

    /**
     * Starts the app with a saved login of a seeded user, as a phone that logged in before would
     * (the token handed out by the stand-in server), and runs the start to MainActivity.
     */
    public Activity startLoggedIn(String userId) throws IOException {
        Application app = startApp();
        LoginBean login = new LoginBean();
        login.setToken(server.issueToken(userId));
        login.setImId(userId);
        login.setImToken(hex("im-" + userId));
        login.setUserInfo(JSON.parseObject(server.userView(userId).toJSONString(), User.class));
        UserInfoManager.getManager(app).setLoginResult(login);
        launch(StartActivity.class);
        return runUntil(MainActivity.class, 20000);
    }

    /** The stand-in sign library's encoding of the IM token: its UTF-8 bytes as hex digits. */
    public static String hex(String text) {
        StringBuilder out = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    /** Starts an activity as the launcher would, and runs it to the resumed state. */
    public Activity launch(Class<? extends Activity> cls) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), cls);
        return start(intent);
    }

    /** Opens an address from outside the app, as a browser does: StartActivity with the address as its data. */
    public Activity open(Uri address) {
        return start(new Intent(Intent.ACTION_VIEW, address).setClass(RuntimeEnvironment.getApplication(), StartActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private Activity start(Intent intent) {
        ActivityController<? extends Activity> running = running(intent);
        if (running != null) {
            running.newIntent(intent);
            return running.get();
        }
        // As on a phone: the screen below is paused while the new one is on top, and hears its result when it finishes.
        ActivityController<? extends Activity> below = controllers.isEmpty() ? null : controllerOf(top());
        if (below != null && !paused.contains(below)) {
            below.pause();
            paused.add(below);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(target(intent, Activity.class), intent);
        // An activity started while others run joins their task, as on a phone.
        shadowOf(controller.get()).setIsTaskRoot(top() == null);
        controller.setup();
        controllers.add(controller);
        if (below != null) {
            callers.put(controller, below);
        }
        // The system tells a resumed activity when its window's enter animation is over.
        controller.get().onEnterAnimationComplete();
        return controller.get();
    }

    /**
     * The running instance that takes a new intent as a phone's task would: a singleTask activity
     * (the activities above it finish), or a singleTop one on top; else null.
     */
    private ActivityController<? extends Activity> running(Intent intent) {
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (a.getClass().getName().equals(intent.getComponent().getClassName()) && !a.isFinishing()) {
                if (mode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                    for (int j = i + 1; j < controllers.size(); j++) {
                        controllers.get(j).get().finish();
                    }
                    return controllers.get(i);
                }
                return mode == ActivityInfo.LAUNCH_SINGLE_TOP && a == top() ? controllers.get(i) : null;
            }
        }
        return null;
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    /** A finished screen's result goes to the screen that started it (if it asked for one), which is resumed when on top again. */
    private void returnTo(ActivityController<? extends Activity> finished) {
        ActivityController<? extends Activity> caller = callers.remove(finished);
        if (caller == null || caller.get().isFinishing() || caller.get().isDestroyed()) {
            return;
        }
        try {
            shadowOf(caller.get()).receiveResult(finished.getIntent(), shadowOf(finished.get()).getResultCode(),
                    shadowOf(finished.get()).getResultIntent());
        } catch (NullPointerException notStartedForResult) {
            // started with startActivity: no result goes back
        }
        if (top() == caller.get() && paused.remove(caller)) {
            caller.resume();
        }
    }

    private void startService(Intent intent) {
        Robolectric.buildService(target(intent, Service.class), intent).create().startCommand(0, 1);
    }

    /** The class an explicit intent names. */
    private static <T> Class<? extends T> target(Intent intent, Class<T> kind) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(kind);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app for the given time: the main looper, its clock, and the activities and services
     * the app starts on the way (each activity is created and resumed, one that finished is
     * destroyed; each service is created and started). Returns
     * the top activity.
     */
    public Activity run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    start(next);
                }
            }
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent() != null) {
                    startService(next);
                }
            }
            // Top first, so that a result which finishes its caller in turn reaches the screen below it in the same pass.
            List<ActivityController<? extends Activity>> topFirst = new ArrayList<>(controllers);
            Collections.reverse(topFirst);
            for (ActivityController<? extends Activity> c : topFirst) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    if (!paused.remove(c)) {
                        c.pause();
                    }
                    controllers.remove(c);
                    returnTo(c);
                    c.stop().destroy();
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return top();
    }

    /** Runs until an activity of the given class is on top, or the time is up. */
    public Activity runUntil(Class<? extends Activity> cls, long millis) {
        runUntil(() -> cls.isInstance(top()), millis);
        return top();
    }

    /** Runs until the condition holds, or the time is up. */
    public void runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            run(100);
        }
    }

    /** The user leaves the app and comes back to it: the top activity is paused and stopped, then started and resumed again. */
    public Activity leaveAndReturn() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (controllers.get(i).get() == top()) {
                controllers.get(i).pause().stop().restart().start().resume();
                break;
            }
        }
        return top();
    }

    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews of an activity, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first visible view of an activity that shows the given text (or hint, while empty), or null. */
    public static View viewWithText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            TextView shown = (TextView) view;
            // An empty TextView shows its hint.
            if (text.equals(String.valueOf(shown.length() > 0 ? shown.getText() : shown.getHint()).trim())) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void stop() {
        server.stop();
    }
}
