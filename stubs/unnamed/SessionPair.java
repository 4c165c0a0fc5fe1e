// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class SessionPair {
    public SessionPair(SessionTracker p0, SessionBinder p1) {
    }
}
