/*
 * Builds a new DataFactory on every get() call from three injected InstanceProviders, read in
 * order as a Clock, a ConfigSource and a DataSource. A provider that yields the wrong type fails
 * with ClassCastException at its cast.
 */
package unnamed;

public final class DataFactoryProvider implements SessionProviderContract {
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;

    public DataFactoryProvider(InstanceProvider firstProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        Clock clock = (Clock) this.firstProvider.get();
        ConfigSource configSource = (ConfigSource) this.secondProvider.get();
        DataSource dataSource = (DataSource) this.thirdProvider.get();
        // Nothing is cached here, so each call constructs a separate DataFactory around whatever
        // the providers return at that moment.
        return new DataFactory(clock, configSource, dataSource);
    }
}
