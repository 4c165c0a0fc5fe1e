// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class ProvidedSession {
    public ProvidedSession() {
    }

    public ProvidedSession(SessionSource p0, SharedService p1) {
    }
}
