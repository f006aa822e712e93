/*
 * Stand-in for Google Mobile Ads' InterstitialAd: loadAd posts onAdLoaded on the main looper;
 * show() posts onAdOpened, then onAdClosed, and the ad is used up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;
    public String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Always loads; onAdFailedToLoad is never called.
        mainHandler.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Posts both callbacks even with no ad loaded.
        loaded = false;
        mainHandler.post(() -> listener.onAdOpened());
        mainHandler.post(() -> listener.onAdClosed());
    }
}
