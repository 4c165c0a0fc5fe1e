// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.Set;

public class CommonUtil {
    public static void checkNotNull(Object p0) {
    }
    public static <T> T transformAsync(Object p0, Object p1, Object p2) {
        return null;
    }

    public static PendingResult immediateFuture(Object p0) {
        return null;
    }
}
