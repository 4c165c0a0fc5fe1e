// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class AdRequestInfo {
    public AdRequestInfo(Context p0, SdkConstants p1) {
    }
}
