/*
 * Stateless singleton: the private constructor leaves INSTANCE as the only object.
 */
package unnamed;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {}
}
