// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdLog {
    public static void logError(Object p0) {
    }
}
