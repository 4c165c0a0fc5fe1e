// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdsErrorListener {
    public AdsErrorListener(AdsState p0, AdsManagerHandle p1) {
    }
}
