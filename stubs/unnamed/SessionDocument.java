// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SessionDocument {
    public SessionDocument(SessionManager p0, DocumentInfo p1) {
    }
}
