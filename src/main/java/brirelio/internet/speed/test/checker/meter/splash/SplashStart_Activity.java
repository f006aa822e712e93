/*
 * Runs the start screen shown after the splash. Its buttons lead to the home screen, a more-apps
 * link, the store rating page, the policy screen and an image share, and on Android 6.0 and later
 * it asks for storage permissions. onCreate builds and preloads one AdMob and one Facebook
 * interstitial from the flags and unit IDs in the static configuration held by Splash_Activity.
 * The AdMob ad is shown only on back press and the Facebook ad only on the start button, each when
 * its flag is 1 and an ad has loaded. Closing or dismissing either ad loads the next one.
 */
package brirelio.internet.speed.test.checker.meter.splash;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import brirelio.internet.speed.test.checker.meter.R;
import brirelio.internet.speed.test.checker.meter.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdsBaseActivity;
import unnamed.ContentFileProvider;
import unnamed.NetworkUtil;

public class SplashStart_Activity extends AdsBaseActivity implements View.OnClickListener {
    /**
     * Request code shared by onBackPressed and onActivityResult; only a result with this code and
     * RESULT_OK closes this screen.
     */
    private static final int REQUEST_CODE = 1010;
    /**
     * Stays null when the Facebook flag is not 1, because initFbInterstitial only creates it in
     * that case; every helper checks for null before using it.
     */
    public InterstitialAd fbInterstitial;

    /**
     * Holds the Uri of the last shared image built in onClick: a content Uri on Android 6.0 and
     * later, a file Uri before.
     */
    public Uri uri;
    /**
     * Created in initAdMobInterstitial whatever the AdMob enable flag says; only showing it checks
     * that flag.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Must be assigned before loadFbInterstitial runs, because that method and the Facebook
     * listener log through it with no null check; onCreate assigns it first.
     */
    public FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Load Ad
     */
    public boolean isFbAdLoaded() {
        // Returns false instead of failing when no Facebook ad object exists, for example when
        // Facebook ads are disabled.
        if (fbInterstitial != null) {
            return fbInterstitial.isAdLoaded();
        } else {
            return false;
        }
    }

