/*
 * Adds loadFbNativeAd, which only forwards to loadNativeAd, so the Facebook flag alone decides
 * whether anything is shown.
 */
package unnamed;

import android.widget.FrameLayout;

public class AdsBaseActivity extends BaseAdActivity {

    public void loadFbNativeAd(FrameLayout frame) {
        loadNativeAd(frame);
    }
}
