/*
 * Each get() builds a new ContextExecutor from the Context supplied by contextProvider and the
 * shared default executor from ExecutorHolder, which is first passed through
 * FutureUtils.requireNonNull.
 */
package unnamed;

import android.content.Context;

public final class ApplicationContextProvider implements SessionProviderContract {
    public final Provider3 contextProvider;

    public ApplicationContextProvider(Provider3 contextProvider, Provider3 executorProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // unnamed.SessionProviderContract
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        ListeningExecutor executor = ExecutorHolder.defaultExecutor;
        FutureUtils.requireNonNull(executor);
        return new ContextExecutor(context, executor);
    }
}
