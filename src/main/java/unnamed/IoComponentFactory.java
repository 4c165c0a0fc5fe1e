/*
 * Builds a new IoComponent on every provide() call, pulling each dependency from its injected
 * provider at that moment. Most providers are invoked through provide() and cast to the expected
 * type. The config and source providers are instead cast to holder types and read through
 * getConfig and getSource, so they must implement ConfigHolder and SourceHolder or a
 * ClassCastException follows.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class IoComponentFactory implements SessionProviderContract {
    public final Provider3 contextProvider;
    public final Provider3 configProvider;
    public final Provider3 sourceProvider;
    public final Provider3 executorProvider;
    public final Provider3 sessionProvider;
    public final Provider3 metadataProvider;
    public final Provider3 lockProvider;

    public IoComponentFactory(Provider3 contextProvider, Provider3 configProvider, Provider3 sourceProvider, Provider3 executorProvider, Provider3 sessionProvider, Provider3 metadataProvider, Provider3 unusedProvider, Provider3 lockProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.sessionProvider = sessionProvider;
        this.metadataProvider = metadataProvider;
        this.lockProvider = lockProvider;
    }

    @Override
    public final Object provide() {
        Context context = (Context) this.contextProvider.provide();
        AdRequestSettings adRequestSettings = ((ConfigHolder) this.configProvider).getConfig();
        SourceComponent source = ((SourceHolder) this.sourceProvider).getSource();
        Executor executor = (Executor) this.executorProvider.provide();
        SessionComponent session = (SessionComponent) this.sessionProvider.provide();
        MetadataComponent metadata = (MetadataComponent) this.metadataProvider.provide();
        // Created fresh on each call rather than taken from a provider, so no two built components
        // share one.
        AuthWrapper authWrapper = new AuthWrapper();
        LockComponent lockComponent = (LockComponent) this.lockProvider.provide();
        return new IoComponent(context, adRequestSettings, source, executor, session, metadata, authWrapper, lockComponent);
    }
}
