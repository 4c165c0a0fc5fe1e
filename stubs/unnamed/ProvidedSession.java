// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ProvidedSession {
    public ProvidedSession() {
    }

    public ProvidedSession(SessionSource p0, SharedService p1) {
    }
}
