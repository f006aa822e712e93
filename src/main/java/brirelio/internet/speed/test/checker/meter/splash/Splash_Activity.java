/*
 * Runs the splash screen. It loads the ad configuration from the admodel shared preferences into
 * the static adConfig that the other screens read, connects to the realtime database root and
 * registers a value listener on its user node. When offline it moves on to SplashStart_Activity
 * after 2000 ms. The AdMob helper also moves on, either when its interstitial closes or 2000 ms
 * after a load failure. Each of these routes starts SplashStart_Activity with fromSplash set to
 * true and finishes this screen, and back presses are ignored meanwhile.
 */
package brirelio.internet.speed.test.checker.meter.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import brirelio.internet.speed.test.checker.meter.R;

import unnamed.AdModel;
import unnamed.AddRegistrationTask;
import unnamed.BaseCompatActivity;
import unnamed.CloudApp;
import unnamed.DataPath;
import unnamed.DataQuery;
import unnamed.DatabaseInitException;
import unnamed.DatabaseRef;
import unnamed.NetworkUtil;
import unnamed.QuerySpecification;
import unnamed.RealtimeDatabase;
import unnamed.RegistrationTracker;
import unnamed.UserDataListener;
import unnamed.ValueListenerRegistration;

public class Splash_Activity extends BaseCompatActivity {
    /**
     * Reference to the database root, built in onCreate from DataPath.EMPTY; child nodes such as
     * user are reached from it.
     */
    public DatabaseRef dbRepository;

    public RealtimeDatabase database;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Read statically by other screens; it holds a new AdModel until onCreate replaces it with the
     * values read from preferences.
     */
    public static AdModel adConfig = new AdModel();

    /**
     * Creates an interstitial for the stored AdMob unit ID whose listener drives navigation: it
     * shows the ad as soon as it loads and moves on once it closes, or 2000 ms after a load
     * failure. It does not request an ad itself.
     */
    public final void setupAdMobInterstitial(Context mContext) {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(mContext);
        adMobInterstitial.setAdUnitId(adConfig.getAdMobInter());
        adMobInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(Splash_Activity.this, SplashStart_Activity.class);
                mainIntent.putExtra("fromSplash", true);
                startActivity(mainIntent);
                // finish removes the splash from the back stack, so back from the next screen does
                // not return here.
                finish();
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The delay keeps the splash visible for 2000 ms before moving on when no ad could
                // load.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent mainIntent = new Intent(Splash_Activity.this, SplashStart_Activity.class);
                        mainIntent.putExtra("fromSplash", true);
                        startActivity(mainIntent);
                        finish();
                    }
                }, 2000);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // show is called only once the ad reports it has loaded.
                if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle b) {

        super.onCreate(b);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // The configuration is read first, so the rest of this screen and the next one see the
        // stored unit IDs and flags.
        adConfig = loadAdConfigFromPrefs();

        CloudApp app = CloudApp.getDefaultApp();
        // Without a default app the database cannot be reached, so startup stops with
        // DatabaseInitException; otherwise ensureRepo runs before database.repo is used to build
        // the root reference.
        if (app == null) {
            throw new DatabaseInitException("You must call FirebaseApp.initialize() first.");
        } else {
            app.checkNotDeleted();
            database = RealtimeDatabase.getInstance(app, app.options.databaseUrl);
            this.database.ensureRepo();
            this.dbRepository = new DatabaseRef(this.database.repo, DataPath.EMPTY);
        }

        FirebaseAnalytics.getInstance(this);
        // The user node's value listener is first recorded in RegistrationTracker and then
        // scheduled on the repository to be added; UserDataListener is given this activity.
        DataQuery userNode = this.dbRepository.child("user");
        UserDataListener userListener = new UserDataListener(this);
        QuerySpecification registry = new QuerySpecification(userNode.path, userNode.params);
        ValueListenerRegistration listener = new ValueListenerRegistration(userNode.repo, userListener, registry);
        RegistrationTracker.INSTANCE.record(listener);
        userNode.repo.scheduleNow(new AddRegistrationTask(userNode, listener));


        // With a network present, this method schedules no navigation itself; only the offline
        // branch moves on, after 2000 ms.
        if (NetworkUtil.isNetworkAvailable(Splash_Activity.this)) {
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent mainIntent = new Intent(Splash_Activity.this, SplashStart_Activity.class);
                    mainIntent.putExtra("fromSplash", true);
                    startActivity(mainIntent);
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * Missing keys fall back to an empty string for IDs and links and to 0 for both enable flags,
     * so on a first launch both ad networks count as disabled, since the screens compare against
     * 1.
     */
    public AdModel loadAdConfigFromPrefs() {
        AdModel config = new AdModel();
        SharedPreferences adModelPref = getSharedPreferences("admodel", Context.MODE_PRIVATE);
        config.setAdMobAppID(adModelPref.getString("adMobAppID", ""));
        config.setAdMobBanner(adModelPref.getString("adMobBanner", ""));
        config.setAdMobInter(adModelPref.getString("adMobInter", ""));
        config.setAdMobNative(adModelPref.getString("adMobNative", ""));
        config.setFbInter(adModelPref.getString("fbInter", ""));
        config.setFbBanner(adModelPref.getString("fbBanner", ""));
        config.setFbNative(adModelPref.getString("fbNative", ""));
        config.setFbNativeBanner(adModelPref.getString("fbNativeBanner", ""));
        config.setIsfbEnable(adModelPref.getInt("isfbEnable", 0));
        config.setIsAdmobEnable(adModelPref.getInt("isAdmobEnable", 0));
        config.setPrivacy(adModelPref.getString("privacy", ""));
        config.setMoreApps(adModelPref.getString("moreApps", ""));
        return config;
    }

    @SuppressLint("ApplySharedPref")
    public void saveAdConfig(AdModel adConfig) {
        SharedPreferences adModelPref = getSharedPreferences("admodel", Context.MODE_PRIVATE);
        SharedPreferences.Editor adConfigEditor = adModelPref.edit();
        adConfigEditor.putString("adMobAppID", adConfig.getAdMobAppID());
        adConfigEditor.putString("adMobBanner", adConfig.getAdMobBanner());
        adConfigEditor.putString("adMobInter", adConfig.getAdMobInter());
        adConfigEditor.putString("adMobNative", adConfig.getAdMobNative());
        adConfigEditor.putString("fbInter", adConfig.getFbInter());
        adConfigEditor.putString("fbBanner", adConfig.getFbBanner());
        adConfigEditor.putString("fbNative", adConfig.getFbNative());
        adConfigEditor.putString("fbNativeBanner", adConfig.getFbNativeBanner());
        adConfigEditor.putInt("isfbEnable", adConfig.getIsfbEnable());
        adConfigEditor.putInt("isAdmobEnable", adConfig.getIsAdmobEnable());
        adConfigEditor.putString("privacy", adConfig.getPrivacy());
        adConfigEditor.putString("moreApps", adConfig.getMoreApps());
        adConfigEditor.commit();
    }

    @Override
    public void onBackPressed() {
    }
}
