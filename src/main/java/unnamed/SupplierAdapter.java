/*
 * Adapts a value source to the session provider contract. Each get calls provide() again, and no
 * result is cached.
 */
package unnamed;

public final class SupplierAdapter implements SessionProviderContract {

    public final ValueSource source;

    public SupplierAdapter(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.provide();
    }
}
