// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SessionPair {
    public SessionPair(SessionTracker p0, SessionBinder p1) {
    }
}
