/*
 * Callback for one input future of an AggregateFuture. A cancelled input cancels the whole
 * aggregate; otherwise the input's value is collected at its index.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;

public final class ListenableFutureRunnable implements Runnable {

    public final AggregateFuture owner;
    public final ListenableFuture future;
    public final int index;

    public ListenableFutureRunnable(AggregateFuture owner, ListenableFuture future, int index) {
        this.owner = owner;
        this.future = future;
        this.index = index;
    }

    @Override
    public final void run() {
        Future future = this.future;
        int index = this.index;
        AggregateFuture owner = this.owner;
        owner.getClass();
        try {
            if (future.isCancelled()) {
                // futures is cleared before the aggregate is cancelled, and cancel(false) does not
                // interrupt.
                owner.futures = null;
                owner.cancel(false);
            } else {
                owner.collectValue(index, future);
            }
        } finally {
            // Runs even if collectValue throws, so each input counts down exactly once and the
            // aggregate can still complete.
            owner.decrementCountAndMaybeComplete(null);
        }
    }
}
