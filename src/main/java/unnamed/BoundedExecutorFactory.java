/*
 * Supplies FactoryBase with a fixed CapacitySpec of 25.
 */
package unnamed;

public final class BoundedExecutorFactory extends FactoryBase {
    public BoundedExecutorFactory() {
        super(new CapacitySpec(25));
    }
}
