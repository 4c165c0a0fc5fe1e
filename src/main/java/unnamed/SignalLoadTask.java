/*
 * Declares task type 34 and creates its task by wrapping itself in a SignalLoader and submitting
 * that to the held service, which must be a TaskClient; the returned future is the one the
 * submission gives.
 */
package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalLoadTask implements Provider2 {
    public final JobType jobType;
    public final TaskSource service;
    public final Context context;

    public SignalLoadTask(JobType jobType, TaskSource service, Context context) {
        this.jobType = jobType;
        this.service = service;
        this.context = context;
    }

    @Override
    public final int getTaskType() {
        return 34;
    }

    @Override
    public final ListenableFuture createTask() {
        SignalLoader signalLoader = new SignalLoader(this);
        return ((TaskClient) service).submit(signalLoader);
    }
}
