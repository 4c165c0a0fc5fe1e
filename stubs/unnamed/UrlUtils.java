// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class UrlUtils {
    public static <T> T overlayLayoutParams() {
        return null;
    }

    public static boolean isPolicyValidatorEnabled(Object p0, Object p1) {
        return false;
    }

    public static String resolveKey(Object p0, Object p1, Object p2) {
        return null;
    }
    public static <T> T resolve(Object p0) {
        return null;
    }
    public static String formatKey(Object p0) {
        return null;
    }

    public static void checkNotNull(Object p0, String p1) {
    }
}
