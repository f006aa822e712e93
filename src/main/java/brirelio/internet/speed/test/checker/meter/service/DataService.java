/*
 * Samples the device's total received and sent byte counters once a second on the main looper, and
 * turns each difference from the previous sample into this second's download and upload speed.
 * onCreate takes the first baseline and posts tick, which calls update and reposts itself until
 * onDestroy removes it. update slides both speeds into SpeedHistory's static lists, adds them to a
 * per-day total in the "todaydata" prefs, and moves that total into "monthdata" when the date
 * changes. It then shows or cancels an ongoing notification according to the "notification"
 * setting.
 */
package brirelio.internet.speed.test.checker.meter.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import brirelio.internet.speed.test.checker.meter.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.HistoryFragment;
import unnamed.PrefsHelper;
import unnamed.SpeedHistory;

/**
 * The data meter: each second the device's byte totals less the last tick's are this second's
 * speeds, kept in SpeedHistory and added to today's total.
 */
public class DataService extends Service {
    /**
     * True from onCreate until onDestroy, so other classes can read it to tell whether the meter
     * is running.
     */
    public static boolean isRunning = false;
    /** Set by the graph while it shows. */
    public static boolean isActive = false;
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "data_meter";

    /**
     * Bound to the main looper, so every update runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counter values from the previous tick; the next tick subtracts them, so each speed covers
     * about one second.
     */
    public long lastRx, lastTx;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
            // Reposting only after update keeps at most one tick pending, which lets onDestroy's
            // removeCallbacks end the chain.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // Taking the baseline here makes the first tick measure one second of traffic, not every
        // byte counted before the meter started.
        lastRx = TrafficStats.getTotalRxBytes();
        lastTx = TrafficStats.getTotalTxBytes();
        handler.postDelayed(tick, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and that reruns
        // onCreate with a fresh baseline.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        isRunning = false;
        super.onDestroy();
    }

    public void update() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        long download = rx - lastRx;
        long upload = tx - lastTx;
        lastRx = rx;
        lastTx = tx;
        SpeedHistory.downloadSpeed = download;
        SpeedHistory.uploadSpeed = upload;
        // The newest sample is added at the end and index 0 is dropped, so each list keeps its 300
        // entries with the newest at index 299.
        SpeedHistory.downloadHistory.add(download);
        SpeedHistory.downloadHistory.remove(0);
        SpeedHistory.uploadHistory.add(upload);
        SpeedHistory.uploadHistory.remove(0);

        // On the first tick of a new date the old date's total moves to monthdata.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        SharedPreferences todayData = getSharedPreferences("todaydata", MODE_PRIVATE);
        // Defaulting to today means a first run, with nothing stored, counts as the same day and
        // moves nothing.
        String date = todayData.getString("date", today);
        long total = todayData.getLong("total", 0);
        if (!date.equals(today)) {
            // Example: the stored date is 2020-01-01 with total 5000 and today is later, so
            // monthdata gets 2020-01-01 = 5000 and the count restarts at 0 plus this second's
            // bytes.
            getSharedPreferences("monthdata", MODE_PRIVATE).edit().putLong(date, total).commit();
            total = 0;
        }
        total += download + upload;
        todayData.edit().putString("date", today).putLong("total", total).commit();

        NotificationManager manager = getSystemService(NotificationManager.class);
        if (PrefsHelper.getBoolean(this, "notification")) {
            // Creating a channel that already exists changes nothing, so this line can run on
            // every tick.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Data meter", NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Down " + HistoryFragment.formatSize(download) + "/s  Up " + HistoryFragment.formatSize(upload) + "/s")
                    .setContentText("Today " + HistoryFragment.formatSize(total))
                    .setOngoing(true)
                    .build();
            // The same id on every tick replaces the previous notification instead of stacking a
            // new one.
            manager.notify(NOTIFICATION_ID, notification);
        } else {
            // Once the setting is off, the next tick removes the notification that is showing.
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
