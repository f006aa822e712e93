/*
 * Stand-in for androidx's AbsSavedState: a Parcelable view state that carries its parent's state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public final Parcelable superState;

    protected SavedStateBase(Parcelable superState) {
        // Null is kept as is; AbsSavedState rejects it.
        this.superState = superState;
    }

    protected SavedStateBase(Parcel in, ClassLoader loader) {
        this.superState = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
