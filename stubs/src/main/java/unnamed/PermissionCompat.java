/* Stand-in for androidx's ContextCompat.checkSelfPermission. */
package unnamed;

import android.content.Context;

public class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Calls the API 23 Context method directly; androidx also works below API 23.
        return context.checkSelfPermission(permission);
    }
}
