// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import android.os.Parcel;

public class ParcelRecord {
    public ParcelRecord(Parcel parcel, Object marker) {
    }

    public ParcelRecord(int p0, int p1, int p2, String p3, String p4) {
    }
}
