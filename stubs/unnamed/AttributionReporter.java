// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class AttributionReporter {
    public void report() {
    }

    public AttributionReporter(Context p0, Object p1, String p2) {
    }
}
