/* Stand-in for Google Mobile Ads' banner AdView: a plain, empty view. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing; no banner ever loads.
     */
    public void loadAd(AdRequest request) {
    }
}
