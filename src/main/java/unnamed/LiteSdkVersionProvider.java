/*
 * Provides the lite SDK version string of the mediation adapter found from the supplied context.
 * It returns null when there is no adapter, when the call throws RemoteException, or when no
 * version info comes back.
 */
package unnamed;

import android.os.RemoteException;

public final class LiteSdkVersionProvider implements SessionProviderContract {
    public final Provider3 contextProvider;

    /**
     * The request argument is not stored.
     */
    public LiteSdkVersionProvider(Request request, Provider3 valueProvider) {
        this.contextProvider = valueProvider;
    }

    @Override
    public final String get() {
        SdkVersionInfo versionInfo;
        AdapterLookup lookup = AdapterLookup.from(((ContextSupplier) this.contextProvider).provide());
        MediationAdapterInfo mediationAdapterInfo = lookup.adapterInfo;
        if (mediationAdapterInfo != null) {
            try {
                versionInfo = mediationAdapterInfo.getLiteSdkVersion();
            } catch (RemoteException e) {
                versionInfo = null;
            }
        } else {
            versionInfo = null;
        }
        return versionInfo != null ? versionInfo.version : null;
    }
}
