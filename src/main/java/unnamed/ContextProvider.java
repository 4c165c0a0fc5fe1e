/*
 * Supplies a new SessionProvider on every provide call, built from the Context that the stored
 * source, cast to ContextSupplier, returns.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements SessionProviderContract {
	public final Provider3 contextSource;
	
	public ContextProvider(Provider3 contextSource) {
		super();
		this.contextSource = contextSource;
	}

	@Override
	public final Object provide() {
		Context context = ((ContextSupplier) contextSource).get();
		return new SessionProvider(context);
	}
}
