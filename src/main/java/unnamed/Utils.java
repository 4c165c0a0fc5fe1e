/*
 * Holds NONE as 0 and builds one instance during class initialization.
 */
package unnamed;

public final class Utils {
    public static final int NONE;

    static {
        NONE = 0;
        new Utils();
    }

    private Utils(){}
}
