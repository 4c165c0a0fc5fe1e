// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Parcelable;

public class ValueDescriptor {
    public static final Parcelable.Creator CREATOR = null;
}
