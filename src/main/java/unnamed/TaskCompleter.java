/*
 * Completes its TaskSource2 at most once, with either a result or an exception, and then flushes
 * its listeners.
 */
package unnamed;

public final class TaskCompleter {
    public final TaskSource2 taskSource = new TaskSource2();

    public final void setException(final Exception e) {
        TaskSource2 ts = taskSource;
        synchronized (ts.lock) {
            // A second completion call of either kind returns here, so the stored outcome does not
            // change and listeners are not flushed again.
            if (ts.complete) return;
            ts.complete = true;
            ts.exception = e;
        }
        // The flush happens after the lock is released, so listener callbacks never run while the
        // lock is held.
        ts.listeners.flush(ts);
    }

    public final void setResult(final Object result) {
        final TaskSource2 ts = this.taskSource;
        synchronized (ts.lock) {
            if (ts.complete) return;
            ts.complete = true;
            ts.result = result;
        }
        ts.listeners.flush(ts);
    }
}
