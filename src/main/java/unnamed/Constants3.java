/*
 * Holds VALUE as 0 and creates a ConstantsImpl when the class initializes.
 */
package unnamed;

public abstract class Constants3 {

    public static final int VALUE;

    static {
        VALUE = 0;
        ConstantsImpl ignored = new ConstantsImpl();
    }
}
