/*
 * Moves completion and error callbacks onto the Android main thread by posting a task to a Handler
 * on the main Looper, whatever thread calls in.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadListener extends CompletionCallback {
    public final YtdlpInitializer delegate;

    public MainThreadListener(YtdlpInitializer initializer) {
        this.delegate = initializer;
    }

    @Override
    public final void onComplete() {
        new Handler(Looper.getMainLooper()).post(new CompleteOnMainThread(this));
    }

    @Override
    public final void onError(Throwable error) {
        new Handler(Looper.getMainLooper()).post(new ErrorOnMainThread(this, error));
    }
}
