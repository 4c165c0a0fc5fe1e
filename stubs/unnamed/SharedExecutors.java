// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.concurrent.ExecutorService;

public class SharedExecutors {
    public static ExecutorService defaultExecutor;
}
