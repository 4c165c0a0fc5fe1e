// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

import android.os.IBinder;

public class BaseBinderProxy {
    public BaseBinderProxy(IBinder p0, String p1) {
    }
}
