// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.view.ViewGroup;

public class MediaViewPlacer {
    public boolean placeAdView(Object p0, boolean p1) {
        return false;
    }
}
