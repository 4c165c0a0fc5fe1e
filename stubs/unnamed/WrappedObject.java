// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class WrappedObject {
    public static <T> T unwrap(Object p0) {
        return null;
    }
}
