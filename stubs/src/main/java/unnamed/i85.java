/*
 * Stand-in for Gson's JsonIOException (final in gson, so a JsonParseException).
 */
package unnamed;

import com.google.gson.JsonParseException;

public class i85 extends JsonParseException {
    public i85(String message) {
        super(message);
    }

    public i85(Throwable cause) {
        super(cause);
    }
}
