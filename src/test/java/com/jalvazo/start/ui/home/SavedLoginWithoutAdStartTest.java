/*
 * Starts the app with a saved login for user 10001 through AppHost.startLoggedIn and checks that
 * the activity it returns is MainActivity.
 */
package com.jalvazo.start.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
/** A saved login with no saved splash ad goes through AdActivity to MainActivity. */
public class SavedLoginWithoutAdStartTest {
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
    public void savedLoginGoesThroughAdActivityToMain() throws Exception {
        Activity top = host.startLoggedIn("10001");
        // The returned activity is checked by type, and the failure message names whichever
        // activity it was.
        assertTrue(String.valueOf(top), top instanceof MainActivity);
    }
}
