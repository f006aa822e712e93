/*
 * Saved view state that carries the parent's superState plus named Bundles, held in an IndexedMap
 * and read back by position. writeToParcel writes superState, then the count, then a key array and
 * a Bundle array. The Parcel constructor reads these back in the same order and rebuilds the map
 * pair by pair. CREATOR lets the framework recreate the object and passes a ClassLoader when it
 * has one.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends SavedStateBase {
    /**
     * The plain createFromParcel overload passes a null loader on to the same constructor as the
     * ClassLoaderCreator form.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExtendableSavedState(in, loader);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel in) {
                    return new ExtendableSavedState(in, null);
                }
            };
    public final IndexedMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new IndexedMap<>();
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        // The count must come before the arrays, because the reading constructor sizes both arrays
        // from it before filling them.
        int count = states.size;
        dest.writeInt(count);
        String[] keys = new String[count];
        // This local shadows the states field, so the loop reaches the map through this.states.
        Bundle[] states = new Bundle[count];
        for (int i = 0; i < count; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int size = in.readInt();
        String[] keys = new String[size];
        // readStringArray fills an existing array, so the array must have the length that
        // writeToParcel wrote.
        in.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);
        this.states = new IndexedMap<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }
}
