/*
 * Robolectric walk-through of the app's launch. It prepares a server on port 8080, a connected
 * Wi-Fi network and the database init provider, then builds Splash_Activity. It follows each
 * activity that a screen starts and prints every visible, non-empty text. The walk ends when five
 * seconds pass without a new screen being started.
 */
package brirelio.internet.speed.test.checker.meter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import brirelio.internet.speed.test.checker.meter.splash.Splash_Activity;

import java.io.File;
import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;
import unnamed.CloudInitProvider;

/**
 * The start: does the host's part (the stand-in server, an online device, the database init
 * provider), launches Splash_Activity and follows each screen that the app opens, printing its
 * texts, until a screen waits for the user. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = null;
        // If a connection to port 8080 succeeds, the server already there is reused; otherwise one
        // is started from stubs/server/data and stopped at the end.
        try (Socket ignored = new Socket("localhost", 8080)) {
            System.out.println("Using the server already on port 8080");
        } catch (Exception e) {
            server = StandInServer.start(8080, new File("stubs/server/data"));
        }
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadowed connectivity service makes NetworkUtil.isNetworkAvailable return true, so
        // the app takes its online path.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Set up before any activity is built, so it is already in place when the splash screen
        // starts.
        Robolectric.setupContentProvider(CloudInitProvider.class);

        Activity screen = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        show(screen);
        // A screen waits for the user when it starts nothing within five seconds.
        for (int waited = 0; waited < 5000; waited += 100) {
            // idleFor moves the looper's clock forward and runs whatever falls due, such as
            // delayed posts; the real sleep gives background threads, such as network calls, time
            // to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // An intent without a component is an implicit request to the system, so only its
            // action is printed and the walk stays on the current screen.
            if (next != null && next.getComponent() == null) {
                System.out.println("   (asks the system: " + next.getAction() + ")");
            } else if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                show(screen);
                // Resetting the count gives each new screen its own five seconds.
                waited = 0;
            }
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " waits for the user");
        if (server != null) {
            server.stop();
        }
    }

    static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    static void print(View view) {
        // Buttons are TextViews too, so their labels are printed; hidden or empty views are
        // skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
