/*
 * Stand-in for the Play services location callback's availability part.
 */
package unnamed;

public interface AvailabilityCallback {
    void onAvailabilityChanged();
}
