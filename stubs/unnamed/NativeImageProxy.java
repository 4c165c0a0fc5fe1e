// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.IBinder;

public class NativeImageProxy extends NativeImageInterface {
    public NativeImageProxy(IBinder p0) {
    }
}
