// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SessionInfoProvider {
    public static <T> T get() {
        return null;
    }
}
