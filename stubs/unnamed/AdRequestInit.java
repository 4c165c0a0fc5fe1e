// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdRequestInit {
    public <T> T forFunction(Object p0, Object p1, Object p2) {
        return null;
    }
}
