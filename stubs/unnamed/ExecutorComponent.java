// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class ExecutorComponent {
    public ExecutorComponent(BackgroundExecutor p0) {
    }
}
