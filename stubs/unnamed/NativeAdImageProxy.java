// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.IBinder;

public class NativeAdImageProxy extends NativeAdImageInterface {
    public NativeAdImageProxy(IBinder p0) {
    }
}
