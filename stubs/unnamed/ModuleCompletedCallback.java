// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Binder;

public class ModuleCompletedCallback extends Binder {
    public ModuleCompletedCallback(ModuleServiceClient p0, Object p1, int p2, String p3, int p4) {
    }
}
