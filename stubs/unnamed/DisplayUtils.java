// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.util.DisplayMetrics;

public class DisplayUtils {
    public static DisplayConfig config;

    public static <T> T dipToPixels(Object p0, int p1) {
        return null;
    }
}
