/*
 * Stand-in for Gson (2.8.6, which it hands on to): reads values through adapters and writes JSON.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public class c85 {
    private final Gson gson = new Gson();
    public boolean j = false;

    /** getAdapter */
    public Adapter a(wa5 type) {
        return new Adapter(gson.getAdapter(TypeToken.get(type.b)));
    }

    /** toJson */
    public String a(Object value) {
        return gson.toJson(value);
    }

    /** Stand-in for Gson's TypeAdapter. */
    public static class Adapter {
        private final TypeAdapter<?> adapter;

        Adapter(TypeAdapter<?> adapter) {
            this.adapter = adapter;
        }

        /** read */
        public Object a(xa5 reader) throws IOException {
            return adapter.read(reader);
        }
    }
}
