/*
 * Holds one shared instance; the private constructor blocks any others.
 */
package unnamed;

public final class EmptyInstance {

    public static final EmptyInstance INSTANCE = new EmptyInstance();

    private EmptyInstance() {}
}
