/*
 * Runs an AsyncCallable as a task and routes its outcome into a ValueFuture. call produces the
 * callable's ListenableFuture, set hands that future to the ValueFuture, setException forwards
 * failures to it, and isDone reports the ValueFuture's state.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Task that runs an AsyncCallable and hands the returned future to a ValueFuture.
 */
public final class AsyncCallbackTask extends AbstractTask {

    public final ValueFuture future;
    public final AsyncCallable callable;

    public AsyncCallbackTask(ValueFuture future, AsyncCallable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public final Object call() throws TaskException {
        AsyncCallable asyncCallable = this.callable;
        ListenableFuture browserFuture = asyncCallable.call();
        // A null return fails here with a NullPointerException carrying the callable's
        // description, so a callable with no value must return a completed future instead.
        Preconditions.checkNotNull(browserFuture, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable);
        return browserFuture;
    }

    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public final void setException(Throwable exception) {
        this.future.setException(exception);
    }

    @Override
    public final void set(Object result) {
        // The cast requires the result to be a ListenableFuture, as call returns; any other type
        // throws ClassCastException.
        this.future.set((ListenableFuture) result);
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }
}
