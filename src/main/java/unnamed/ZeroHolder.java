/*
 * The static initializer sets ZERO to 0 and creates one instance when the class loads.
 */
package unnamed;

public final class ZeroHolder implements TypeMarker {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ZeroHolder();
    }

    private ZeroHolder() {
    }
}
