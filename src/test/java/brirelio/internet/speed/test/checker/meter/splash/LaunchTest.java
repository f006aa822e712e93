/*
 * Drives the launch screens under Robolectric (Splash_Activity, SplashStart_Activity,
 * ExitActivity, PolicyActivity and Start_Activity) and checks which screen each one starts and
 * when. Tests that need the remote config call serve, which runs a local server on port 8080 that
 * hands out a user.json, and tearDown stops that server. setUp resets the static
 * Splash_Activity.adConfig because every screen reads and writes that one shared object. Timing is
 * checked by idling Robolectric's main looper. Background network work also needs real sleeps,
 * which nextScreen interleaves with the idling.
 */
package brirelio.internet.speed.test.checker.meter.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import brirelio.internet.speed.test.checker.meter.R;
import brirelio.internet.speed.test.checker.meter.activity.HomeActivity;
import brirelio.internet.speed.test.checker.meter.activity.Start_Activity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.AdModel;
import unnamed.CloudInitProvider;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Stays null in tests that never call serve, which is why tearDown checks it before stopping.
     */
    StandInServer server;

    @Before
    public void setUp() {
        // adConfig is static, so without a fresh AdModel a test would see moreApps, privacy or
        // isAdmobEnable values left by an earlier test.
        Splash_Activity.adConfig = new AdModel();
        // Robolectric.setupContentProvider creates CloudInitProvider, runs its onCreate and
        // registers it before any activity in the test is built.
        Robolectric.setupContentProvider(CloudInitProvider.class);
    }

    @After
    public void tearDown() {
        // Stopping frees port 8080 for the next test that calls serve.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Writes user.json into a fresh temp directory and serves that directory on port 8080. admob
     * goes in unquoted as isAdmobEnable, so 1 turns the interstitial path on and 0 turns it off.
     * The privacy and moreApps addresses point back at the same server.
     */
    void serve(int admob) throws Exception {
        File data = Files.createTempDirectory("data").toFile();
        Files.writeString(new File(data, "user.json").toPath(), "{\"adMobInter\":\"inter-1\",\"isAdmobEnable\":" + admob
                + ",\"isfbEnable\":1,\"fbInter\":\"fb-1\",\"privacy\":\"http://localhost:8080/privacy.html\",\"moreApps\":\"http://localhost:8080/apps\"}");
        server = StandInServer.start(8080, data);
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity checks see no network. This stays in
        // force for the rest of the test.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Idles the main looper while background work runs, until the screen starts another. */
    static Intent nextScreen(Activity activity, long millis) throws Exception {
        // Each round first moves virtual time 50 ms so delayed main-thread posts can fire. It then
        // sleeps 50 ms of real time so the background fetch can progress. With millis 5000 that is
        // at most 100 rounds before the method returns null.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedActivity removes the intent it returns, so each started screen is seen
            // only once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void splashSavesTheRemoteConfigAndShowsTheAdBeforeTheStartScreen() throws Exception {
        serve(1);
        // setup runs create, start and resume, which is where the splash starts its config fetch.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Intent next = nextScreen(splash, 5000);
        assertEquals(SplashStart_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromSplash", false));
        // The fetched moreApps value must land in the static adConfig, and adMobInter must also be
        // saved in the admodel preferences.
        assertEquals("http://localhost:8080/apps", Splash_Activity.adConfig.getMoreApps());
        assertEquals("inter-1", splash.getSharedPreferences("admodel", 0).getString("adMobInter", ""));
        // With isAdmobEnable 1, the splash must have built an interstitial before it moves on.
        assertNotNull(splash.adMobInterstitial);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAdMobOpensTheStartScreenAtOnce() throws Exception {
        serve(0);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertNotNull(nextScreen(splash, 5000));
        // The 0 from user.json is read back through the static adConfig.
        assertEquals(0, Splash_Activity.adConfig.getIsAdmobEnable());
        assertNull(splash.adMobInterstitial);
        // No assertion follows; the back press only has to complete without throwing while no
        // interstitial exists.
        splash.onBackPressed();
    }

    @Test
    public void splashOfflineOpensTheStartScreenAfterTwoSeconds() {
        offline();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Offline, the start screen must not open by 1900 ms of looper time but must open by 2100
        // ms, which pins the delay near two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SplashStart_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreenButtonsOpenTheirTargets() {
        // The more-apps button reads its address from the static adConfig, so the address is set
        // before the screen is built.
        Splash_Activity.adConfig.setMoreApps("http://localhost:8080/apps");
        SplashStart_Activity start = Robolectric.buildActivity(SplashStart_Activity.class).setup().get();
        // Drops anything started during setup, so each check below sees only the intent from its
        // own click.
        shadowOf(start).clearNextStartedActivities();
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.btn_moreapp).performClick();
        assertEquals(Uri.parse("http://localhost:8080/apps"), shadowOf(start).getNextStartedActivity().getData());
        // Rate opens the app's store page, built from the package name.
        start.findViewById(R.id.btn_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=brirelio.internet.speed.test.checker.meter",
                shadowOf(start).getNextStartedActivity().getDataString());
        start.findViewById(R.id.btn_policy).performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.btn_share).performClick();
        // Share starts a chooser. The real share intent is inside the chooser's EXTRA_INTENT, and
        // the image travels as a content URI from the app's provider under shared_images.
        Intent share = shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://brirelio.internet.speed.test.checker.meter.provider/shared_images/image.png", image.toString());
        // Once offline, more apps must start nothing and only show the toast.
        offline();
        start.findViewById(R.id.btn_moreapp).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("no Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitAndOnlyYesClosesTheStartScreen() {
        SplashStart_Activity start = Robolectric.buildActivity(SplashStart_Activity.class).setup().get();
        // No comes first because a finishing activity stays finishing, so the yes round must be
        // last.
        for (boolean yes : new boolean[]{false, true}) {
            start.onBackPressed();
            // Back opens ExitActivity for a result instead of closing the screen directly.
            Intent ask = shadowOf(start).getNextStartedActivityForResult().intent;
            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, ask).setup().get();
            exit.findViewById(yes ? R.id.btn_yes : R.id.btn_no).performClick();
            assertTrue(exit.isFinishing());
            // receiveResult hands the exit screen's result code to the start screen's
            // onActivityResult, because these two activities were built separately.
            shadowOf(start).receiveResult(ask, shadowOf(exit).getResultCode(), null);
            assertEquals(yes, start.isFinishing());
        }
    }

    @Test
    public void refusedStoragePermissionClosesTheStartScreen() {
        SplashStart_Activity start = Robolectric.buildActivity(SplashStart_Activity.class).setup().get();
        // The screen asks for storage permission as soon as setup has run.
        String[] asked = shadowOf(start).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // Uses request code 111 with one grant and one denial: a single denied entry is enough to
        // close the screen with the toast.
        start.onRequestPermissionsResult(111, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(start.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
    }

    @Test
    public void policyShowsThePrivacyPage() {
        // PolicyActivity reads its address from the static adConfig when it is created.
        Splash_Activity.adConfig.setPrivacy("http://localhost:8080/privacy.html");
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("http://localhost:8080/privacy.html", shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void startActivityOpensHomeOnlineAndTheDialogOffline() {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.startButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.rateUsButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(start).getNextStartedActivity().getAction());
        offline();
        // Offline, the same button shows the Internet... alert instead. Idling after the positive
        // click lets any work that the click posted to the main thread run before the finishing
        // check.
        start.startButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet...", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void startActivityExitsOnlyOnTwoBacksWithinTwoSeconds() {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // The first back press only warns with a toast.
        start.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Letting 2100 ms pass ends the window, so the next press counts as a first press again.
        // Only the third press, right after it, exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        start.onBackPressed();
        assertFalse(start.isFinishing());
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }
}
