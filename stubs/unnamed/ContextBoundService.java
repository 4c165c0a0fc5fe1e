// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ContextBoundService {
    public ContextBoundService(ContextStore p0) {
    }
}
