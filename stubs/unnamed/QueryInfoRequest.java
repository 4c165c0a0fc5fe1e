// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class QueryInfoRequest {
    public QueryInfoRequest(String p0, Object p1, Object p2, RequestParcel p3) {
    }
}
