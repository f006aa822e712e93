/*
 * Stand-in for the database client's app (FirebaseApp): the default app, made from the
 * generated string firebase_database_url.
 */
package unnamed;

import android.content.Context;

public class CloudApp {
    public static class Options {
        public final String databaseUrl;

        Options(String databaseUrl) {
            this.databaseUrl = databaseUrl;
        }
    }

    private static CloudApp defaultApp;
    public final Options options;

    private CloudApp(Options options) {
        this.options = options;
    }

    public static CloudApp getDefaultApp() {
        // Null before initializeApp, where FirebaseApp.getInstance throws.
        return defaultApp;
    }

    public static CloudApp initializeApp(Context context) {
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        // Replaces any default app; FirebaseApp returns the existing one.
        defaultApp = new CloudApp(new Options(context.getString(id)));
        return defaultApp;
    }

    /** An app is never deleted here, so there is nothing to refuse. */
    public void checkNotDeleted() {
    }
}
