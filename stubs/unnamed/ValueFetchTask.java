// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ValueFetchTask {
    public ValueFetchTask(TaskExecutor p0, Object p1, SessionInfo p2) {
    }
}
