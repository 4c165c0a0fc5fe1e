/*
 * Provider that builds a ProvidedSession from the SessionSource given by the first provider and
 * the SharedServices instance, which is checked for null; the second constructor argument is not
 * stored.
 */
package unnamed;

public final class SessionProvider2 implements SessionProviderContract {
 public final Provider3 provider;

	public SessionProvider2(Provider3 appIdProvider,  Provider3 mainThreadProvider) {
		this.provider = appIdProvider;
	}

	@Override
	public final Object get() {
	    SessionSource source = (SessionSource) this.provider.get();
	    SharedService service = SharedServices.INSTANCE;
	    SharedUtils.checkNotNull(service);
	    return new ProvidedSession(source, service);
	}
}
