/*
 * Keeps one Executor in a final field that is set at construction.
 */
package unnamed;

public final class ExecutorHolder {
    public final java.util.concurrent.Executor executor;

    public ExecutorHolder(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }
}
