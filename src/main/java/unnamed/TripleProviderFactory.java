/*
 * Builds a SessionBundle from the default shared config, a value read from the first provider, and
 * session data made from that config and a value read through the second provider's delegate.
 */
package unnamed;

public final class TripleProviderFactory implements SessionProviderContract {
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public TripleProviderFactory(Provider3 thirdProvider, Provider3 firstProvider, Provider3 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        SharedConfig config = SharedConfigs.DEFAULT;
        NullChecks.checkNotNull(config);

        Provider3 firstP = this.firstProvider;
        // The first provider is cast straight to SessionValueProvider, while the second is first
        // cast to SessionValueWrapper and its delegate is cast to SessionValueProvider, so each
        // provider must have the type its cast expects.
        SessionValue firstValue = ((SessionValueProvider) firstP).get();

        Provider3 secondP = this.secondProvider;
        SessionValueWrapper secondWrapper = (SessionValueWrapper) secondP;
        SessionValue secondValue = ((SessionValueProvider) secondWrapper.delegate).get();

        SessionData sessionData = new SessionData(config, secondValue);
        return new SessionBundle(config, firstValue, sessionData);
    }
}
