/*
 * Provider that builds a CachedRequestComponent from the shared background executor, a ResultCache
 * from the first provider, the configuration from the second provider (which must be an
 * AdConfigurationProvider) and a String from the third.
 */
package unnamed;

public final class CompositeProvider implements SessionProviderContract {
    public final Provider3 thirdProvider;
    public final Provider3 secondProvider;
    public final Provider3 firstProvider;

    /**
     * The first constructor argument is not stored.
     */
    public CompositeProvider(Provider3 provider, Provider3 firstProvider, Provider3 secondProvider, Provider3 thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        BackgroundExecutor instance = AdExecutors.background;
        Checks.checkNotNull(instance);
        ResultCache resultCache = (ResultCache) this.firstProvider.get();
        AdConfigurationProvider adConfig = (AdConfigurationProvider) this.secondProvider;
        AdConfiguration config = adConfig.getConfiguration();
        Object useRequestIdAsUrlCacheKey = this.thirdProvider.get();
        return new CachedRequestComponent(instance, resultCache, config, (String) useRequestIdAsUrlCacheKey);
    }
}
