/*
 * Keeps a Context so callers can ask about connectivity without passing one each time; the check
 * itself is in NetworkUtil.
 */
package unnamed;

import android.content.Context;

public class ConnectionDetector {
    public final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    /**
     * True when the active network is connected.
     */
    public boolean isConnected() {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
