/*
 * Stand-in for the ads library's parcel writer (SafeParcelWriter). An object is an int of its
 * length, then its fields; each field is an int id, an int length, then its value.
 */
package unnamed;

import android.os.Parcel;

public final class ge {
    public static int a(Parcel p) {
        int start = p.dataPosition();
        p.writeInt(0);
        return start;
    }

    public static void o(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start);
        p.writeInt(end - start - 4);
        p.setDataPosition(end);
    }

    public static void a(Parcel p, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        p.writeInt(id);
        int start = a(p);
        p.writeString(value);
        o(p, start);
    }

    public static void a(Parcel p, int id, int value) {
        p.writeInt(id);
        p.writeInt(4);
        p.writeInt(value);
    }

    public static void a(Parcel p, int id, boolean value) {
        a(p, id, value ? 1 : 0);
    }
}
