// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ErrorLog {
    public static void logException(Object p0, Object p1) {
    }
}
