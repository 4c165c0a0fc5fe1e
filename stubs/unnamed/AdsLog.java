// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdsLog {
    public static void logMessage(Object p0) {
    }

    public static void logError(Object p0, Object p1) {
    }
}
