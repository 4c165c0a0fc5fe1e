// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class NullChecks {
    public static void checkNotNull(Object p0) {
    }
}
