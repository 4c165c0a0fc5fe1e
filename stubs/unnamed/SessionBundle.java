// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class SessionBundle {
    public SessionBundle(SharedConfig p0, SessionValue p1, SessionData p2) {
    }
}
