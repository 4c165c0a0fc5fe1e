/*
 * Holds a shared executor, a listener and an initialized flag; only the context-taking constructor
 * queues background work.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Runs initialization on a shared background executor.
 */
public final class AsyncInitializer {
    public final ExecutorService executor = SharedExecutors.defaultExecutor;

    public InitListener listener;

    public boolean initialized;

    public AsyncInitializer() {
    }

    public AsyncInitializer(Context applicationContext) {
        // The task is submitted during construction, so it may start running before the caller has
        // the new reference.
        executor.execute(new InitializerTask(this, applicationContext));
    }
}
