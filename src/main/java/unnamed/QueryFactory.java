/*
 * Builds a new Query on every get from four sources, resolved in order: a config from the first, a
 * task runner from the second, a result cache from the third and a session from the fourth.
 */
package unnamed;

public final class QueryFactory implements SessionProviderContract {
    public final InstanceSource firstProvider;
    public final InstanceSource secondProvider;
    public final InstanceSource thirdProvider;
    public final InstanceSource fourthProvider;

    public QueryFactory(InstanceSource firstProvider, InstanceSource secondProvider, InstanceSource thirdProvider, InstanceSource fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        TaskRunner runner;
        final QueryConfig config;
        final ResultCache cache;
        final Session session;
        config = (QueryConfig) this.firstProvider.get();
        // The runner is read straight from the module field, so the second source must be a
        // ModuleSource or the cast throws. The same holds for the fourth source and SessionSource.
        runner = ((ModuleSource) this.secondProvider).module.runner;
        // Only the runner and the session go through Checks.checkNotNull; the config and the cache
        // are passed on as returned.
        Checks.checkNotNull(runner);
        cache = (ResultCache) this.thirdProvider.get();
        session = (Session) ((SessionSource) this.fourthProvider).delegate.get();
        Checks.checkNotNull(session);
        return new Query(config, runner, cache, session);
    }
}
