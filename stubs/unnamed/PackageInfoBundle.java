// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.pm.PackageInfo;

public class PackageInfoBundle {
    public PackageInfoBundle(SharedExecutor p0, AdConfiguration p1, PackageInfo p2, SessionInfo p3) {
    }
}
