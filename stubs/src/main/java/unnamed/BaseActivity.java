/*
 * Stand-in for appcompat's AppCompatActivity: a FragmentActivity with a back-press dispatcher and
 * a toolbar as its action bar.
 */
package unnamed;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    public final BackPressedDispatcher backPressedDispatcher = new BackPressedDispatcher();

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public class BackPressedDispatcher {
        public void onBackPressed() {
            // Offers nothing to callbacks; the real dispatcher runs enabled callbacks before the
            // activity's default handling.
            BaseActivity.super.onBackPressed();
        }
    }
}
