// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class BinderProxyBase {
    public BinderProxyBase(IBinder p0, String p1) {
    }

    public final Parcel obtainParcel() {
        return null;
    }

    public final void transactOneway(Parcel p0, int p1) {
    }
}
