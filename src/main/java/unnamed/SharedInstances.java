/*
 * Holds one SharedFactory, created when the class loads and shared by all callers.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedFactory factory;

    static {
        factory = new SharedFactory();
    }
}
