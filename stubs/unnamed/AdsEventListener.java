// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdsEventListener {
    public AdsEventListener(AdsState p0, AdsCallback p1, AdsManagerHandle p2) {
    }
}
