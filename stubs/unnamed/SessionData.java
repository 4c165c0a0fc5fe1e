// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SessionData {
    public SessionData(SharedConfig p0, SessionValue p1) {
    }
}
