// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ExecutorPool {
    public static TaskExecutor DEFAULT;
}
