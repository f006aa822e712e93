/*
 * Stand-in for the ads library's parcel writer (SafeParcelWriter). An object is an int of its
 * length, then its fields; each field is an int id, an int length, then its value.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class SafeParcelWriter {
    public static int beginObjectHeader(Parcel p) {
        int start = p.dataPosition();
        p.writeInt(0);
        return start;
    }

    public static void finishObjectHeader(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start);
        p.writeInt(end - start - 4);
        p.setDataPosition(end);
    }

    public static void writeString(Parcel p, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        // Id and length take two ints here, where the real writer packs short ones into one.
        p.writeInt(id);
        int start = beginObjectHeader(p);
        p.writeString(value);
        finishObjectHeader(p, start);
    }

    public static void writeInt(Parcel p, int id, int value) {
        p.writeInt(id);
        p.writeInt(4);
        p.writeInt(value);
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        writeInt(p, id, value ? 1 : 0);
    }
}
