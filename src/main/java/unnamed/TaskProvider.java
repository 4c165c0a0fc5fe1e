/*
 * Provider2 with the fixed id 23. Its future comes from submitting a new TaskCallback, built
 * around this provider, to the client, which must be a TaskClient or the cast throws.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class TaskProvider implements Provider2 {
    public final TaskSource client;
    public final TaskRunner executor;

    public TaskProvider(TaskSource taskSource, TaskRunner executor) {
        this.client = taskSource;
        this.executor = executor;
    }

    @Override // unnamed.Provider2
    public final int getId() {
        return 23;
    }

    @Override // unnamed.Provider2
    public final ListenableFuture getFuture() {
        TaskCallback callback = new TaskCallback(this);
        return ((TaskClient) client).submit(callback);
    }
}
