/*
 * Stand-in for androidx's SimpleArrayMap: keys and values in two lists, in the order they were put.
 */
package unnamed;

import java.util.ArrayList;

public class IndexedMap<K, V> {
    public int size;
    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    public IndexedMap() {
        this(0);
    }

    public IndexedMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public V put(K key, V value) {
        // Linear search; indices follow insertion order, where SimpleArrayMap orders them by key
        // hash.
        int i = keys.indexOf(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            sb.append(i > 0 ? ", " : "").append(keys.get(i)).append('=').append(values.get(i));
        }
        return sb.append('}').toString();
    }
}
