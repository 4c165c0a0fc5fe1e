/*
 * Holds a zero constant, and class initialization also creates a DefaultConfig that is not kept.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new DefaultConfig();
    }
}
