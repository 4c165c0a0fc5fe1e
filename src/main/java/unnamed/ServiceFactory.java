/*
 * Each get() builds a new UploadQueue from the context, the shared ExecutorHolder executor, a set,
 * and the metadata params and config, all read fresh from their providers.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ServiceFactory implements SessionProviderContract {
    public final Provider3 contextProvider;
    public final Provider3 setProvider;
    public final Provider3 paramsProvider;
    public final Provider3 configProvider;

    public ServiceFactory(Provider3 contextProvider, Provider3 extraProvider, Provider3 setProvider, Provider3 paramsProvider, Provider3 configProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.paramsProvider = paramsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final UploadQueue get() {
        // The casts require the context provider to be a ContextSupplier and the set provider a
        // SetProvider; any other Provider3 fails with ClassCastException.
        Context context = ((ContextSupplier) this.contextProvider).getContext();
        TaskExecutor executor = ExecutorHolder.instance;
        Guards.requireNonNull(executor);
        Set set = ((SetProvider) this.setProvider).get();
        MetadataParams metadataParams = (MetadataParams) this.paramsProvider.get();
        MetadataConfig metadataConfig = (MetadataConfig) this.configProvider.get();
        return new UploadQueue(context, executor, set, metadataParams, metadataConfig);
    }
}
