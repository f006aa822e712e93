/*
 * Receives either the ad config or a failure from the database client. Every path ends by leaving
 * the splash screen: at once, after a delay, or through the interstitial listener that
 * Splash_Activity sets up. The activity reference is kept so the listener can save the config,
 * build the ad and start the next screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import brirelio.internet.speed.test.checker.meter.splash.SplashStart_Activity;
import brirelio.internet.speed.test.checker.meter.splash.Splash_Activity;

/**
 * Takes the "user" node as the ad config, then sets up the splash interstitial when AdMob is
 * enabled, whose listener opens the start screen; otherwise opens it at once.
 */
public class UserDataListener implements ValueEventListener {
    public final Splash_Activity activity;

    public UserDataListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        AdModel model = snapshot.getValue(AdModel.class);
        // An absent node gives null; the config already held in Splash_Activity.adConfig is then
        // used, so it must not be null.
        if (model != null) {
            activity.saveAdConfig(model);
            Splash_Activity.adConfig = model;
        }
        if (Splash_Activity.adConfig.getIsAdmobEnable() == 1) {
            activity.setupAdMobInterstitial(activity);
            activity.adMobInterstitial.loadAd(new AdRequest.Builder().build());
        } else {
            openStartScreen();
        }
    }

    /**
     * As when offline, the start screen opens after 2000 ms.
     */
    @Override
    public void onCancelled(DatabaseError error) {
        // new Handler() binds to the calling thread's looper, which for database callbacks is the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                openStartScreen();
            }
        }, 2000);
    }

    public void openStartScreen() {
        Intent mainIntent = new Intent(activity, SplashStart_Activity.class);
        mainIntent.putExtra("fromSplash", true);
        activity.startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so Back from the start screen does not
        // return to it.
        activity.finish();
    }
}
