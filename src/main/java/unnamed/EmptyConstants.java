/*
 * The static initializer sets ZERO to 0 and constructs one ConstantsImpl when the class loads.
 */
package unnamed;

public abstract class EmptyConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ConstantsImpl();
    }
}
