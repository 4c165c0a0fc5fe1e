// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ResponseContext {
    public ResponseContext(AdResponse p0, AdConfiguration p1, Object p2) {
    }
}
