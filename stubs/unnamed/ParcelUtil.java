// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtil {
    public static void writeParcelable(Object p0, Object p1) {
    }

    public static void write(Object p0, Object p1) {
    }

    public static void writeInterface(Object p0, Object p1) {
    }

    public static void enforceNoDataAvail(Object p0) {
    }

    public static <T> T createParcelable(Object p0, Object p1) {
        return null;
    }
}
