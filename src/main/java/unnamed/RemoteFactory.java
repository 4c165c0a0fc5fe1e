/*
 * Builds a new RemoteClient on every get call. It takes a context, a session store and config from
 * the providers, plus the shared SessionDefaults instance. Each value is fetched when get runs,
 * not when the factory is built. The constructor's second provider is not stored.
 */
package unnamed;

import android.content.Context;

public final class RemoteFactory implements SessionProviderContract {
    public final Provider3 contextProvider;
    public final Provider3 storeProvider;
    public final Provider3 configProvider;

    public RemoteFactory(Provider3 contextProvider, Provider3 unusedProvider, Provider3 storeProvider, Provider3 configProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Each provider is cast to a concrete supplier type, so a provider of any other type
        // throws ClassCastException here.
        Context context = ((ContextSupplier) this.contextProvider).get();
        SessionDefaults defaults = SessionDefaultsHolder.INSTANCE;
        // The shared defaults are checked before any other value is fetched.
        Checks.checkNotNull(defaults);
        SessionStore store = ((StoreSupplier) this.storeProvider).get();
        ConfigData config = ((ConfigHolder) this.configProvider).getConfig();
        return new RemoteClient(context, defaults, store, config);
    }
}
