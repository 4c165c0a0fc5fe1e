// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ViewLoader {
    public static <T> T load(Object p0, Object p1, Object p2) {
        return null;
    }
}
