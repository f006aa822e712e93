/*
 * Callback for ListenerRegistry. deliver casts the registered object to AvailabilityCallback and
 * calls onAvailabilityChanged, so any other object type throws ClassCastException. onUnavailable
 * does nothing.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityListener implements ListenerRegistry.Callback {
    public final LocationAvailability availability;

    public LocationAvailabilityListener(LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public final void deliver(Object obj) {
        ((AvailabilityCallback) obj).onAvailabilityChanged();
    }

    @Override
    public final void onUnavailable() {
    }
}
