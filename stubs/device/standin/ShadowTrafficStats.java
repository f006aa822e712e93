/*
 * Stand-in for the device's traffic counters: a Robolectric shadow of android.net.TrafficStats
 * whose totals are this machine's own, summed over the interfaces of /proc/net/dev.
 */
package standin;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * An unreadable /proc/net/dev throws here, where Android's TrafficStats returns UNSUPPORTED (-1)
 * when it has no counts.
 */
@Implements(TrafficStats.class)
public class ShadowTrafficStats {
    @Implementation
    protected static long getTotalRxBytes() {
        return sumColumn(0);
    }

    @Implementation
    protected static long getTotalTxBytes() {
        return sumColumn(8);
    }

    /** Sums one column of the counters that follow "iface:" on each line after the two headers. */
    private static long sumColumn(int column) {
        try {
            List<String> lines = Files.readAllLines(Paths.get("/proc/net/dev"));
            long sum = 0;
            for (String line : lines.subList(2, lines.size())) {
                String[] fields = line.substring(line.indexOf(':') + 1).trim().split("\\s+");
                sum += Long.parseLong(fields[column]);
            }
            return sum;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
