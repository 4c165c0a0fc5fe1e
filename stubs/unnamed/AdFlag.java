// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdFlag {
    public static <T> T ofBoolean(Object p0, boolean p1) {
        return null;
    }

    public static <T> T ofString(Object p0, Object p1) {
        return null;
    }

    public static <T> T ofLong(long p0, Object p1) {
        return null;
    }
}
