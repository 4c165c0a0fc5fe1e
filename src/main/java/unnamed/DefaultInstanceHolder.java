/*
 * Stateless singleton with a private constructor; INSTANCE is its only instance.
 */
package unnamed;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();

    private DefaultInstanceHolder() {}
}
