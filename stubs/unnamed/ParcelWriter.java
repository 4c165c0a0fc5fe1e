// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ParcelWriter {
    public static int beginObject(Parcel p0, int p1) {
        return 0;
    }

    public static int beginHeader(Parcel p0, int p1) {
        return 0;
    }

    public static int beginObjectHeader(Parcel p0, int p1) {
        return 0;
    }

    public static void writeHeader(Parcel p0, int p1, int p2) {
    }

    public static void writeFieldHeader(Parcel p0, int p1, int p2) {
    }

    public static void writeList(Parcel p0, int p1, List p2) {
    }

    public static void writeString(Parcel p0, int p1, String p2) {
    }

    public static void writeByteArray(Parcel p0, int p1, byte[] p2) {
    }

    public static void writeParcelable(Parcel p0, int p1, Parcelable p2, int p3) {
    }

    public static void endObject(Parcel p0, int p1) {
    }

    public static void finishHeader(Parcel p0, int p1) {
    }

    /**
     * Empty here; the Play services writer goes back to the header and writes the object's length
     * into it.
     */
    public static void finishObjectHeader(Parcel p0, int p1) {
    }
}
