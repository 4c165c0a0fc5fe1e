/*
 * On each get, creates a ContextSignalsSource from the shared background executor and a context
 * from the second provider.
 */
package unnamed;

import android.content.Context;

public final class SignalsSupplier implements TaskSource {

    public final Provider3 contextSupplier;

    public SignalsSupplier(Provider3 otherProvider, Provider3 provider3) {
        this.contextSupplier = provider3;
    }

    @Override
    public final Object get() {
        AdExecutor executor = AdExecutors.background;
        FutureUtils.checkNotNull(executor);
        // The provider is cast to ContextSupplier, so any other Provider3 implementation fails
        // here with ClassCastException.
        Context context = ((ContextSupplier) this.contextSupplier).getContext();
        return new ContextSignalsSource(executor, context);
    }
}
