/*
 * Returns ClientFactory.createDefault() on each get call; the module argument is not kept.
 */
package unnamed;

public final class DefaultSupplier implements TaskSource {
    public DefaultSupplier(SupplierModule module) {
    }

    @Override
    public final Object get() {
        return ClientFactory.createDefault();
    }
}
