/*
 * Fills the screen with a WebView that loads the privacy address from the ad config.
 */
package brirelio.internet.speed.test.checker.meter.splash;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import brirelio.internet.speed.test.checker.meter.R;

/**
 * Shows the privacy page named in the ad config.
 */
public class PolicyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next line reads Splash_Activity.adConfig, so the config must be loaded before this
        // screen opens.
        setContentView(R.layout.activity_policy);
        ((WebView) findViewById(R.id.webview)).loadUrl(Splash_Activity.adConfig.getPrivacy());
    }
}
