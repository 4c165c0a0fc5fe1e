// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class StringResolver {
    public <T> T resolve(Object p0, String p1) {
        return null;
    }
}
