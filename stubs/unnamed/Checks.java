// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class Checks {
    public static void checkNotNull(Object p0) {
    }

    public static void requireNonNull(Object p0) {
    }
}
