/* Stand-in for the database client's Query: a repo, a path and the query's parameters. */
package unnamed;

public class DataQuery {
    public final DatabaseRepo repo;
    public final DataPath path;
    /** The REST query parameters; a plain reference has none. */
    public final String params;

    public DataQuery(DatabaseRepo repo, DataPath path, String params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }
}
