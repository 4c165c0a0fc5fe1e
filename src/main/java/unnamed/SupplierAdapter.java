package unnamed;

public final class SupplierAdapter implements ValueSupplier {

    public final ValueSource source;

    public SupplierAdapter(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.provide();
    }
}
