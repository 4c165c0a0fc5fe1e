// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

import android.os.IBinder;

public class BinderInterfaceProxy {
    public BinderInterfaceProxy(IBinder p0, String p1) {
    }
}
