// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class RequestParcelMapper {
    public static <T> T map(Object p0, Object p1) {
        return null;
    }
}
