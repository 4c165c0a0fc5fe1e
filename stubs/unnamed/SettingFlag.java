// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SettingFlag {
    public static <T> T define(long p0, Object p1) {
        return null;
    }
}
