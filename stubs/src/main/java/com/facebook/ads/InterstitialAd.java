/*
 * Stand-in for Facebook Audience Network's InterstitialAd: loadAd posts onAdLoaded on the main
 * looper; show() posts onInterstitialDisplayed, then onInterstitialDismissed, and the ad is used up.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    public final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always loads; onError is never called.
        mainHandler.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        // Posts both callbacks even with no ad loaded.
        loaded = false;
        mainHandler.post(() -> listener.onInterstitialDisplayed(this));
        mainHandler.post(() -> listener.onInterstitialDismissed(this));
    }
}
