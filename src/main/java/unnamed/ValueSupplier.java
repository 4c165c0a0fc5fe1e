/*
 * Returns the holder's value field on each get, read at call time rather than at construction.
 */
package unnamed;

public final class ValueSupplier
        implements SessionProviderContract {
    public final ConfigSets holder;

    public ValueSupplier(final ConfigSets holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return holder.value;
    }
}
