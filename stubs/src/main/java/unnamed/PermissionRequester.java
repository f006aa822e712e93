/* Stand-in for androidx's ActivityCompat.requestPermissions. */
package unnamed;

import android.app.Activity;

public class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls Activity.requestPermissions directly, which needs API 23; ActivityCompat also
        // handles older versions.
        activity.requestPermissions(permissions, requestCode);
    }
}
