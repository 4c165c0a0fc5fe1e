/*
 * Provider that asks its delegate, which must be a SourceProvider, for a value and returns it
 * wrapped by ValueWrapper.wrap.
 */
package unnamed;

public final class DelegatingProvider implements LazyProvider {
    public final LazyProvider delegate;
    public DelegatingProvider(LazyProvider delegate) {
        this.delegate = delegate;
    }
    @Override
    public final Object get() {
        SourceProvider source = (SourceProvider) this.delegate;
        return ValueWrapper.wrap(source.provideValue());
    }
}
