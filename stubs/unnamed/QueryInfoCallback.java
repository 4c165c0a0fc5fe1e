// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class QueryInfoCallback {
    public void onFailure(Object p0) {
    }
}
