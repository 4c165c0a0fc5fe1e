// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SessionService {
    public SessionService(SessionSource p0, TaskExecutor p1) {
    }
}
