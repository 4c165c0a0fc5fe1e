// Stand-in for the User Messaging Platform's internal consent update task (not served): no request
// is made; it reports failure so the retry ends.
package unnamed;

import android.app.Activity;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentUpdater updater;
    public final Activity activity;
    public final RequestParameters parameters;
    public final RetrySuccessListener onSuccess;
    public final RetryFailureListener onFailure;

    public ConsentUpdateTask(ConsentUpdater updater, Activity activity, RequestParameters parameters, RetrySuccessListener onSuccess, RetryFailureListener onFailure) {
        this.updater = updater;
        this.activity = activity;
        this.parameters = parameters;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        this.onFailure.run();
    }
}
