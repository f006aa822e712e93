/*
 * Runs the settings screen. A notification switch shows its state through PrefsHelper and, when
 * tapped, writes the inverse to the "notification" key in the "SppedTestMeter" preferences. A
 * reset row asks for confirmation and then empties the "todaydata" and "monthdata" preference
 * files. The screen keeps its own AdMob interstitial, shown on back when the AdMob flag is 1 and
 * an ad is loaded, plus a native ad. onCreate creates and loads the interstitial before wiring
 * views, so the back arrow always finds the ad field set.
 */
package brirelio.internet.speed.test.checker.meter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import brirelio.internet.speed.test.checker.meter.R;
import brirelio.internet.speed.test.checker.meter.splash.Splash_Activity;

import unnamed.AlertDialog;
import unnamed.BaseAdActivity;
import unnamed.PrefsHelper;

public class SettingsActivity extends BaseAdActivity {

    public LinearLayout notificationLayout, resetLayout;

    public ImageView notificationIcon;

    /**
     * Separate from HomeActivity's instance; each screen creates and loads its own interstitial.
     */
    public InterstitialAd adMobInterstitial;

    /**
     * Requests only when an instance exists and nothing is loaded yet.
     */
    public void loadAdMobInterstitial() {
        if (adMobInterstitial != null && !adMobInterstitial.isLoaded()) {
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showAdMobInterstitial() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    /**
     * Reuses a loaded ad; otherwise creates one bound to the AdMob unit id in adConfig. Its
     * listener reloads after each close.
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

    public boolean isAdMobLoaded() {
        return adMobInterstitial != null ? adMobInterstitial.isLoaded() : false;
    }

    @Override
    public void onBackPressed() {
        // The back action is dispatched before the optional interstitial is shown.
        backPressedDispatcher.onBackPressed();
        if (Splash_Activity.adConfig.getIsAdmobEnable() == 1 && isAdMobLoaded())
            showAdMobInterstitial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        //init AdMobInterstitial
        initAdMobInterstitial(this);
        loadAdMobInterstitial();

        setupViews();

        // Fills the fb_native_ad container through the base class's loader.
        loadNativeAd(findViewById(R.id.fb_native_ad));
    }

    public void setupViews() {

        ImageView back = findViewById(R.id.iv_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes through onBackPressed, so it follows the same ad rule as the
                // system back key.
                onBackPressed();
            }
        });


        notificationLayout = findViewById(R.id.lout_notification);
        resetLayout = findViewById(R.id.lout_reset);
        notificationIcon = findViewById(R.id.ivnotification);

        // Sets the switch image from the stored value once, when the views are set up.
        if (PrefsHelper.getBoolean(getApplicationContext(), "notification")) {
            notificationIcon.setImageResource(R.drawable.iv_switch_on);
        } else {
            notificationIcon.setImageResource(R.drawable.iv_switch_off);
        }

        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the current value and writes its inverse, then swaps the icon to match.
                // For example, a stored true becomes false and the icon shows the off image.
                if (PrefsHelper.getBoolean(getApplicationContext(), "notification")) {

                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("SppedTestMeter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("notification", false);
                    // commit() writes synchronously and returns only after the value is stored, so
                    // the change is saved before the icon is updated.
                    editor.commit();
                    notificationIcon.setImageResource(R.drawable.iv_switch_off);

                } else {

                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("SppedTestMeter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("notification", true);
                    editor.commit();
                    notificationIcon.setImageResource(R.drawable.iv_switch_on);

                }

            }
        });

        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(SettingsActivity.this);
                // Fills the builder's params object directly rather than through setter methods.
                // With mCancelable false, the back key cannot dismiss the dialog, so only Yes or
                // No closes it.
                AlertController.AlertParams params = alert.params;
                params.mMessage = "All data will be removed!";
                params.mCancelable = false;
                DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {


                        // Both files are cleared completely, not key by key. apply() saves in the
                        // background, so the toast appears without waiting for the write.
                        SharedPreferences todayDataPrefs = getApplication().getSharedPreferences("todaydata", Context.MODE_PRIVATE);
                        SharedPreferences monthDataPrefs = getApplication().getSharedPreferences("monthdata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor todayDataPrefsEditor = todayDataPrefs.edit();
                        SharedPreferences.Editor monthDataPrefsEditor = monthDataPrefs.edit();
                        todayDataPrefsEditor.clear();
                        monthDataPrefsEditor.clear();
                        todayDataPrefsEditor.apply();
                        monthDataPrefsEditor.apply();
                        Toast.makeText(getApplicationContext(), "Data Removed", Toast.LENGTH_LONG).show();


                    }
                };

                params.mPositiveButtonText = "Yes";
                params.mPositiveButtonListener = yesListener;

                DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog and leaves all data untouched.
                        dialog.cancel();
                    }
                };

                params.mNegativeButtonText = "No";
                params.mNegativeButtonListener = noListener;


                AlertDialog alertDialog = alert.build();

                // The title is set on the built dialog, just before it is shown.
                alertDialog.setTitle("Do you want to reset data?");

                alertDialog.show();
            }
        });

    }
}
