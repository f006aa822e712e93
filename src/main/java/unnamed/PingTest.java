/*
 * Runs the system ping command on its own thread and reads its output line by line. Each reply's
 * time= value becomes the latest round trip and updates the running mean. The closing summary
 * line, when present, replaces that mean with ping's own average: splitting on "/" leaves the
 * average at index 4, which is "0.045" in the example line. finished becomes true at the end even
 * when the command fails.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pings a host with the system's ping and keeps the round trip times in milliseconds.
 */
public class PingTest extends Thread {
    public static final Pattern REPLY_TIME = Pattern.compile("time=([0-9.]+)");
    public final String host;
    public final int count;
    /** The last reply's round trip; stays UNSET when no reply came. */
    public volatile double instantRtt = Measurement.UNSET;
    /** The mean of the replies so far, then the summary's average. */
    public volatile double averageRtt = Measurement.UNSET;
    public volatile boolean finished;

    public PingTest(String host, int count) {
        this.host = host;
        this.count = count;
    }

    @Override
    public void run() {
        try {
            // Error output is merged into the same stream, so error lines are read too; they
            // simply match nothing.
            Process process = new ProcessBuilder("ping", "-c", "" + count, host).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            double total = 0;
            int replies = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = REPLY_TIME.matcher(line);
                if (matcher.find()) {
                    instantRtt = Double.parseDouble(matcher.group(1));
                    total += instantRtt;
                    replies++;
                    // Example: replies of 12.3 ms and 14.1 ms give an averageRtt of 13.2 after the
                    // second one.
                    averageRtt = total / replies;
                } else if (line.startsWith("rtt ") || line.startsWith("round-trip ")) {
                    // "rtt min/avg/max/mdev = 0.031/0.045/0.060/0.010 ms"
                    averageRtt = Double.parseDouble(line.split("/")[4]);
                }
            }
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finished = true;
    }
}
