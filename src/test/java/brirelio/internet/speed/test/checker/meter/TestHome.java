/*
 * Test helper that stores two photo entries in the default shared prefs under "pref_ads_list1" and
 * only then builds HomeActivity, so the entries are already there when the activity reads them.
 */
package brirelio.internet.speed.test.checker.meter;

import android.preference.PreferenceManager;

import brirelio.internet.speed.test.checker.meter.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the Home screen the way the start screen does. */
public final class TestHome {
    /** Two promoted photos, cached so that the Graph page reads them back and fetches nothing. */
    public static final String PHOTOS = "[{\"a\":\"first\",\"b\":\"1\",\"c\":\"one\",\"d\":\"a\",\"e\":\"http://localhost/1.jpg\"},"
            + "{\"a\":\"second\",\"b\":\"2\",\"c\":\"two\",\"d\":\"b\",\"e\":\"http://localhost/2.jpg\"}]";

    public static ActivityController<HomeActivity> launch() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_ads_list1", PHOTOS).commit();
        // setup runs create, start and resume, so the returned controller holds a visible Home
        // screen whose later lifecycle steps the tests can drive.
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }
}
