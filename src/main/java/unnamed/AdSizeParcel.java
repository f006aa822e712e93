/*
 * Holds an SDK version string, major and minor version numbers and two flags, and writes them as a
 * safe-parcel object that can cross an Android Parcel, with CREATOR as the reading side. Every
 * constructor ends in the five-argument one that sets all fields. The numeric forms first build
 * the version string from the numbers and the debug flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdSizeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new AdSizeParcelCreator();
    public String sdkVersion;
    public int majorVersion;
    public int minorVersion;
    public boolean debug;
    public boolean alternate;

    public AdSizeParcel(int major, int minor, boolean isDebug) {
        this(major, minor, isDebug, false, false);
    }

    public static AdSizeParcel createDefault() {
        return new AdSizeParcel(12451009, 12451009, true);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves room for the object's length and returns its position.
        // finishObjectHeader fills that length in after fields 2 to 6 are written, and a reader
        // must use the same field ids.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.sdkVersion, false);
        SafeParcelWriter.writeInt(dest, 3, this.majorVersion);
        SafeParcelWriter.writeInt(dest, 4, this.minorVersion);
        SafeParcelWriter.writeBoolean(dest, 5, this.debug);
        SafeParcelWriter.writeBoolean(dest, 6, this.alternate);
        SafeParcelWriter.finishObjectHeader(dest, i);
    }

    public AdSizeParcel(int majorversion, int minorversion, boolean isdebug, boolean supportsInputEvents, boolean supportsAppStreaming) {
        // Puts "afma-sdk-a-v", then major "." minor, into the builder. It then passes the builder,
        // ".", and "0" when debug or "1" otherwise to if_.a, whose result becomes sdkVersion.
        // alternate is set to false.
        this(if_.a(new StringBuilder(36 + (isdebug ? "0" : "1").length()).append("afma-sdk-a-v").append(majorversion).append(".").append(minorversion), ".", isdebug ? "0" : "1"), majorversion, minorversion, isdebug, false);
    }

    public AdSizeParcel(String sdkversion, int majorversion, int minorversion, boolean debug1, boolean alternate1) {
        this.sdkVersion = sdkversion;
        this.majorVersion = majorversion;
        this.minorVersion = minorversion;
        this.debug = debug1;
        this.alternate = alternate1;
    }
}
