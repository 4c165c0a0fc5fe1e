// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdsManagerImpl {
    public AdsManagerImpl(Object p0, Object p1, AdsEventListener p2, AdsErrorListener p3) {
    }

    public void start() {
    }
}
