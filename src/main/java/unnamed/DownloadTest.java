/*
 * Runs on its own thread and fetches the test images one after another from baseUrl, counting
 * every byte read against a single start time. Another thread polls instantRate while the test
 * runs, then reads getFinalRate once finished is true.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads test images of growing size from a server and measures the rate in Mbps.
 */
public class DownloadTest extends Thread {
    /** Images random{N}xN.jpg of N*N bytes, fetched in this order. */
    public static final int[] SIZES = {350, 500, 750, 1000, 1500};
    /**
     * Fifteen seconds, checked only before each image starts, so an image already in progress is
     * still read to its end.
     */
    public static final long MAX_NANOS = 15000000000L;
    public final String baseUrl;
    /** The rate so far, in Mbps. */
    public volatile double instantRate = Measurement.UNSET;
    public double finalRate = Measurement.UNSET;
    public volatile boolean finished;

    public DownloadTest(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        long start = System.nanoTime();
        long bytes = 0;
        byte[] buffer = new byte[8192];
        try {
            for (int size : SIZES) {
                if (System.nanoTime() - start > MAX_NANOS) {
                    break;
                }
                InputStream in = new URL(baseUrl + "random" + size + "x" + size + ".jpg").openStream();
                // Example: 1,250,000 bytes after one second give 1,250,000 × 8000 / 1,000,000,000
                // = 10 Mbps.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes += n;
                    // bits per nanosecond times 1000 is Mbps
                    instantRate = bytes * 8000.0D / (System.nanoTime() - start);
                }
                in.close();
            }
            // Reached only when every image was read; after an exception finalRate stays UNSET,
            // even though finished still becomes true.
            finalRate = instantRate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finished is volatile and written last, so a reader that sees it true also sees
        // finalRate.
        finished = true;
    }

    /** The rate of the whole run in Mbps, or UNSET if it failed. */
    public double getFinalRate() {
        return finalRate;
    }
}
