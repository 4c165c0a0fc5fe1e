/*
 * Each get() reads the Context from the wrapped provider, which must be a ContextModule whose
 * contextProvider is a ContextSupplier, and returns a new ContextBoundService over a fresh
 * ContextStore.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements SessionProviderContract {
    public final Provider3 provider;

    public ContextBoundProvider(Provider3 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextSupplier) ((ContextModule) this.provider).contextProvider).getContext();
        ContextStore store = new ContextStore(context);
        return new ContextBoundService(store);
    }
}
