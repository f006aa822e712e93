/*
 * Runs the main screen after start-up. setupViews starts DataService when its isRunning flag is
 * false, sends a broadcast, and builds the toolbar and a three-tab pager. onCreate then sets up
 * FirebaseAnalytics, the Facebook and AdMob interstitials and a banner, in that order. The
 * Facebook load path and its listener log events through firebaseAnalytics, so that field must be
 * assigned before any Facebook load. Interstitials are shown only on two triggers: AdMob after a
 * back press and Facebook after opening settings. Each ad reloads itself once it is closed, so
 * another is ready for the next trigger.
 */
package brirelio.internet.speed.test.checker.meter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import brirelio.internet.speed.test.checker.meter.R;
import brirelio.internet.speed.test.checker.meter.service.DataService;
import brirelio.internet.speed.test.checker.meter.splash.Splash_Activity;

import unnamed.BaseAdActivity;
import unnamed.BasePagerAdapter;
import unnamed.FragmentManager;
import unnamed.HistoryFragment;
import unnamed.SpeedGraphFragment;
import unnamed.SpeedTestFragment;

public class HomeActivity extends BaseAdActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public FirebaseAnalytics firebaseAnalytics;
    public InterstitialAd adMobInterstitial;
    /**
     * Stays null when the Facebook flag in adConfig is not 1, which is why every method that
     * touches it checks for null first.
     */
    public com.facebook.ads.InterstitialAd fbInterstitial;

    /**
     * Reports false instead of throwing when the interstitial was never created; the back-press
     * check relies on this.
     */
    public boolean isAdMobLoaded() {
        return adMobInterstitial != null ? adMobInterstitial.isLoaded() : false;
    }

    public boolean isFbLoaded() {
        return fbInterstitial != null ? fbInterstitial.isAdLoaded() : false;
    }

    /**
     * Sends a request only when an instance exists and holds no loaded ad, so a ready ad is never
     * thrown away by a second call.
     */
    public void loadAdMobInterstitial() {
        if (adMobInterstitial != null && !adMobInterstitial.isLoaded()) {
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * After starting the load, logs "FBInterLoading" with the configured ad id. firebaseAnalytics
     * must already be set here, which onCreate ensures by assigning it before the first call.
     */
    public void loadFbInterstitial() {
        if (fbInterstitial != null && !fbInterstitial.isAdLoaded()) {
            fbInterstitial.loadAd();
            Bundle params = new Bundle();
            // Concatenating with "" makes the id a String; a null id would be logged as the text
            // "null".
            params.putString("adid", ("" + Splash_Activity.adConfig.getFbInter()));
            firebaseAnalytics.logEvent("FBInterLoading", params);
        }
    }

    public void showAdMobInterstitial() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    public void showFbInterstitial() {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        }
    }

    /**
     * Keeps an existing loaded ad. Otherwise it replaces the field with a new instance bound to
     * the AdMob unit id from adConfig. The listener's only real work is reloading on close, so a
     * fresh ad is requested after each one is dismissed.
     */
    public void initAdMobInterstitial(Context context) {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            return;
        }
        adMobInterstitial = new InterstitialAd(context);
        adMobInterstitial.setAdUnitId(Splash_Activity.adConfig.getAdMobInter());
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdMobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Dispatches the back action first. The ad is then shown only if the AdMob flag equals 1
        // and an ad is loaded; otherwise the press behaves normally.
        backPressedDispatcher.onBackPressed();
        if (Splash_Activity.adConfig.getIsAdmobEnable() == 1 && isAdMobLoaded())
            showAdMobInterstitial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Runs before analytics is set up; setupViews does not use firebaseAnalytics.
        setupViews();

        //init FirebaseAnalytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //init FbInterstitial
        initFbInterstitial();
        // Must come after the FirebaseAnalytics assignment above, because loadFbInterstitial logs
        // an event through it.
        loadFbInterstitial();

        //init AdMobInterstitial
        initAdMobInterstitial(this);
        loadAdMobInterstitial();

        // banner ad
        loadBannerAd(findViewById(R.id.adMobView));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_setting) {
            startActivity(new Intent(this, SettingsActivity.class));
            // Opens settings first, then shows the Facebook interstitial only when its flag is 1
            // and an ad is ready. Every item, including this one, still falls through to super.
            if (Splash_Activity.adConfig.getIsfbEnable() == 1 && isFbLoaded())
                showFbInterstitial();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupViews() {

        // Uses the service's static flag so start-up skips startService when the service reports
        // it is already running.
        if (!DataService.isRunning) {
            startService(new Intent(this, DataService.class));
        }
        Intent openIntent = new Intent();
        // Sends a broadcast with this custom action and no extras on every call of setupViews.
        openIntent.setAction("com.tofabd.internetmeter");
        sendBroadcast(openIntent);

        toolbar = findViewById(R.id.toolbar);

        TextView titalTextView = toolbar.findViewById(R.id.tv_tital);
        titalTextView.setText(getResources().getString(R.string.app_name));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Attaches the adapter only when the layout contains the pager view.
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }


        tabLayout = findViewById(R.id.tabs);
        // Builds one tab per adapter page and takes each tab's label from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    //////Fb INTERSTITIAL
    public void initFbInterstitial() {

        // When the flag is not 1, no instance is created, and the later load and show calls become
        // no-ops through their null checks.
        if (Splash_Activity.adConfig.getIsfbEnable() == 1) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(this, Splash_Activity.adConfig.getFbInter());

            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Requests the next ad as soon as the shown one is dismissed.
                    loadFbInterstitial();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Bundle params = new Bundle();
                    params.putString("adid", ("" + Splash_Activity.adConfig.getFbInter()));
                    // Records the failure in analytics with the ad id, and also writes the SDK's
                    // error message to the log.
                    firebaseAnalytics.logEvent("FBInterError", params);

                    Log.e("fb", "onError: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Bundle params = new Bundle();
                    params.putString("adid", ("" + Splash_Activity.adConfig.getFbInter()));
                    firebaseAnalytics.logEvent("FbInterLoaded", params);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        }
    }

    /**
     * Serves the three pager pages; getItem builds a new fragment on each call, and the base
     * adapter decides when it is called.
     */
    public class TabPagerAdapter extends BasePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the positions handled in getItem and getPageTitle: 0, 1 and 2.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    return new SpeedTestFragment();

                case 1:
                    return new HistoryFragment();

                default:
                    // The default branch covers position 2 and would also catch any larger
                    // position.
                    return new SpeedGraphFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0:
                    return "Speed Test";

                case 1:
                    return "History";

                case 2:
                    return "Graph";
            }

            // Any position outside 0–2 falls back to the base class's title.
            return super.getPageTitle(position);
        }
    }
}
