/*
 * Stand-in for Gson's JsonReader: leniency in d.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

public class xa5 extends JsonReader {
    public boolean d;

    public xa5(Reader in) {
        super(in);
    }

    /** peek, with leniency d */
    public ya5 y() throws IOException {
        setLenient(d);
        try {
            return ya5.valueOf(peek().name());
        } catch (MalformedJsonException e) {
            throw new ab5(e.getMessage());
        }
    }
}
