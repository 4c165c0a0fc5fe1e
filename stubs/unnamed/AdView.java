// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdView {
    public void applyConfig(Object p0) {
    }
}
