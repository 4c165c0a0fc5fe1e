/*
 * Each get call builds a new SessionService from the source provider's session source and the
 * default executor pool. The pool is checked to be non-null first.
 */
package unnamed;

public final class ProviderFactory implements SessionProviderContract {
    public final Provider3 source;

    public ProviderFactory(Provider3 provider3, Provider3 secondProvider) {
        this.source = provider3;
    }

    @Override
    public final Object get() {
        SessionSource sessionSource = (SessionSource) this.source.get();
        TaskExecutor taskExecutor = ExecutorPool.DEFAULT;
        Checks.requireNonNull(taskExecutor);
        return new SessionService(sessionSource, taskExecutor);
    }
}
