/*
 * Immutable builder for a tracked asynchronous task. Each chaining method returns a new
 * TaskBuilder that copies every field and replaces only the chain future or the tag, so earlier
 * builders stay usable. transform and catching run on the factory's task source, while mapResult
 * uses ExecutorHolder.directExecutor. start picks a name, registers the task with the factory's
 * loadTask monitor, then attaches listeners to the source future and to the task itself.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TaskBuilder {
    public final Object data;
    public final TaskFactory factory;
    public final List interceptors;
    public final ListenableFuture source;
    public final ListenableFuture chain;
    public final String tag;

    private TaskBuilder(TaskFactory factory, Object data, String tag, ListenableFuture source, List interceptors, ListenableFuture chain) {
        this.factory = factory;
        this.data = data;
        this.tag = tag;
        this.source = source;
        this.interceptors = interceptors;
        this.chain = chain;
    }

    public final TaskBuilder catching(Class clazz, FutureFunction fallback) {
        TaskSource taskSource = this.factory.taskSource;
        return new TaskBuilder(this.factory, this.data, this.tag, this.source, this.interceptors, FutureUtils.catching(this.chain, clazz, fallback, taskSource));
    }

    /**
     * A shorthand for transform with the mapper wrapped as a FutureFunction, so it runs on the
     * task source.
     */
    public final TaskBuilder mapError(TaskMapper mapper) {
        return transform(new TaskMapperFunction(mapper));
    }

    /**
     * Continues the chain through a ConstantFutureFunction wrapping the given future, on the
     * direct executor instead of the task source.
     */
    public final TaskBuilder mapResult(ListenableFuture continuation) {
        ConstantFutureFunction function = new ConstantFutureFunction(continuation);
        return new TaskBuilder(this.factory, this.data, this.tag, this.source, this.interceptors, FutureUtils.transform(this.chain, function, ExecutorHolder.directExecutor));
    }

    public final TaskBuilder named(String name) {
        return new TaskBuilder(this.factory, this.data, name, this.source, this.interceptors, this.chain);
    }

    /**
     * The timeout is scheduled on the factory's scheduler, and only the chain is bounded; the
     * source future is not.
     */
    public final TaskBuilder timeout(long duration, TimeUnit timeUnit) {
        return new TaskBuilder(this.factory, this.data, this.tag, this.source, this.interceptors, FutureUtils.withTimeout(this.chain, duration, timeUnit, this.factory.scheduler));
    }

    public final TaskBuilder transform(FutureFunction transformer) {
        return new TaskBuilder(this.factory, this.data, this.tag, this.source, this.interceptors, FutureUtils.transform(this.chain, transformer, this.factory.taskSource));
    }

    // The tag argument is ignored; start() derives the name from the data.
    public TaskBuilder(TaskFactory factory, Object data, String tag, ListenableFuture source, List interceptors, ListenableFuture chain, TaskBuilderMarker marker) {
        this(factory, data, null, source, interceptors, chain);
    }

    public final TrackedTask start() {
        TaskFactory taskFactory = this.factory;
        Object taskData = this.data;
        String name = this.tag;
        // A name set through named() wins. The public constructor always passes null, so without
        // named() the factory derives the name from the data.
        if (name == null) {
            name = taskFactory.nameFor(taskData);
        }
        TrackedTask task = new TrackedTask(taskData, name, this.chain);
        ((TaskMonitor) taskFactory.loadTask).submit(new TaskRegistration(task));
        // Listeners are attached only after the task is registered. The task tracks the chain,
        // while the source future gets its own SourceListener.
        this.source.addListener(new SourceListener(this, task), ExecutorHolder.directExecutor);
        FutureUtils.addCallback(task, new TaskCallback(this, task), ExecutorHolder.directExecutor);
        return task;
    }
}
