/*
 * HolderContract implementation that stores the DelegateTarget given to its constructor.
 */
package unnamed;

public final class DelegatingHolder implements HolderContract {

    public final DelegateTarget delegate;

    public DelegatingHolder(final DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
