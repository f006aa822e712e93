/* Stand-in for the database client's ValueEventRegistration: a listener on one query. */
package unnamed;

import com.google.firebase.database.ValueEventListener;

public class ValueListenerRegistration {
    public final DatabaseRepo repo;
    public final ValueEventListener listener;
    public final QuerySpecification spec;

    public ValueListenerRegistration(DatabaseRepo repo, ValueEventListener listener, QuerySpecification spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }
}
