// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SessionBundle {
    public SessionBundle(SharedConfig p0, SessionValue p1, SessionData p2) {
    }
}
