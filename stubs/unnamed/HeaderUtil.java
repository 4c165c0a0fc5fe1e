// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.HashMap;

public class HeaderUtil {
    public static void addHeaders(Object p0, Object p1) {
    }
}
