// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ConfigFlag {
    public static ConfigFlag ofBoolean(Object p0, boolean p1) {
        return null;
    }
}
