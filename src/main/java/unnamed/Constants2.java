/*
 * Holds a single int constant, DEFAULT, equal to 0.
 */
package unnamed;

public final class Constants2 {

    public static final int DEFAULT = 0;

    static {
        new Constants2();
    }

    private Constants2() {}
}
