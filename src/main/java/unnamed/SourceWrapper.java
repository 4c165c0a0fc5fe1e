/*
 * Callback that only holds the WrappedSource given at construction.
 */
package unnamed;

public final class SourceWrapper implements SourceCallback {
    public final WrappedSource source;

    public SourceWrapper(WrappedSource source) {
        this.source = source;
    }
}
