/*
 * Stand-in for Gson's MalformedJsonException.
 */
package unnamed;

import java.io.IOException;

public class ab5 extends IOException {
    public ab5(String message) {
        super(message);
    }
}
