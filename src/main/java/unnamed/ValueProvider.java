/*
 * Returns holder.value, read on each get call rather than copied when the provider is built.
 */
package unnamed;

public final class ValueProvider implements SessionProviderContract {
    public final Holder holder;

    public ValueProvider(Holder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return this.holder.value;
    }
}
