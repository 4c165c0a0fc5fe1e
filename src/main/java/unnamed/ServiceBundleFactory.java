/*
 * Factory that assembles a new ServiceBundle from ten providers on each get.
 */
package unnamed;

import android.content.Context;

public final class ServiceBundleFactory implements SessionProviderContract {
    public final Provider3 clientProvider;
    public final Provider3 adProvider;
    public final Provider3 signalProvider;
    public final Provider3 recorderProvider;
    public final Provider3 bridgeProvider;
    public final Provider3 settingsProvider;
    public final Provider3 contextSource;
    public final Provider3 cacheSource;
    public final Provider3 clockSource;
    public final Provider3 configSource;

    public ServiceBundleFactory(Provider3 provider, Provider3 provider2, Provider3 provider3, Provider3 provider4, Provider3 provider5, Provider3 provider6, Provider3 provider7, Provider3 provider8, Provider3 provider9, Provider3 provider10) {
        this.clientProvider = provider;
        this.adProvider = provider2;
        this.signalProvider = provider3;
        this.recorderProvider = provider4;
        this.bridgeProvider = provider5;
        this.settingsProvider = provider6;
        this.contextSource = provider7;
        this.cacheSource = provider8;
        this.clockSource = provider9;
        this.configSource = provider10;
    }

    @Override
    public final Object get() {
        // Three providers are read through a bound source field, four through get, and three
        // through provide or getConfig. Each must be the concrete type it is cast to, or get
        // throws ClassCastException. clockSource supplies the config argument and configSource the
        // ad config, so the arguments follow the constructor order.
        return new ServiceBundle(((ClientBindingProvider) this.clientProvider).source.clientBinding, ((AdBindingProvider) this.adProvider).source.adBinding, ((ValueProvider) this.signalProvider).source.signalBinding, (EventRecorder) this.recorderProvider.get(), (BridgeHandler) this.bridgeProvider.get(), (SettingsStore) this.settingsProvider.get(), (Context) this.contextSource.get(), ((CacheStoreProvider) this.cacheSource).provide(), ((ConfigHolder) this.clockSource).getConfig(), ((AdConfigProvider) this.configSource).provide());
    }
}
