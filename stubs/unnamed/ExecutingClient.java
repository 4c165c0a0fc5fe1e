// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

import java.util.concurrent.Executor;

public class ExecutingClient {
    public ExecutingClient(ClientWrapper p0, Executor p1) {
    }
}
