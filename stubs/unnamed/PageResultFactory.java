// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.view.View;

public class PageResultFactory {
    public static <T> T create(Object p0, Object p1, Object p2) {
        return null;
    }
}
