// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class AdWebViewClient {
    public AdWebViewClient clickTracker;
    public void recordTouch(int p0, int p1, int p2) {
    }
}
