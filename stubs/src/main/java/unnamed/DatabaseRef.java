/* Stand-in for the database client's DatabaseReference: a query with no parameters. */
package unnamed;

public class DatabaseRef extends DataQuery {
    public DatabaseRef(DatabaseRepo repo, DataPath path) {
        super(repo, path, "");
    }

    public DatabaseRef child(String name) {
        return new DatabaseRef(repo, path.child(name));
    }
}
