/*
 * Returns a new DefaultInstance on every get(), with no caching.
 */
package unnamed;

public final class DefaultProvider implements SessionProviderContract {
    @Override
    public final Object get() {
        return new DefaultInstance();
    }
}
