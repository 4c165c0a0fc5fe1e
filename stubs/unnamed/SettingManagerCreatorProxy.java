// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.os.IBinder;

public class SettingManagerCreatorProxy {
    public SettingManagerCreatorProxy(IBinder p0) {
    }
}
