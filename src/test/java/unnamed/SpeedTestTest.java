/*
 * Runs SpeedTestFragment's whole flow against a local server on port 8080: finding the best
 * server, ping, download, upload and the result dialog. runTest serves a data directory, launches
 * HomeActivity, adds excluded sponsors, presses Start and polls until the button reads TRY AGAIN.
 * data writes the two XML files that the server search reads. It puts every server and the client
 * on the equator, so distance depends only on longitude. Polling mixes real sleeps with
 * main-looper idling because the measurements run on background threads that post their results
 * back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import brirelio.internet.speed.test.checker.meter.R;
import brirelio.internet.speed.test.checker.meter.TestHome;
import brirelio.internet.speed.test.checker.meter.activity.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Stopped after each test to free port 8080.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves dataDir on 8080, opens Home, clicks Start and waits for TRY AGAIN. */
    private SpeedTestFragment runTest(File dataDir, String... excluded) throws Exception {
        server = StandInServer.start(8080, dataDir);
        HomeActivity home = TestHome.launch().get();
        // The speed test is the first fragment HomeActivity adds.
        SpeedTestFragment fragment = (SpeedTestFragment) home.getSupportFragmentManager().fragments.get(0);
        // Excluded names are matched against server sponsors, and they must be in place before
        // Start is pressed.
        Collections.addAll(fragment.excludedServers, excluded);
        fragment.startButton.performClick();
        // Polls up to 300 rounds of 100 ms, about 30 s. The button reads TRY AGAIN both after a
        // full run and after a run that found no server.
        for (int i = 0; i < 300 && !"TRY AGAIN".contentEquals(fragment.startButton.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("TRY AGAIN", fragment.startButton.getText().toString());
        assertEquals(View.VISIBLE, fragment.startButton.getVisibility());
        return fragment;
    }

    private static double readout(SpeedTestFragment fragment, int id) {
        // Parsing fails the test if a readout holds anything but a number.
        return Double.parseDouble(((TextView) fragment.rootView.findViewById(id)).getText().toString());
    }

    /** Client at 0,0; servers given as id, sponsor, longitude on the equator, host. */
    private File data(Object... servers) throws Exception {
        // Each call gets a fresh folder from the TemporaryFolder rule, which deletes it after the
        // test.
        File dir = temp.newFolder();
        Files.writeString(new File(dir, "speedtest-config.php").toPath(),
                "<settings><client ip=\"127.0.0.1\" lat=\"0\" lon=\"0\"/></settings>");
        StringBuilder list = new StringBuilder("<settings><servers>");
        // Takes the arguments four at a time: id, sponsor, longitude and host. Each server's name
        // becomes the sponsor followed by town.
        for (int i = 0; i < servers.length; i += 4) {
            list.append("<server url=\"http://localhost:8080/speedtest/upload.php\" lat=\"0\" lon=\"").append(servers[i + 2])
                    .append("\" name=\"").append(servers[i + 1]).append(" town\" country=\"C\" cc=\"CC\" sponsor=\"")
                    .append(servers[i + 1]).append("\" id=\"").append(servers[i]).append("\" host=\"")
                    .append(servers[i + 3]).append("\"/>");
        }
        Files.writeString(new File(dir, "speedtest-servers-static.php").toPath(), list + "</servers></settings>");
        return dir;
    }

    @Test
    public void wholeRunShowsPingDownloadUploadAndTheDialog() throws Exception {
        // Uses the data under stubs/server/data for a full run.
        SpeedTestFragment fragment = runTest(new File("stubs/server/data"));
        // The status keeps its search text but is hidden once the results show.
        assertEquals("Find the Best Server", fragment.statusText.getText().toString());
        assertEquals(View.GONE, fragment.statusText.getVisibility());
        assertEquals(View.VISIBLE, fragment.resultPanel.getVisibility());
        assertTrue(readout(fragment, R.id.pingTextView) > 0);
        assertTrue(readout(fragment, R.id.downloadTextView) > 0);
        assertTrue(readout(fragment, R.id.uploadTextView) > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The result dialog must be showing and must close on its done button.
        dialog.findViewById(R.id.tvdone).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nearestServerWinsAndExcludedSponsorIsSkipped() throws Exception {
        // Hosts under .invalid fail ping at once, which keeps the run short.
        SpeedTestFragment fragment = runTest(data(1, "Far", 3, "far.invalid", 2, "Nearest", 0.1, "nearest.invalid",
                3, "Near", 1, "near.invalid", 4, "Middle", 2, "middle.invalid"), "Nearest");
        // With the client at 0,0, Nearest at longitude 0.1 is skipped for its sponsor. That leaves
        // Near at 1 ahead of Middle at 2 and Far at 3. Index 2 of the details holds the name and
        // index 6 the host.
        assertEquals("Near town", fragment.selectedServerDetails.get(2));
        assertEquals("near.invalid", fragment.selectedServerDetails.get(6));
        // One degree of longitude on the equator is about 111195 m for an earth radius of 6371 km,
        // checked within 500 m.
        assertEquals(111195, fragment.serverDistance, 500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noServerQualifiesGivesTryAgainAndNoDialog() throws Exception {
        // Excluding the only server leaves nothing to pick.
        SpeedTestFragment fragment = runTest(data(1, "Only", 1, "localhost"), "Only");
        assertNull(fragment.selectedServerDetails);
        assertEquals(View.GONE, fragment.resultPanel.getVisibility());
        assertEquals(View.GONE, fragment.statusText.getVisibility());
        // Any status animation must have been cleared.
        assertNull(fragment.statusText.getAnimation());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void closingHomeDuringServerSearchEndsTheRunQuietly() throws Exception {
        server = StandInServer.start(8080, new File("stubs/server/data"));
        ActivityController<HomeActivity> home = TestHome.launch();
        SpeedTestFragment fragment = (SpeedTestFragment) home.get().getSupportFragmentManager().fragments.get(0);
        // A loader that has not run yet keeps the search waiting for the server list.
        ServerListLoader loader = new ServerListLoader();
        // Swapping in a loader that has not run yet holds the search while the activity is torn
        // down.
        fragment.serverListLoader = loader;
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Records errors that would otherwise end background threads unseen, for the final check.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            fragment.startButton.performClick();
            // Waits up to 5 s for the search text, which shows the run is waiting on the server
            // list.
            for (int i = 0; i < 50 && !"Find the Best Server".contentEquals(fragment.statusText.getText()); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Tears Home down first, then lets the loader finish, so the search resumes with no
            // view left. The 1 s sleep gives its threads time to fail if they would.
            home.pause().stop().destroy();
            loader.run();
            Thread.sleep(1000);
        } finally {
            // Restored in finally so that a failing test does not leave the recording handler in
            // place for later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertTrue(loader.finished);
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void pingOfUnresolvableHostStaysUnset() throws Exception {
        // Names under .invalid never resolve, yet run must still finish with both round-trip
        // values left at UNSET.
        PingTest ping = new PingTest("nowhere.invalid", 2);
        ping.run();
        assertTrue(ping.finished);
        assertEquals(Measurement.UNSET, ping.instantRtt, 0);
        assertEquals(Measurement.UNSET, ping.averageRtt, 0);
    }
}
