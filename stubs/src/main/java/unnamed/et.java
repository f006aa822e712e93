/*
 * Stand-in for the ads library's parcelable base (AbstractSafeParcelable): a Parcelable whose
 * contents describe no file descriptors.
 */
package unnamed;

import android.os.Parcelable;

public abstract class et implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
