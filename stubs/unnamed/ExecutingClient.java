// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.concurrent.Executor;

public class ExecutingClient {
    public ExecutingClient(ClientWrapper p0, Executor p1) {
    }
}
