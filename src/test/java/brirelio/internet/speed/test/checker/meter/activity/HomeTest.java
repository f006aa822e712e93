/*
 * Robolectric tests of the home screen, the data meter service, the history page and the settings
 * actions. Each test starts from a fresh AdModel, so every ad flag is 0 unless the test sets one.
 * The meter is driven by advancing the main looper one second at a time. tearDown stops the meter
 * and refills the static history lists, so one test's samples don't reach the next.
 */
package brirelio.internet.speed.test.checker.meter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import brirelio.internet.speed.test.checker.meter.R;
import brirelio.internet.speed.test.checker.meter.TestHome;
import brirelio.internet.speed.test.checker.meter.service.DataService;
import brirelio.internet.speed.test.checker.meter.splash.Splash_Activity;

import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdModel;
import unnamed.HistoryFragment;
import unnamed.SpeedHistory;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Formatted the same way DataService formats its key, so it matches the date the meter stores
     * while the test runs.
     */
    final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    DataService service;

    @Before
    public void setUp() {
        // adConfig is static and the ad code dereferences it directly, so it must be set before
        // any activity is built.
        Splash_Activity.adConfig = new AdModel();
    }

    @After
    public void tearDown() {
        if (service != null) {
            // onDestroy removes the pending tick, so no meter update runs after the test has
            // finished.
            service.onDestroy();
        }
        SpeedHistory.downloadHistory = new ArrayList<>(Collections.nCopies(300, 0L));
        SpeedHistory.uploadHistory = new ArrayList<>(Collections.nCopies(300, 0L));
    }

    void startMeter() {
        // create runs onCreate, which takes the byte baseline and posts the first tick one second
        // ahead.
        service = Robolectric.buildService(DataService.class).create().get();
    }

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void tick() {
        // Advances the paused main looper by exactly one period, so the meter's posted tick runs
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void homeShowsTabsPagesAdsAndOpensSettings() {
        // With the AdMob flag on, the banner frame should receive exactly one ad view.
        Splash_Activity.adConfig.setIsAdmobEnable(1);
        HomeActivity home = TestHome.launch().get();
        assertEquals("Speed Meter", ((TextView) home.findViewById(R.id.tv_tital)).getText().toString());
        TabLayout tabs = home.findViewById(R.id.tabs);
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals("Graph", ((TextView) tabs.getChildAt(2)).getText().toString());
        // Tab 1 leads to the history page, which the test confirms through the pager's current
        // item and the fragment list.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, pager.getChildAt(1).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        assertTrue(home.getSupportFragmentManager().fragments.get(1) instanceof HistoryFragment);
        assertEquals(1, ((FrameLayout) home.findViewById(R.id.adMobView)).getChildCount());
        // The home screen starts the data meter service by itself.
        assertEquals(DataService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.menu_setting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataMeterMeasuresLoopbackTrafficAndKeepsTodaysTotal() throws Exception {
        startMeter();
        // Port 0 lets the system pick a free port; all the sockets close before the tick, so the
        // traffic is complete before the service samples it.
        try (ServerSocket listener = new ServerSocket(0); Socket out = new Socket("localhost", listener.getLocalPort());
             Socket in = listener.accept()) {
            OutputStream sink = out.getOutputStream();
            InputStream source = in.getInputStream();
            byte[] block = new byte[1 << 20];
            for (int i = 0; i < 4; i++) {
                sink.write(block);
                // Each megabyte is read back in full before the next is written, so 4 MiB leave
                // this device and the same 4 MiB arrive, raising both the sent and received
                // counters.
                source.readNBytes(block.length);
            }
        }
        tick();
        // 4 << 20 is 4,194,304 bytes, the traffic just made; other traffic can only add to it,
        // hence the at-least check.
        assertTrue(SpeedHistory.downloadSpeed >= 4 << 20);
        assertTrue(SpeedHistory.uploadSpeed >= 4 << 20);
        assertEquals(300, SpeedHistory.downloadHistory.size());
        // The newest sample sits at the last index, 299.
        assertEquals(SpeedHistory.uploadSpeed, SpeedHistory.uploadHistory.get(299));
        assertEquals(today, prefs("todaydata").getString("date", ""));
        // The day's total adds both directions, so it is at least 8 << 20 = 8,388,608 bytes.
        assertTrue(prefs("todaydata").getLong("total", 0) >= 8 << 20);
    }

    @Test
    public void aNewDateMovesTheTotalIntoMonthdata() {
        // A stored date in the past makes the first tick treat today as a new day.
        prefs("todaydata").edit().putString("date", "2020-01-01").putLong("total", 5000).commit();
        startMeter();
        tick();
        assertEquals(5000, prefs("monthdata").getLong("2020-01-01", 0));
        assertEquals(today, prefs("todaydata").getString("date", ""));
    }

    @Test
    public void notificationFollowsTheSetting() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The setting is read on every tick, so changing it between ticks takes effect on the next
        // one.
        prefs("SppedTestMeter").edit().putBoolean("notification", true).commit();
        startMeter();
        tick();
        assertEquals(1, shadowOf(manager).size());
        // The notification's text begins with today's total, as DataService.update builds it.
        assertTrue(shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString().startsWith("Today "));
        prefs("SppedTestMeter").edit().putBoolean("notification", false).commit();
        tick();
        // With the setting off, the tick cancels notification 1.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void historyListsDaysNewestFirstAndIsEmptyAfterReset() {
        // 3 << 20 = 3,145,728 bytes shows as "3 MB", 2048 as "2 KB" and 100 as "100 B", matching
        // the later checks.
        prefs("monthdata").edit().putLong("2020-01-03", 3 << 20).putLong("2020-01-02", 2048).putLong("2020-01-01", 100).commit();
        startMeter();
        // One tick writes today's entry into todaydata, which makes four days in all.
        tick();
        ActivityController<HomeActivity> home = TestHome.launch();
        ListView list = home.get().findViewById(R.id.historyList);
        assertEquals(4, list.getCount());
        // Today's date is newer than the three stored days, so it comes first; its size depends on
        // live traffic, so only the prefix is checked.
        assertTrue(list.getItemAtPosition(0).toString().startsWith(today + "    "));
        assertEquals("2020-01-03    3 MB", list.getItemAtPosition(1));
        assertEquals("2020-01-02    2 KB", list.getItemAtPosition(2));
        assertEquals("2020-01-01    100 B", list.getItemAtPosition(3));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lout_reset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs only the work that is due now, so the meter's next tick, still a second away,
        // cannot write today's entry back before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming reruns HistoryFragment.onResume, which rereads both prefs files
        // into the same list view.
        home.pause().resume();
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.noDataText).getVisibility());
    }

    @Test
    public void notificationToggleStoresAndShowsTheOppositeEachTap() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ImageView icon = settings.findViewById(R.id.ivnotification);
        // A fresh install has no notification setting stored, so the switch starts off.
        assertEquals(R.drawable.iv_switch_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.lout_notification).performClick();
        assertTrue(prefs("SppedTestMeter").getBoolean("notification", false));
        assertEquals(R.drawable.iv_switch_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A new SettingsActivity shows the stored state, which proves the setting was saved and
        // not just the icon changed.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        icon = settings.findViewById(R.id.ivnotification);
        assertEquals(R.drawable.iv_switch_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.lout_notification).performClick();
        assertEquals(R.drawable.iv_switch_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void resetAsksAndOnlyYesClearsTheData() {
        prefs("todaydata").edit().putString("date", today).putLong("total", 10).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.lout_reset).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to reset data?", shadowOf(dialog).getTitle());
        // Cancelling must leave the stored total untouched.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, prefs("todaydata").getLong("total", 0));
        settings.findViewById(R.id.lout_reset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes every key in todaydata, not just the total.
        assertTrue(prefs("todaydata").getAll().isEmpty());
        assertEquals("Data Removed", ShadowToast.getTextOfLatestToast());
    }
}
