/*
 * Each get() builds a new ConfiguredService from the configuration read from the first provider
 * and the shared executor held in ExecutorHolder.
 */
package unnamed;

public final class ConfiguredProvider implements SessionProviderContract {
    public final Provider3 configProvider;

    public ConfiguredProvider(Provider3 configProvider, Provider3 secondProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        ServiceConfig config = (ServiceConfig) this.configProvider.get();
        TaskExecutor executor = ExecutorHolder.instance;
        Guards.requireNonNull(executor);
        return new ConfiguredService(config, executor);
    }
}
