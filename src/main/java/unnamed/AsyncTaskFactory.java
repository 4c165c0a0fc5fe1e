/*
 * Provider with id 14 whose futures come from submitting a FactoryTask, built from this object, to
 * the held task source.
 */
package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncTaskFactory implements Provider2 {
    public final TaskSource factory;
    public final Context context;

    public AsyncTaskFactory(TaskSource taskSource, Context context) {
        factory = taskSource;
        this.context = context;
    }

    @Override
    public final int getId() {
        return 14;
    }

    @Override
    public final ListenableFuture createFuture() {
        FactoryTask task = new FactoryTask(this);
        // The task source must be a ListeningTaskSource, or the cast throws ClassCastException.
        return ((ListeningTaskSource) this.factory).submit(task);
    }
}
