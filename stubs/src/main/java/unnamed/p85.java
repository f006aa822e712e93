/*
 * Stand-in for Gson's JsonSyntaxException (final in gson, so a JsonParseException).
 */
package unnamed;

import com.google.gson.JsonParseException;

public class p85 extends JsonParseException {
    public p85(Throwable cause) {
        super(cause);
    }
}
