/*
 * Stand-in for the ads library's Creator of AdSizeParcel: reads the fields that SafeParcelWriter wrote, by id,
 * skipping ids it does not know.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSizeParcelCreator implements Parcelable.Creator<AdSizeParcel> {
    @Override
    public AdSizeParcel createFromParcel(Parcel in) {
        // Takes the first int as a bare length, with no header check, where SafeParcelReader first
        // checks the object header's id.
        int end = in.readInt() + in.dataPosition();
        String sdkVersion = null;
        int major = 0;
        int minor = 0;
        boolean debug = false;
        boolean alternate = false;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int next = in.readInt() + in.dataPosition();
            switch (id) {
                case 2: sdkVersion = in.readString(); break;
                case 3: major = in.readInt(); break;
                case 4: minor = in.readInt(); break;
                case 5: debug = in.readInt() != 0; break;
                case 6: alternate = in.readInt() != 0; break;
            }
            in.setDataPosition(next);
        }
        return new AdSizeParcel(sdkVersion, major, minor, debug, alternate);
    }

    @Override
    public AdSizeParcel[] newArray(int size) {
        return new AdSizeParcel[size];
    }
}
