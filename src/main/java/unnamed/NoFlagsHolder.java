/*
 * Loading the class sets VALUE to zero and constructs one EagerInitializer for its side effects.
 */
package unnamed;

public abstract class NoFlagsHolder {
    public static final int VALUE;

    static {
        VALUE = 0;
        new EagerInitializer();
    }
}
