// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ValueWrapper {
    public static Object wrap(Object p0) {
        return null;
    }
}
