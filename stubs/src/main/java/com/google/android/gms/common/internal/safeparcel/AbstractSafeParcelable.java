/*
 * Stand-in for the ads library's parcelable base (AbstractSafeParcelable): a Parcelable whose
 * contents describe no file descriptors.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
