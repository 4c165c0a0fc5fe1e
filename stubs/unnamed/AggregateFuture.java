// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import java.util.concurrent.Future;

public class AggregateFuture {
    public Object futures;

    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    public void collectValue(int index, Future future) {
    }

    public void decrementCountAndMaybeComplete(Object value) {
    }
}
