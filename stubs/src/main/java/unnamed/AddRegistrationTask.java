/* Stand-in for the database client's task that adds an event registration to the repo. */
package unnamed;

public class AddRegistrationTask implements Runnable {
    public final DataQuery query;
    public final ValueListenerRegistration registration;

    public AddRegistrationTask(DataQuery query, ValueListenerRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventRegistration(registration);
    }
}
