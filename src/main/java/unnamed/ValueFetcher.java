/*
 * Provider that builds a new ValueFetchTask on each get from the default task executor, the ad
 * config and the session info.
 */
package unnamed;

public final class ValueFetcher implements SessionProviderContract {
    public final Provider3 contextProvider;
    public final Provider3 sessionProvider;

    /**
     * The first provider argument is not stored; the second one serves as the ad config source.
     */
    public ValueFetcher(Provider3 configProvider, Provider3 valueProvider, Provider3 sessionProvider) {
        this.contextProvider = valueProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        TaskExecutor executor = TaskExecutors.DEFAULT;
        ProvisionChecks.checkProvided(executor);
        return new ValueFetchTask(executor, ((AdConfigProvider) this.contextProvider).provide(), (SessionInfo) this.sessionProvider.get());
    }
}
