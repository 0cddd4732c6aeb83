/*
 * Gives each test a fresh AppHost, logs user 10001 in, and polls external storage until the
 * unpacked files appear, then reads their contents back. Paths go through stored, which builds
 * them under the downloader's storage directory for the application. The host must be stopped
 * after each test so no background work carries into the next one.
 */
package com.jalvazo.start.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvazo.start.downloader.DownloaderFileUtils;
import com.jalvazo.start.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The start's downloads: game packages and gift animations, each a zip checked by its md5 and unpacked. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartDownloadsTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static File stored(String path) {
        return new File(DownloaderFileUtils.getExternalStorageDirectory(RuntimeEnvironment.getApplication()), path);
    }

    @Test
    public void packagesAreDownloadedAndUnpacked() throws Exception {
        host.startLoggedIn("10001");
        File game = stored("webs/ove_1/index.html");
        File anim = stored("flashAnims/101_1_a1/anim.json");
        host.runUntil(() -> game.isFile() && anim.isFile(), 15000);
        assertEquals("<html><title>OVE</title></html>", new String(Files.readAllBytes(game.toPath()), StandardCharsets.UTF_8));
        assertEquals("{\"frames\": 1}", new String(Files.readAllBytes(anim.toPath()), StandardCharsets.UTF_8));
        // After unpacking, the package's zip folder is gone and only the unpacked copy remains.
        assertFalse(stored("webZips/ove_1").exists());
    }

    @Test
    public void aPackageWithAWrongMd5IsNotUnpacked() throws Exception {
        // Overwrites the first seeded game package's expected md5 before login, so the downloader
        // gets it with the package list.
        host.server.state().getJSONArray("gamePackages").getJSONObject(0).put("packageMd5", "00000000000000000000000000000000");
        host.startLoggedIn("10001");
        File anim = stored("flashAnims/101_1_a1/anim.json");
        host.runUntil(anim::isFile, 15000);
        // Gives the game package three more seconds after the animation lands, so that a late
        // unpack would still be caught below.
        host.run(3000);
        assertTrue(anim.isFile());
        // An empty ove_1 folder is tolerated; only unpacked content fails the test.
        assertFalse(stored("webs/ove_1").exists() && stored("webs/ove_1").list().length > 0);
        assertFalse(stored("webZips/ove_1").exists());
    }
}
