/*
 * Each get() casts the wrapped provider's value to ComponentConfig and returns a new
 * ConfiguredComponent built from it.
 */
package unnamed;

public final class WrappingProvider implements SessionProviderContract {
    public final Provider3 provider;

    public WrappingProvider(Provider3 provider) {
        this.provider = provider;
    }

    @Override // unnamed.SessionProviderContract
    public final Object get() {
        ComponentConfig config = (ComponentConfig) this.provider.get();
        return new ConfiguredComponent(config);
    }
}
