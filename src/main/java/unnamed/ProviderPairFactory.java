/*
 * Builds a ComponentPair from the first provider's value and the second component held by the
 * second provider's module. The second provider is cast to SecondComponentProvider and its get is
 * never called. Its module field is read directly, and NullChecks.checkNotNull runs on that
 * component before the pair is built.
 */
package unnamed;

public final class ProviderPairFactory implements SessionProviderContract {
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public ProviderPairFactory(Provider3 firstProvider, Provider3 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        FirstComponent pair = (FirstComponent) firstProvider.get();
        SecondComponentProvider provider = (SecondComponentProvider) secondProvider;
        SecondComponent second = provider.module.secondComponent;
        NullChecks.checkNotNull(second);

        return new ComponentPair(pair, second);
    }
}
