// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdsManagerHandle {
    public AdsManagerHandle(AdsState p0) {
    }
}
