/*
 * Ad helpers shared by activities. Each call builds a new ad view from the unit ids in
 * Splash_Activity.adConfig, adds it to the given frame and starts loading it. The config must be
 * set before any call, and calling twice on one frame adds a second view.
 */
package unnamed;

import android.widget.FrameLayout;

import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import brirelio.internet.speed.test.checker.meter.splash.Splash_Activity;

/**
 * Puts the banner and native ads into their frames, each only when its network's flag is 1.
 */
public class BaseAdActivity extends BaseActivity {

    public void loadBannerAd(FrameLayout frame) {
        if (Splash_Activity.adConfig.getIsAdmobEnable() == 1) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(Splash_Activity.adConfig.getAdMobBanner());
            frame.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void loadNativeAd(FrameLayout frame) {
        if (Splash_Activity.adConfig.getIsfbEnable() == 1) {
            NativeAdView nativeAdView = new NativeAdView(this, Splash_Activity.adConfig.getFbNative());
            frame.addView(nativeAdView);
            nativeAdView.loadAd();
        }
    }

    /**
     * Does the same as loadNativeAd, so it also adds a fresh view on every call.
     */
    public void showNativeAd(FrameLayout frame) {
        loadNativeAd(frame);
    }
}
