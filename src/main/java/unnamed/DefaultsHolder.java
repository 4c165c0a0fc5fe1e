/*
 * Loading this class sets NONE to zero and constructs a DefaultsLoader.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final int NONE;

    static {
        NONE = 0;
        new DefaultsLoader();
    }
}
