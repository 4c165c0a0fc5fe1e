/*
 * Declares task type 25; each createTask wraps the held TaskRequest in a new TaskCreator and
 * returns the future FutureUtils.completed builds from it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class TaskFutureFactory implements Provider2 {
    public final TaskRequest provider;

    public TaskFutureFactory(TaskRequest provider) {
        this.provider = provider;
    }

    @Override
    public final int getTaskType() {
        return 25;
    }

    @Override
    public final ListenableFuture createTask() {
        TaskCreator taskCreator = new TaskCreator(provider);
        return FutureUtils.completed(taskCreator);
    }
}
