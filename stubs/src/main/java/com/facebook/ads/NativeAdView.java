/* Stand-in for Facebook Audience Network's native ad view: a plain, empty view. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView extends View {
    public final String placementId;

    public NativeAdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
    }
}
