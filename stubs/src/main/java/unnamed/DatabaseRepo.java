/*
 * Stand-in for the database client's repo: its own worker thread, and value reads over the
 * database's REST API (<databaseUrl>/<path>.json). Results reach the listener on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseRepo {
    public final String databaseUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "RepoWorker");
        thread.setDaemon(true);
        return thread;
    });

    public DatabaseRepo(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public void scheduleNow(Runnable task) {
        worker.execute(task);
    }

    public void addEventRegistration(ValueListenerRegistration registration) {
        try {
            // One REST read that ignores spec.params, so query constraints are not applied and the
            // listener is called at most once, where the real client keeps it live and calls it on
            // each change.
            URL url = new URL(databaseUrl + registration.spec.path + ".json");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int status = connection.getResponseCode();
            if (status >= 400) {
                DatabaseError error = new DatabaseError("HTTP " + status + " for " + url);
                mainHandler.post(() -> registration.listener.onCancelled(error));
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                DataSnapshot snapshot = new DataSnapshot(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                mainHandler.post(() -> registration.listener.onDataChange(snapshot));
            }
        } catch (IOException e) {
            // No connection: the real client waits and retries in silence, so nothing is delivered.
        }
    }
}
