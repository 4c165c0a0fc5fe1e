// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel p0) {
        return null;
    }

    @Override
    public Object[] newArray(int p0) {
        return null;
    }
}
