/* Stand-in for the database client's DatabaseException, thrown when it is used before set-up. */
package unnamed;

public class DatabaseInitException extends RuntimeException {
    public DatabaseInitException(String message) {
        super(message);
    }
}
