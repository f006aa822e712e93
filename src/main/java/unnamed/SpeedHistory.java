/*
 * Static state shared between the meter and its readers: two rolling 300-sample lists and the
 * latest pair of speeds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The data meter's samples, one a second, filled by DataService and plotted by the graph.
 */
public class SpeedHistory {
    /**
     * Pre-filled with zeros so that DataService's remove(0) always has an element to drop and the
     * lists start at full length.
     */
    public static List<Long> downloadHistory = new ArrayList<>(Collections.nCopies(300, 0L));
    public static List<Long> uploadHistory = new ArrayList<>(Collections.nCopies(300, 0L));
    public static Long downloadSpeed = 0L;
    public static Long uploadSpeed = 0L;
}
