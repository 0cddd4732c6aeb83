package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.jalvazo.start.downloader.DownloaderFileUtils;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SensitiveWordsManager;
import com.jalvazo.start.ui.login.LoginChooseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/** Runs in a JVM of its own (surefire reuseForks=false), as a phone would start the app anew. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A new user's start reaches the login screen; on the way it fetches the sensitive words. */
    @Test
    public void newUserReachesLogin() throws Exception {
        Application app = host.startApp();
        host.launch(StartActivity.class);
        Activity top = host.runUntil(LoginChooseActivity.class, 20000);
        assertTrue(String.valueOf(top), top instanceof LoginChooseActivity);
        // The manager reads the words once, on first use: wait for the unpacked package first.
        File words = new File(DownloaderFileUtils.createDirInSdcard(app, "others"), "SensitiveWords/SensitiveWords.txt");
        host.runUntil(words::exists, 20000);
        assertTrue(SensitiveWordsManager.getManager().isContainSensitiveWord("no s-c-a-m here"));
        assertFalse(SensitiveWordsManager.getManager().isContainSensitiveWord("all fine"));
    }
}
