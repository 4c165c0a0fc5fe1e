/*
 * Completes an AsyncValueHolder with the resolved value of a future, but only while this runnable
 * is still the holder's pending value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CompletionRunnable implements Runnable {

    public final AsyncValueHolder owner;
    public final ListenableFuture future;

    public CompletionRunnable(AsyncValueHolder owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        // A different pending value means this runnable has been replaced, so it does nothing.
        if (this.owner.pendingValue != this) {
            return;
        }
        Object obj = AsyncValueHolder.resolveValue(this.future);
        // The compare-and-set swaps this runnable for the value atomically, so only a caller that
        // wins the swap calls complete.
        if (AsyncValueHolder.ATOMIC_HELPER.compareAndSet(this.owner, this, obj)) {
            AsyncValueHolder.complete(this.owner, false);
        }
    }
}
