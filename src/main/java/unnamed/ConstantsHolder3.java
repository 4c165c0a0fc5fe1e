/*
 * Class initialization constructs one DefaultRegistration; reading the compile-time constant
 * DEFAULT alone does not trigger it.
 */
package unnamed;

public abstract class ConstantsHolder3 {
    public static final int DEFAULT = 0;

    static {
        new DefaultRegistration();
    }
}
