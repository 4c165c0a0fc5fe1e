// Stand-in for an androidx internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Parcel;

public class SavedStateData {
    public SavedStateData(Parcel p0, ClassLoader p1) {
    }
}
