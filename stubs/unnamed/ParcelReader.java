// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelReader {
    public static int readObjectHeader(Parcel p0) {
        return 0;
    }

    public static int validateHeader(Parcel p0) {
        return 0;
    }

    public static String readString(Parcel p0, int p1) {
        return null;
    }

    public static String createString(Parcel p0, int p1) {
        return null;
    }

    public static boolean readBoolean(Parcel p0, int p1) {
        return false;
    }

    public static int readInt(Parcel p0, int p1) {
        return 0;
    }

    public static long readLong(Parcel p0, int p1) {
        return 0L;
    }

    public static Bundle createBundle(Parcel p0, int p1) {
        return null;
    }

    public static Object readParcelable(Parcel p0, int p1, Parcelable.Creator p2) {
        return null;
    }

    public static void skipField(Parcel p0, int p1) {
    }

    public static void skipUnknownField(Parcel p0, int p1) {
    }

    public static void checkFullyRead(Parcel p0, int p1) {
    }

    /**
     * Empty here; the Play services reader throws a parse exception when the parcel position is
     * not at the given end.
     */
    public static void ensureAtEnd(Parcel p0, int p1) {
    }
}
