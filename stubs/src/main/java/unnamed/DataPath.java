/* Stand-in for the database client's Path: a node's place, shown as /a/b. */
package unnamed;

public class DataPath {
    public static final DataPath EMPTY = new DataPath("");
    private final String text;

    private DataPath(String text) {
        this.text = text;
    }

    public DataPath child(String name) {
        return new DataPath(text + "/" + name);
    }

    @Override
    public String toString() {
        return text.isEmpty() ? "/" : text;
    }
}
