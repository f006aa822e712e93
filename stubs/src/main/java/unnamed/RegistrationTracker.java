/* Stand-in for the database client's ZombieEventManager: keeps the live registrations. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RegistrationTracker {
    public static final RegistrationTracker INSTANCE = new RegistrationTracker();
    public final List<ValueListenerRegistration> registrations = new ArrayList<>();

    public synchronized void record(ValueListenerRegistration registration) {
        registrations.add(registration);
    }
}
