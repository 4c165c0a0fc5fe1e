/*
 * Provider returning a new ExecutorComponent around the shared background executor on every get;
 * the constructor argument is not stored.
 */
package unnamed;

public final class SessionProvider implements SessionProviderContract {
    public SessionProvider(Provider3 provider3) {
    }

    @Override
    public final Object get() {
        BackgroundExecutor instance = AdExecutors.background;
        Checks.checkNotNull(instance);
        return new ExecutorComponent(instance);
    }
}
