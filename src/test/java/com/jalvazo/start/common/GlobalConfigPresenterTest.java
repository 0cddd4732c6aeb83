/*
 * Checks that a GlobalConfigPresenter request either fills GlobalConfigManager or ends in
 * onFailure. The request goes to the server AppHost runs. Each test first changes the server's
 * state, or stops the server, and then sends the request. The host is then run until the manager
 * or the failures list shows the result, for up to 20 seconds.
 */
package com.jalvazo.start.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** The global config travels from the stand-in server through BasePresenter to GlobalConfigManager. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GlobalConfigPresenterTest {

    private AppHost host;
    /**
     * Filled by the presenter's onFailure override. JUnit builds a new test instance for each
     * test, so each test starts with an empty list.
     */
    private final List<ResultModel> failures = new ArrayList<>();
    private final GlobalConfigPresenter presenter = new GlobalConfigPresenter() {
        @Override
        public void onFailure(String url, ResultModel entity) {
            failures.add(entity);
            // Calling the base handler keeps the presenter's own failure handling in the path
            // under test.
            super.onFailure(url, entity);
        }
    };

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.startApp();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void servedConfigReachesTheManager() {
        // The value is changed on the server before the request, so a 7 in the manager can only
        // come from this request.
        host.server.state().getJSONObject("globalConfig").put("chatMinLevel", 7);
        presenter.requestGlobalConfig(StarTApplication.getInstance());
        host.runUntil(() -> GlobalConfigManager.getChatMinLevel() == 7, 20000);
        assertEquals(7, GlobalConfigManager.getChatMinLevel());
        // A second field of the same served config, left as the server holds it, shows that the
        // whole object reached the manager.
        assertEquals("Room created: share the password with your friends", GlobalConfigManager.getGameRoomCreateSuccessPannelWords());
        assertTrue(failures.isEmpty());
    }

    @Test
    public void errorAnswerReachesOnFailure() {
        // With no globalConfig in the server state, the request gets an error answer, which must
        // arrive with code SV0404.
        host.server.state().remove("globalConfig");
        presenter.requestGlobalConfig(StarTApplication.getInstance());
        host.runUntil(() -> !failures.isEmpty(), 20000);
        assertEquals(1, failures.size());
        assertEquals("SV0404", failures.get(0).getCode());
    }

    @Test
    public void refusedConnectionReachesOnFailure() {
        // The app was pointed at this server's port, and the server is now stopped, so the request
        // finds nothing listening and the presenter reports CODE_NETWORK_ERROR.
        host.stop();
        presenter.requestGlobalConfig(StarTApplication.getInstance());
        host.runUntil(() -> !failures.isEmpty(), 20000);
        assertEquals(1, failures.size());
        assertEquals(BasePresenter.CODE_NETWORK_ERROR, failures.get(0).getCode());
    }
}
