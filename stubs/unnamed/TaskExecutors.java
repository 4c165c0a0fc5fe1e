// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class TaskExecutors {
    public static TaskExecutor DEFAULT;
}
