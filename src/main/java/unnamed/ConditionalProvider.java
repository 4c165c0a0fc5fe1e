/*
 * Chooses between two SessionProviders on each get call, using the mode read from the selector's
 * config snapshot.
 */
package unnamed;

/**
 * Conditionally provides instances based on a selector value
 */
public final class ConditionalProvider implements SessionProviderContract {

    public final Provider3 first;
    public final Provider3 second;
    public final Provider3 selector;

    public ConditionalProvider(Provider3 first, Provider3 second, Provider3 selector) {
        this.first = first;
        this.second = second;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // The selector is held as a Provider3 but must be a ConfigSource.
        ConfigSource configSource = (ConfigSource) this.selector;
        SnapshotProvider snapshotProvider = configSource.getConfig();
        int configValue = snapshotProvider.settings.mode;
        int selectedProviderIndex;
        // Mode 0 ends get with a NullPointerException.
        if (configValue == 0) {
            throw null;
        }
        // Mode 1 gives index 0 and picks first; any other mode, such as 3 giving index 2, picks
        // second.
        selectedProviderIndex = configValue - 1;
        Provider3 selectedProvider = selectedProviderIndex == 0 ? this.first : second;
        return ((SessionProvider) selectedProvider).get();
    }
}
