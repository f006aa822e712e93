/*
 * Stand-in for Gson's TypeToken: the Type in b.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class wa5<T> {
    public final Type b;

    /** Takes the type argument of the anonymous subclass. */
    protected wa5() {
        b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public wa5(Type type) {
        b = type;
    }
}
