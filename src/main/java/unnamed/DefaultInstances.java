/*
 * Holds a shared volatile default InstanceHolder created with a null argument.
 */
package unnamed;

public abstract class DefaultInstances {
    public static volatile InstanceHolder defaultInstance = new InstanceHolder(null);
}
