// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class SessionData {
    public SessionData(SharedConfig p0, SessionValue p1) {
    }
}
