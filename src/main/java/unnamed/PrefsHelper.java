/*
 * Single place for reading on/off settings; a key that was never stored counts as off.
 */
package unnamed;

import android.content.Context;

public class PrefsHelper {

    /**
     * Reads a flag from the app's "SppedTestMeter" prefs, false when unset.
     */
    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences("SppedTestMeter", Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
