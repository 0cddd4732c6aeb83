/*
 * Cold start with a saved login and a saved splash ad. The test starts the app without the login
 * screen, stores a LoginBean for user 10001 holding a server-issued token, and saves one ad that
 * is always current. It then launches StartActivity and expects FlashScreenADActivity first and
 * MainActivity after it.
 */
package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.home.model.FlashAdModel;
import com.jalvazo.start.ui.home.presenter.FlashScreenADPresenter;
import com.jalvazo.start.ui.login.model.LoginBean;
import com.jalvazo.start.ui.user.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/** Runs in a JVM of its own (surefire reuseForks=false), as a phone would start the app anew. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SavedLoginStartTest {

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
    public void savedLoginGoesThroughSplashAdToMain() throws Exception {
        Application app = host.startApp();
        User user = new User();
        user.setId("10001");
        user.setNickname("Ann");
        LoginBean login = new LoginBean();
        login.setToken(host.server.issueToken("10001"));
        login.setImId("10001");
        login.setImToken("746f6b656e");
        login.setUserInfo(user);
        // The login is stored before any activity starts, so StartActivity finds a saved login
        // when it launches.
        UserInfoManager.getManager(app).setLoginResult(login);
        FlashAdModel ad = new FlashAdModel();
        ad.setId("ad1");
        ad.setPicUrl(host.server.baseUrl("h5") + "/img/splash1.png");
        ad.setLink("/home");
        // Start 0 and end Long.MAX_VALUE make the ad current at any clock time, so the run's
        // timing cannot skip the splash.
        ad.setStartTime(0);
        ad.setEndTime(Long.MAX_VALUE);
        ArrayList<FlashAdModel> ads = new ArrayList<>();
        ads.add(ad);
        // The ad list is saved through the app's own presenter before launch, so the splash finds
        // one ad to show.
        new FlashScreenADPresenter(app).saveFlashAdModels(ads);

        host.launch(StartActivity.class);
        // Each wait allows 20000 ms. The splash must be reached first, then MainActivity.
        Activity splash = host.runUntil(FlashScreenADActivity.class, 20000);
        assertTrue(String.valueOf(splash), splash instanceof FlashScreenADActivity);
        Activity top = host.runUntil(MainActivity.class, 20000);
        assertTrue(String.valueOf(top), top instanceof MainActivity);
    }
}
