// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class QueryInfoListener {
    public QueryInfoListener(Object p0, QueryInfoCallback p1) {
    }
}
