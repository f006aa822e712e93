/* Stand-in for the Firebase Realtime Database: one instance, and one repo, per app and URL. */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealtimeDatabase {
    private static final Map<List<Object>, RealtimeDatabase> instances = new HashMap<>();
    public final String url;
    public DatabaseRepo repo;

    private RealtimeDatabase(String url) {
        this.url = url;
    }

    public static synchronized RealtimeDatabase getInstance(CloudApp app, String url) {
        return instances.computeIfAbsent(Arrays.asList(app, url), key -> new RealtimeDatabase(url));
    }

    public synchronized void ensureRepo() {
        if (repo == null) {
            repo = new DatabaseRepo(url);
        }
    }
}
