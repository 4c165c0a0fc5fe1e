// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.IBinder;

public class RemoteCreatorBase {
    public Object asInterface(IBinder binder) {
        return null;
    }

    public RemoteCreatorBase() {
    }

    public RemoteCreatorBase(String p0) {
    }
}