    public void loadAdMobInterstitial() {
        // Skips the request when an ad is already loaded, so a reload never throws away a ready
        // ad; it does nothing before initAdMobInterstitial has run.
        if (adMobInterstitial != null && !adMobInterstitial.isLoaded()) {
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public void loadFbInterstitial() {
        if (fbInterstitial != null && !fbInterstitial.isAdLoaded()) {
            fbInterstitial.loadAd();
            // Each load attempt is logged as FBInterLoading with the unit ID; the + "" turns a
            // null ID into the text null rather than failing.
            Bundle bundle = new Bundle();
            bundle.putString("adid", Splash_Activity.adConfig.getFbInter() + "");
            mFirebaseAnalytics.logEvent("FBInterLoading", bundle);
        }
    }


    /**
     * Show Ad
     */
    public void showAdMobInterstitial() {
        // Showing does nothing unless a loaded ad exists, so callers may call it without checking
        // first.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    public void showFbInterstitial() {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        }
    }

    //Permission
    public final boolean addPermissionIfNeeded(List<String> permissions, String permission) {
        // Below Android 6.0 permissions are granted at install, so nothing is added and true is
        // returned. Otherwise every ungranted permission is added to the list. False comes back
        // only when the permission is ungranted and the system reports that no rationale should be
        // shown, as on a first request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // ExitActivity returning RESULT_OK closes this screen as well; any other result leaves it
        // open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            finish();
        }

    }

    /**
     * back pressed
     */

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(SplashStart_Activity.this, ExitActivity.class), REQUEST_CODE);
        // The AdMob ad appears only when its flag is exactly 1 and an ad has finished loading;
        // otherwise back just opens the exit screen.
        if (Splash_Activity.adConfig.getIsAdmobEnable() == 1) {
            if (isAdMobInterstitialLoaded()) {
                showAdMobInterstitial();
            }
        }
    }

    /**
     * All Click Events...
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_start:
                // Home is started first; the Facebook ad is shown afterwards only if its flag is 1
                // and an ad has loaded.
                startActivity(new Intent(SplashStart_Activity.this, HomeActivity.class));
                if (Splash_Activity.adConfig.getIsfbEnable() == 1) {
                    if (isFbAdLoaded()) {
                        showFbInterstitial();
                    }
                }
                break;


            case R.id.btn_moreapp:
                // The more-apps address comes from the stored configuration. Without a network
                // only a toast appears, and if no app can open the Uri the
                // ActivityNotFoundException becomes a toast.
                if (NetworkUtil.isNetworkAvailable(SplashStart_Activity.this)) {
                    Uri moreAppsUri =
                            Uri.parse(Splash_Activity.adConfig.getMoreApps());

                    final Intent intent = new Intent(Intent.ACTION_VIEW, moreAppsUri);
                    try {
                        startActivity(intent);
                    } catch (final ActivityNotFoundException e) {
                        Toast.makeText(SplashStart_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SplashStart_Activity.this, "no Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;


            case R.id.btn_rate: {
                // Builds the store page link from this app's package name; unlike more apps, no
                // network check is made first.
                Uri rateUri =
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());

                final Intent intent = new Intent(Intent.ACTION_VIEW, rateUri);
                try {
                    startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                    Toast.makeText(SplashStart_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case R.id.btn_policy:
                startActivity(new Intent(SplashStart_Activity.this, PolicyActivity.class));
                break;
            case R.id.btn_share:
                // Writes the launcher icon as a PNG to image.png in the external cache,
                // overwriting the file on every share, and sends it together with the store link.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                File f = new File(getExternalCacheDir() + "/" + "image" + ".png");
                Intent share = new Intent(Intent.ACTION_SEND);

                try {
                    FileOutputStream outStream = new FileOutputStream(f);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    outStream.flush();
                    outStream.close();
                } catch (Exception e) {
                    // Any write failure is rethrown as an unchecked exception out of onClick, so
                    // no share starts with a broken file.
                    throw new RuntimeException(e);
                }
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android 6.0 the file is exposed through ContentFileProvider under this
                    // authority; earlier versions pass a plain file Uri.
                    uri = ((ContentFileProvider.SimplePathStrategy) ContentFileProvider.getPathStrategy(this, "brirelio.internet.speed.test.checker.meter.provider")).getUriForFile(f);
                } else {
                    uri = Uri.fromFile(f);
                }
                share.putExtra(Intent.EXTRA_STREAM, uri);

                startActivity(Intent.createChooser(share, "Share Image using"));
                break;
        }
    }

    /**
     * Activity All Overrides
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and the fullscreen flags come before setContentView, since window features
        // must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashstart);

        // Collects each storage permission not yet granted into m and requests them together under
        // code 111, which onRequestPermissionsResult handles; nothing is requested when both are
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                List<String> permissions = new ArrayList<>();
                List<String> m = new ArrayList<>();

                if (!addPermissionIfNeeded(m, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissions.add("Write Storage");
                }
                if (!addPermissionIfNeeded(m, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    permissions.add("Read Storage");
                }

                if (m.size() > 0) {
                    requestPermissions(m.toArray(new String[m.size()]), 111);
                }

            }
        }
        // Order matters: analytics must exist before loadFbInterstitial logs, and each init must
        // come before its load, because the load methods do nothing while the ad object is null.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initAdMobInterstitial(this);
        loadAdMobInterstitial();
        initFbInterstitial();
        loadFbInterstitial();

        loadFbNativeAd(findViewById(R.id.fb_native_ad));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Get Storage Permissions
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 111: {
                // Both permissions start out as granted, so a permission missing from the results
                // counts as granted; an interrupted request with empty arrays passes the check.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for MultiPermission
                if ((perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    // permission Granted
                } else {

                    // If either storage permission was denied, a toast explains this and this
                    // screen closes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void initFbInterstitial() {
        // The Facebook ad is created only when its flag is 1; otherwise fbInterstitial stays null
        // and its load and show calls do nothing.
        if (Splash_Activity.adConfig.getIsfbEnable() == 1) {
            fbInterstitial = new InterstitialAd(this, Splash_Activity.adConfig.getFbInter());
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Reloading on dismiss keeps an ad ready for the next press of the start
                    // button.
                    loadFbInterstitial();

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A load failure is logged to analytics as FBInterError with the unit ID and
                    // to logcat with the SDK message; no retry is scheduled here.
                    Bundle bundle = new Bundle();
                    bundle.putString("adid", Splash_Activity.adConfig.getFbInter() + "");
                    mFirebaseAnalytics.logEvent("FBInterError", bundle);
                    Log.e("fb", "onError: "+adError.getErrorMessage() );

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Bundle bundle = new Bundle();
                    bundle.putString("adid", Splash_Activity.adConfig.getFbInter() + "");
                    mFirebaseAnalytics.logEvent("FbInterLoaded", bundle);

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

    public boolean isAdMobInterstitialLoaded() {
        if (adMobInterstitial != null) {
            return adMobInterstitial.isLoaded();
        } else {
            return false;
        }
    }

    public void initAdMobInterstitial(Context context) {
        // An ad that has already loaded is kept; otherwise a new object replaces any earlier one.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            return;
        }
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        adMobInterstitial.setAdUnitId(Splash_Activity.adConfig.getAdMobInter());
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                // Closing the ad starts loading the next one, so a later back press can show it.
                loadAdMobInterstitial();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
    }

}
