/*
 * Runs on its own thread. It refills one 1 MiB buffer with random bytes and posts it to url up to
 * UPLOADS times within MAX_NANOS, updating instantRate after each completed post. A reader polls
 * getInstantRate while the test runs and calls getFinalRate once finished is true.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * Posts random 1 MiB bodies to a server's upload URL and measures the rate in Mbps.
 */
public class UploadTest extends Thread {
    public static final int UPLOADS = 4;
    public static final long MAX_NANOS = 15000000000L;
    public final String url;
    public volatile double instantRate = Measurement.UNSET;
    public double finalRate = Measurement.UNSET;
    public volatile boolean finished;

    public UploadTest(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        long start = System.nanoTime();
        long bytes = 0;
        byte[] body = new byte[1024 * 1024];
        Random random = new Random();
        try {
            // Both limits are checked only before a post starts, so a post begun before 15 seconds
            // still runs to its end.
            for (int i = 0; i < UPLOADS && System.nanoTime() - start < MAX_NANOS; i++) {
                random.nextBytes(body);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                // Declaring the length up front lets the body stream out as it is written, instead
                // of being collected in memory first.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
                // Reading the answer waits for the server to take the whole body; an HTTP error
                // throws here.
                connection.getInputStream().close();
                // Bytes are counted only after the server has answered, so a failed post adds
                // nothing.
                bytes += body.length;
                // bits per nanosecond times 1000 is Mbps
                instantRate = bytes * 8000.0D / (System.nanoTime() - start);
            }
            // Example: four posts, 4,194,304 bytes in all, taking 2 seconds give 4,194,304 × 8000
            // / 2,000,000,000 ≈ 16.78 Mbps.
            finalRate = instantRate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finished = true;
    }

    /** The rate so far, in Mbps. */
    public double getInstantRate() {
        return instantRate;
    }

    /** The rate of the whole run in Mbps, or UNSET if it failed. */
    public double getFinalRate() {
        return finalRate;
    }
}
