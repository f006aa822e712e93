/* Stand-in for the database client's QuerySpec: which node, read with which parameters. */
package unnamed;

public class QuerySpecification {
    public final DataPath path;
    public final String params;

    public QuerySpecification(DataPath path, String params) {
        this.path = path;
        this.params = params;
    }
}
