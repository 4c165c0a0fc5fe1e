/*
 * Runnable that, when run, passes the origin's payload together with the cache and callback to the
 * sink's dispatch, with 0 as the first argument.
 */
package unnamed;

public final class ParallelTaskRunnable implements Runnable {
    public final TaskOrigin source;
    public final TaskSink sink;
    public final TaskCallback callback;
    public final TaskCache cache;

    public ParallelTaskRunnable(TaskOrigin source, TaskSink sink, TaskCache cache, TaskCallback callback) {
        this.source = source;
        this.sink = sink;
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The payload is read when the runnable runs, not when it is constructed.
        this.sink.dispatch(0, this.source.payload, this.cache, this.callback);
    }
}
