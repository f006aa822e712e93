/*
 * Exercises SpeedGraphFragment inside a launched HomeActivity: the chart and speed labels it draws
 * from the static SpeedHistory samples, the redraw thread it runs while resumed, and the handler
 * that caches a fetched photo list in default preferences. Tests overwrite SpeedHistory's static
 * lists and speeds before calling open. After each test, restore tears the activity down, joins
 * updateThread and puts the originals back. updateThread's results appear on the main thread, so
 * waitFor alternates real sleeps with idling the main looper until a label shows the expected
 * text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

import brirelio.internet.speed.test.checker.meter.TestHome;
import brirelio.internet.speed.test.checker.meter.activity.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SpeedGraphTest {
    /**
     * Captured when the test instance is built, before any test overwrites the statics.
     */
    private final List<Long> download = SpeedHistory.downloadHistory, upload = SpeedHistory.uploadHistory;
    private final Long downloadSpeed = SpeedHistory.downloadSpeed, uploadSpeed = SpeedHistory.uploadSpeed;
    private ActivityController<HomeActivity> home;
    private SpeedGraphFragment graph;

    @After
    public void restore() throws InterruptedException {
        if (home != null) {
            // Pausing and destroying must end updateThread. The join waits up to 3 s so the thread
            // is not still reading SpeedHistory while the originals are put back.
            home.pause().stop().destroy();
            graph.updateThread.join(3000);
        }
        SpeedHistory.downloadHistory = download;
        SpeedHistory.uploadHistory = upload;
        SpeedHistory.downloadSpeed = downloadSpeed;
        SpeedHistory.uploadSpeed = uploadSpeed;
    }

    /** 300 zero samples, with the given index, value pairs set. */
    private static List<Long> samples(long... pairs) {
        // Index 299 is the newest sample, so only pairs at index 240 and above fall in the plotted
        // last minute.
        List<Long> list = new ArrayList<>(Collections.nCopies(300, 0L));
        for (int i = 0; i < pairs.length; i += 2) {
            list.set((int) pairs[i], pairs[i + 1]);
        }
        return list;
    }

    private SpeedGraphFragment open() {
        home = TestHome.launch();
        // The graph is the third fragment HomeActivity adds.
        graph = (SpeedGraphFragment) home.get().getSupportFragmentManager().fragments.get(2);
        return graph;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 50 rounds of 100 ms, about 5 s, before the final assertion fails.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    private static String photo(String id, String title, String description) {
        // Builds one photo entry. Its title carries an underscore so the test can check how the
        // handler splits it.
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"url_o\":\"http://localhost/" + id
                + ".jpg\",\"description\":{\"_content\":\"" + description + "\"}}";
    }

    private static String answer(String stat) {
        // Only stat ok should lead the handler to cache the list, as the last test checks with
        // fail.
        return "{\"stat\":\"" + stat + "\",\"photoset\":{\"photo\":[" + photo("7", "sale_now", "big") + ","
                + photo("8", "new_app", "small") + "]}}";
    }

    @Test
    public void plotsTheLastMinuteInKilobytes() throws InterruptedException {
        // Samples are bytes per second. 2048 at index 240 is the first plotted point, and 10240 at
        // index 299 is the last.
        SpeedHistory.downloadHistory = samples(240, 2048, 299, 10240);
        SpeedHistory.uploadHistory = samples(250, 5120);
        SpeedHistory.downloadSpeed = 2048L;
        SpeedHistory.uploadSpeed = 900L;
        SpeedGraphFragment f = open();
        // 900 stays under 1024, so it is shown in bytes, while 2048 becomes 2 KB/s.
        waitFor(() -> text(f.uploadText).equals("900 B/s"));
        assertEquals("2 KB/s", text(f.downloadText));

        List<DataSet> sets = f.chart.getData().dataSets;
        assertEquals(2, sets.size());
        // Upload is the first data set and download the second.
        List<Entry> up = sets.get(0).values, down = sets.get(1).values;
        // Only the last 60 of 300 samples are plotted. Index 240 becomes x 0 with y 2048 / 1024 =
        // 2, and index 299 becomes x 59 with y 10. Upload's 5120 at index 250 becomes x 10 with y
        // 5.
        assertEquals(60, down.size());
        assertEquals(0f, down.get(0).x, 0f);
        assertEquals(2f, down.get(0).y, 0f);
        assertEquals(59f, down.get(59).x, 0f);
        assertEquals(10f, down.get(59).y, 0f);
        assertEquals(5f, up.get(10).y, 0f);

        // A single limit line marks the peak in the plotted window, 10240 bytes, labelled 10 KB/s.
        assertEquals(1, f.chart.getAxisLeft().limitLines.size());
        assertEquals("10 KB/s", f.chart.getAxisLeft().limitLines.get(0).label);
        AxisValueFormatter seconds = f.chart.getXAxis().valueFormatter;
        // The x labels count seconds back from now: the oldest point reads 60, the middle point 30
        // and the newest 0.
        assertEquals("60", seconds.getFormattedValue(0));
        assertEquals("30", seconds.getFormattedValue(30));
        assertEquals("0", seconds.getFormattedValue(59));
    }

    @Test
    public void peakOverAMegabyteIsLabelledInMegabytes() throws InterruptedException {
        // 1536 * 1024 bytes is 1.5 MB, so the label switches to megabytes while the line sits at
        // 1536 on the kilobyte axis. 2621440 is 2.5 * 1048576, which reads as 2.5 MB/s.
        SpeedHistory.downloadHistory = samples(270, 1536 * 1024);
        SpeedHistory.downloadSpeed = 2621440L;
        SpeedGraphFragment f = open();
        waitFor(() -> text(f.downloadText).equals("2.5 MB/s"));
        LimitLine line = f.chart.getAxisLeft().limitLines.get(0);
        assertEquals("1.5 MB/s", line.label);
        assertEquals(1536f, line.limit, 0f);
    }

    @Test
    public void pauseStopsTheRedrawAndResumeStartsIt() throws InterruptedException {
        SpeedHistory.downloadSpeed = 900L;
        SpeedGraphFragment f = open();
        waitFor(() -> text(f.downloadText).equals("900 B/s"));

        home.pause();
        // Pausing must end updateThread, which the join and isAlive check confirm.
        f.updateThread.join(3000);
        assertFalse(f.updateThread.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        // A new speed, 1.2 s of real waiting and 2 s of looper time would give a running thread
        // every chance to redraw. The label staying at 900 proves nothing did.
        SpeedHistory.downloadSpeed = 800L;
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("900 B/s", text(f.downloadText));

        // Resume must start a new updateThread at once, and that thread then picks up 800.
        home.resume();
        assertTrue(f.updateThread.isAlive());
        waitFor(() -> text(f.downloadText).equals("800 B/s"));
    }

    @Test
    public void fetchedListIsCachedAndReadBackByANewView() {
        SpeedGraphFragment f = open();
        // Feeds an ok answer straight to the handler, then builds a new view, which must read the
        // cached list back into photos.
        f.new PhotoListHandler().onSuccess(200, null, answer("ok").getBytes());
        f.onCreateView(LayoutInflater.from(f.getActivity()), null, null);
        assertEquals(2, f.photos.size());
        AdPhoto p = f.photos.get(0);
        assertEquals("big", p.a);
        assertEquals("7", p.b);
        // The title sale_now must come back split at its underscore into sale and now, and new_app
        // into its second part app.
        assertEquals("sale", p.c);
        assertEquals("now", p.d);
        assertEquals("http://localhost/7.jpg", p.e);
        assertEquals("app", f.photos.get(1).d);
    }

    @Test
    public void answerThatIsNotOkCachesNothing() {
        SpeedGraphFragment f = open();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(f.getActivity());
        // Removes any list left by an earlier write, so a leftover entry cannot satisfy the check.
        prefs.edit().remove("pref_ads_list1").commit();
        f.new PhotoListHandler().onSuccess(200, null, answer("fail").getBytes());
        assertFalse(prefs.contains("pref_ads_list1"));
    }
}
