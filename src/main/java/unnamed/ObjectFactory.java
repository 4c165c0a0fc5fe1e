/*
 * Returns a new FactoryProduct on every get call.
 */
package unnamed;

public final class ObjectFactory implements SessionProviderContract {
    @Override
    public final Object get() {
        return new FactoryProduct();
    }
}
