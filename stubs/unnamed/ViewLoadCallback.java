// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ViewLoadCallback {
    public ViewLoadCallback(AdView p0) {
    }
}
